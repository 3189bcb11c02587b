package com.telnovo.yocinemate.exo;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.e_2;

import butterknife.ButterKnife;

import c.b.a.a.f0;
import c.b.a.a.g0;
import c.b.a.a.g_2;
import c.b.a.a.h_2;
import c.b.a.a.n0.d_2;
import c.b.a.a.n0.n;
import c.b.a.a.p0.c_2;
import c.b.a.a.q0.j;
import c.b.a.a.q0.k;
import c.b.a.a.q0.m;
import c.b.a.a.r0.x;
import c.b.a.a.w;
import c.b.a.a.y;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.myproject.MyProjectFilmModel;

/**
 * Full-screen activity that plays one media item, taken from the "video_uri" extra when present,
 * otherwise from the film model's upload path.
 */
public class ExoPlayerMyFilmProjectActivity extends e_2 implements y.b_2 {

    Runnable pendingRunnable;
    Handler handler;
    com.google.android.exoplayer2.ui.b_2 videoFullScreenPlayer;
    ProgressBar spinnerVideoDetails;
    ImageView imageViewExit;
    MyProjectFilmModel myProjectFilmModel;
    String videoUri;
    f0 player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_exo_player_my_film_project);

        // Throws if the intent carries no extras at all, even when "video_uri" is set.
        myProjectFilmModel = (MyProjectFilmModel) getIntent().getExtras().getParcelable("myProjectFilmModel");
        // Binding must run before startPlayback, because initializePlayer attaches the player to
        // videoFullScreenPlayer, which is null until bound.
        ButterKnife.a(this);
        androidx.appcompat.app.g_2.a(true);
        if (getIntent().hasExtra("video_uri")) {
            videoUri = getIntent().getStringExtra("video_uri");
        }
        // By this point videoUri is set only if the extra existed; a null here makes startPlayback
        // fall back to the model path.
        startPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing nulls the field, so a later pause or resume call does nothing instead of
        // touching a released player.
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
        // handler is never assigned in the shown code, so this guard is the only thing keeping
        // removeCallbacks from being reached.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart, not onResume, restarts playback, so playback resumes only after the activity
        // was stopped, not after a bare pause.
        resumePlayer();
    }

    public void onViewClicked() {
        finish();
    }

    private void initializePlayer() {
        // Guard keeps a second call from creating another player and leaking the first one.
        if (player == null) {
            c.b.a.a.e_2 loadControl = new c.b.a.a.e_2(
                    new j(true, 16),
                    300000,
                    30000000,
                    15000,
                    3000000,
                    -1,
                    true);
            k bandwidthMeterA = new k();
            c.b.a.a.p0.a_2.a_3 videoTrackSelectionFactory = new c.b.a.a.p0.a_2.a_3(bandwidthMeterA);

            // Create the player
            c_2 trackSelector = new c_2(videoTrackSelectionFactory);
            // The player is assigned before loadMedia runs, which calls methods on it without a
            // null check.
            player = c.b.a.a.j.a(new g_2(this), trackSelector, loadControl);

            videoFullScreenPlayer.setPlayer(player);
        }
    }

    private void loadMedia(Uri uri) {
        k bandwidthMeterB = new k();
        m dataSourceFactory = new m(this,
                x.a(this, getString(R.string.app_name)), bandwidthMeterB);
        d_2 mediaSourceA = new d_2.b_2(dataSourceFactory).a(uri);
        // The source is prepared before playWhenReady is set to true, so playback starts as soon
        // as buffering allows.
        player.a(mediaSourceA);
        player.a(true);

        // The activity registers itself as listener each time media is loaded; calling loadMedia
        // twice would register it twice.
        player.a(this);
    }

    private void pausePlayer() {
        if (player != null) {
            player.a(false);
            player.i();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void resumePlayer() {
        if (player != null) {
            player.a(true);
            player.i();
        }
    }

    private void startPlayback() {

        initializePlayer();

        // An empty "video_uri" extra is not null, so it is parsed as is instead of falling back to
        // the model path.
        if (videoUri == null) {
            loadMedia(Uri.parse(myProjectFilmModel.getVideoUploadPath()));
        } else {
            loadMedia(Uri.parse(videoUri));
        }
    }

    @Override
    public void a(boolean b) {

    }

    @Override
    public void a(int i) {

    }

    @Override
    public void b(boolean b) {

    }

    @Override
    public void b(int i) {

    }

    @Override
    public void a(g0 timeline, Object o, int i) {

    }

    @Override
    public void a(n trackGroups, c.b.a.a.p0.g_2 trackSelections) {

    }

    @Override
    public void a(h_2 error) {

    }

    @Override
    public void a() {

    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        // Only buffering (2) and ready (3) change the spinner; idle (1) and ended (4) leave it as
        // it was.
        switch (playbackState) {
            case 1:
                break;
            case 2:
                spinnerVideoDetails.setVisibility(View.VISIBLE);
                break;
            case 3:
                spinnerVideoDetails.setVisibility(View.GONE);
                break;
            case 4:
                break;
            default:
                break;
        }
    }

    @Override
    public void a(w playbackParameters) {

    }
}
