/*
 * Generated ButterKnife binding that looks up this activity's views by id, stores them in its
 * fields and routes exit-icon taps to onViewClicked.
 */
package com.telnovo.yocinemate.exo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telnovo.yocinemate.R;

public class ExoPlayerMyFilmProjectActivity_ViewBinding implements Unbinder {
  public ExoPlayerMyFilmProjectActivity_ViewBinding(final ExoPlayerMyFilmProjectActivity target,
      View source) {
    // Each lookup throws if the id is absent or the view has a different class, naming the field
    // from the quoted text.
    target.videoFullScreenPlayer = Utils.findRequiredViewAsType(source, R.id.videoFullScreenPlayer, "field 'videoFullScreenPlayer'", PlayerView.class);
    target.spinnerVideoDetails = Utils.findRequiredViewAsType(source, R.id.spinnerVideoDetails, "field 'spinnerVideoDetails'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageViewExit, "field 'imageViewExit' and method 'onViewClicked'");
    target.imageViewExit = Utils.castView(view, R.id.imageViewExit, "field 'imageViewExit'", ImageView.class);
    // The debouncing listener ignores taps that arrive before its main-thread reset runs, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Does nothing, so the bound fields and the click listener remain after unbind.
   */
  @Override
  public void unbind() { }
}
