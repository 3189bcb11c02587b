/*
 * Fills a MyOrderViewHolder's five view fields by looking each one up by resource id in the row
 * view it is given.
 */
package com.telnovo.yocinemate.myprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telnovo.yocinemate.R;

public class MyOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * ButterKnife.bind in MyOrderViewHolder's constructor reaches this constructor. The fields are
   * package-private so this class can assign them. Each lookup throws if its id is missing from
   * the row layout or the view is not the named type, and the quoted text names the field in that
   * error.
   */
  public MyOrderViewHolder_ViewBinding(MyOrderViewHolder target, View source) {
    target.attachmentImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.noteTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_note_title, "field 'noteTitle'", TextView.class);
    target.noteDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_Desc, "field 'noteDesc'", TextView.class);
    target.actualPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_act_price, "field 'actualPrice'", TextView.class);
    target.offerPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_offer_price, "field 'offerPrice'", TextView.class);
  }

  @Override
  public void unbind() { }
}
