package com.telnovo.yocinemate.myprofile;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same row views as MyOrderViewHolder, plus a createdBy text view.
 */
public class NoteViewHolder extends RecyclerView.ViewHolder {

    ImageView attachmentImage;

    TextView noteTitle;

    TextView noteDesc;

    TextView actualPrice;

    TextView offerPrice;

    TextView createdBy;

    /**
     * The protected no-argument constructor passes null as the item view.
     */
    protected NoteViewHolder() {
        super(null);
    }
}
