/*
 * Fills a PlayRewardHolder by finding each row view through its layout id. ButterKnife.bind
 * locates this class by the holder's name plus _ViewBinding, so renaming either class breaks
 * binding.
 */
package com.telnovo.yocinemate.playandwin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class PlayRewardHolder_ViewBinding implements Unbinder {
  public PlayRewardHolder_ViewBinding(PlayRewardHolder target, View source) {
    // A missing id, or a view of another type, makes the lookup throw with the quoted field
    // description. Every id here must exist in the row layout with the matching widget type.
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'videoTitle'", TextView.class);
    target.submitterName = Utils.findRequiredViewAsType(source, R.id.txt_submitter_name, "field 'submitterName'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", Button.class);
    target.noOfUsers = Utils.findRequiredViewAsType(source, R.id.no_of_users, "field 'noOfUsers'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", Button.class);
    // Both btn_download and btn_downloading are required, so a row layout that lacks either one
    // fails to bind.
    target.btnDownloading = Utils.findRequiredViewAsType(source, R.id.btn_downloading, "field 'btnDownloading'", Button.class);
  }

  /**
   * Empty, so unbinding leaves all holder fields set.
   */
  @Override
  public void unbind() {
  }
}
