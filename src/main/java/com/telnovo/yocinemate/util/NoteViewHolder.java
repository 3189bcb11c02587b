/*
 * Holds a row's image and title views, which the binding class in this package assigns by id.
 */
package com.telnovo.yocinemate.util;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class NoteViewHolder extends RecyclerView.ViewHolder {

    ImageView attachmentImage;

    TextView noteTitle;
    protected NoteViewHolder() {
        super(null);
    }
}
