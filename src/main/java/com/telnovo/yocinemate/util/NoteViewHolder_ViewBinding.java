/*
 * Fills the holder's image and title fields from a row view by id when ButterKnife binds it; each
 * lookup is required, so a missing or wrongly typed view makes it throw.
 */
package com.telnovo.yocinemate.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class NoteViewHolder_ViewBinding implements Unbinder {
    public NoteViewHolder_ViewBinding(NoteViewHolder holder, View target) {
        holder.attachmentImage = Utils.findRequiredViewAsType(target, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        holder.noteTitle = Utils.findRequiredViewAsType(target, R.id.text_view_note_title, "field 'noteTitle'", TextView.class);
    }

    @Override
    public void unbind() { }
}
