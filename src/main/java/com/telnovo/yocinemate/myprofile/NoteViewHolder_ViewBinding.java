/*
 * Fills a NoteViewHolder's six view fields by finding each one by resource id in the row view it
 * is given.
 */
package com.telnovo.yocinemate.myprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telnovo.yocinemate.R;

public class NoteViewHolder_ViewBinding implements Unbinder {
  /**
   * ButterKnife.bind in NoteViewHolder's constructor reaches this constructor, and the
   * package-private fields let this class assign them. Each lookup throws if the id is missing
   * from the row layout or has the wrong view type, and the quoted field name appears in that
   * error message.
   */
  public NoteViewHolder_ViewBinding(NoteViewHolder target, View source) {
    target.attachmentImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.noteTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_note_title, "field 'noteTitle'", TextView.class);
    target.noteDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_Desc, "field 'noteDesc'", TextView.class);
    target.actualPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_act_price, "field 'actualPrice'", TextView.class);
    target.offerPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_offer_price, "field 'offerPrice'", TextView.class);
    target.createdBy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.createdBy, "field 'createdBy'", TextView.class);
  }

  @Override
  public void unbind() { }
}
