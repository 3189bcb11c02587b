/*
 * Binder reached through ButterKnife.bind in ResponseEntryViewHolder. It assigns all five of the
 * holder's view fields from the row view, so they are ready once the constructor returns.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ResponseEntryViewHolder_ViewBinding implements Unbinder {
  /**
   * Each call pairs a layout id in the row view with the holder field it fills and that field's
   * view class; the fields must be package-visible for these assignments.
   */
  public ResponseEntryViewHolder_ViewBinding(ResponseEntryViewHolder target, View source) {
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artist_name, "field 'artistName'", TextView.class);
    target.artistProfession = Utils.findRequiredViewAsType(source, R.id.artist_profession, "field 'artistProfession'", TextView.class);
    target.submissionDate = Utils.findRequiredViewAsType(source, R.id.submission_date, "field 'submissionDate'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
