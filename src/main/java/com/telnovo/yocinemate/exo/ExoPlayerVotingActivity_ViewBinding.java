package com.telnovo.yocinemate.exo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.google.android.exoplayer2.ui.b_2;
import com.telnovo.yocinemate.R;

public class ExoPlayerVotingActivity_ViewBinding implements Unbinder {
  public ExoPlayerVotingActivity_ViewBinding(final ExoPlayerVotingActivity target, View source) {
    target.videoFullScreenPlayer = c_2.b(source, R.id.videoFullScreenPlayer, "field 'videoFullScreenPlayer'", b_2.class);
    target.spinnerVideoDetails = c_2.b(source, R.id.spinnerVideoDetails, "field 'spinnerVideoDetails'", ProgressBar.class);
    View view;
    view = c_2.a(source, R.id.imageViewExit, "field 'imageViewExit' and method 'onViewClicked'");
    target.imageViewExit = c_2.a(view, R.id.imageViewExit, "field 'imageViewExit'", ImageView.class);
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked();
      }
    });
  }
}
