/*
 * Holds one RecyclerView row's image and five text views, the MyOrderViewHolder set plus
 * createdBy; the constructor passes the row view to ButterKnife, which fills them.
 */
package com.telnovo.yocinemate.myprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class NoteViewHolder extends RecyclerView.ViewHolder {

    ImageView attachmentImage;

    TextView noteTitle;

    TextView noteDesc;

    TextView actualPrice;

    TextView offerPrice;

    TextView createdBy;

    protected NoteViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
