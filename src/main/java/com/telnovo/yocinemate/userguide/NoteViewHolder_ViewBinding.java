/*
 * Looks up each view of a user-manual row by id and stores it in the holder's fields; it runs
 * through ButterKnife.bind in the holder's constructor.
 */
package com.telnovo.yocinemate.userguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class NoteViewHolder_ViewBinding implements Unbinder {
    public NoteViewHolder_ViewBinding(NoteViewHolder holder, View target) {
        // Each lookup is required: a missing view, or one of another type, makes ButterKnife throw
        // an error that names the field from the quoted description, so the layout ids must match
        // these.
        holder.attachmentImage = Utils.findRequiredViewAsType(target, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        holder.noteTitle = Utils.findRequiredViewAsType(target, R.id.text_view_note_title, "field 'noteTitle'", TextView.class);
        holder.noteDesc = Utils.findRequiredViewAsType(target, R.id.text_view_Desc, "field 'noteDesc'", TextView.class);
        holder.actualPrice = Utils.findRequiredViewAsType(target, R.id.text_view_act_price, "field 'actualPrice'", TextView.class);
        holder.offerPrice = Utils.findRequiredViewAsType(target, R.id.text_view_offer_price, "field 'offerPrice'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
