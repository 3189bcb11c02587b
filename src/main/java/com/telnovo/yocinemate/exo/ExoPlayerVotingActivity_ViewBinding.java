/*
 * Looks up the player view, buffering spinner and exit image in the given view tree and assigns
 * them to ExoPlayerVotingActivity's fields. It also sends exit-image clicks to onViewClicked.
 */
package com.telnovo.yocinemate.exo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telnovo.yocinemate.R;

public class ExoPlayerVotingActivity_ViewBinding implements Unbinder {
  public ExoPlayerVotingActivity_ViewBinding(final ExoPlayerVotingActivity target, View source) {
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.videoFullScreenPlayer = Utils.findRequiredViewAsType(source, R.id.videoFullScreenPlayer, "field 'videoFullScreenPlayer'", PlayerView.class);
    target.spinnerVideoDetails = Utils.findRequiredViewAsType(source, R.id.spinnerVideoDetails, "field 'spinnerVideoDetails'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageViewExit, "field 'imageViewExit' and method 'onViewClicked'");
    target.imageViewExit = Utils.castView(view, R.id.imageViewExit, "field 'imageViewExit'", ImageView.class);
    // The debouncing listener ignores further clicks until the first one has been handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() { }
}
