/*
 * Holds one user-manual row's image and text views, which ButterKnife fills on construction
 * through the matching binding class.
 */
package com.telnovo.yocinemate.userguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class NoteViewHolder extends RecyclerView.ViewHolder {

    /**
     * The fields stay package-private so the binding class in this package can assign them.
     */
    ImageView attachmentImage;

    TextView noteTitle;

    TextView noteDesc;

    TextView actualPrice;

    TextView offerPrice;

    public NoteViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
