/*
 * Holds one RecyclerView row's image and four text views; the constructor passes the row view to
 * ButterKnife, which fills these fields by resource id.
 */
package com.telnovo.yocinemate.myprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MyOrderViewHolder extends RecyclerView.ViewHolder {

    ImageView attachmentImage;

    TextView noteTitle;

    TextView noteDesc;

    TextView actualPrice;

    TextView offerPrice;

    protected MyOrderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
