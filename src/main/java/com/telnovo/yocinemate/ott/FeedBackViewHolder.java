/*
 * Holds the title, comment and rating views of one feedback row; ButterKnife.bind in the
 * constructor assigns all three package-private fields.
 */
package com.telnovo.yocinemate.ott;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class FeedBackViewHolder extends RecyclerView.ViewHolder {

    TextView noteTitle;

    TextView noteUser;

    RatingBar rating;

    public FeedBackViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
