/*
 * Looks up each view of a PlayMyRewardHolder row by its layout id and stores it in the matching
 * holder field. ButterKnife.bind, called in the holder's constructor, reaches this constructor
 * through the class name. The name must therefore stay the holder's name plus _ViewBinding.
 */
package com.telnovo.yocinemate.playandwin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class PlayMyRewardHolder_ViewBinding implements Unbinder {
  public PlayMyRewardHolder_ViewBinding(PlayMyRewardHolder target, View source) {
    // Each lookup throws an exception that quotes the given field description if the id is missing
    // from the row or the view has a different type. The layout and the field types must therefore
    // agree.
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'videoTitle'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", Button.class);
    target.pendingPoints = Utils.findRequiredViewAsType(source, R.id.txt_pending_points, "field 'pendingPoints'", TextView.class);
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btn_redeem, "field 'btnRedeem'", Button.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtPostedOn = Utils.findRequiredViewAsType(source, R.id.txt_posted_on, "field 'txtPostedOn'", TextView.class);
  }

  /**
   * Has no body, so calling it leaves every holder field set.
   */
  @Override
  public void unbind() {
  }
}
