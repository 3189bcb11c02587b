/*
 * Plays one video full screen with ExoPlayer, with an exit image as its only control. onCreate
 * reads the applicationsModel parcelable and an optional video_uri extra and binds views from
 * activity_exo_player. startPlayback then creates the player, attaches it to the player view and
 * prepares a progressive source from video_uri, or from the model's external path when that extra
 * is absent. Lifecycle callbacks pause and resume through play-when-ready and release the player
 * on destroy, and the player listener toggles the buffering spinner.
 */
package com.telnovo.yocinemate.exo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;

public class ExoPlayerVotingEndActivity extends AppCompatActivity implements Player.Listener {

    /**
     * Assigned by ButterKnife.bind, which must run before initPlayer uses it.
     */
    com.google.android.exoplayer2.ui.PlayerView videoFullScreenPlayer;
    ProgressBar spinnerVideoDetails;

    /**
     * Null unless the video_uri extra is present; null selects the model's external path.
     */
    String videoUri;

    Handler handler;
    Runnable pendingCallback;

    ApplicationsModel applicationsModel;
    String membership;

    // Player
    ExoPlayer player;
    ImageView imageViewExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_exo_player);

        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefs.edit();
        membership = prefs.getString("memberShip", null);

        if ("N".equalsIgnoreCase(membership)) {

        } else if ("P".equalsIgnoreCase(membership)) {

        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Requires the launching intent to carry extras holding applicationsModel; getExtras
        // returns null otherwise.
        applicationsModel = bundle.getParcelable("applicationsModel");

        FirebaseAuth.getInstance();

        // Precedes startPlayback so that videoFullScreenPlayer is set when the player is attached.
        ButterKnife.bind(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);


        if (getIntent().hasExtra("video_uri")) {

            videoUri = getIntent().getStringExtra("video_uri");

        }

        startPlayback();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
        if (pendingCallback != null) {
            handler.removeCallbacks(pendingCallback);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart is followed by onResume, so resumePlayer runs twice on return; the second call
        // changes nothing.
        resumePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumePlayer();
    }

    private void initPlayer() {
        // Only the first call builds a player; releasePlayer nulls the field again, after which
        // pausePlayer and resumePlayer do nothing.
        if (player == null) {
            // Create the player
            player = new ExoPlayer.Builder(this).build();

            videoFullScreenPlayer.setPlayer(player);


        }
    }

    /**
     * Requires initPlayer to have run. The progressive source reads a single media file through
     * DefaultDataSource, which handles file, content, asset and http(s) URIs.
     */
    private void preparePlayback(Uri videoUri) {

        // Produces DataSource instances through which media data is loaded.

        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);

        // This is the MediaSource representing the media to be played.

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri));

        // Prepare the player with the source.
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);
        // Reached once per activity, so the activity listens to the player only once.
        player.addListener(this);
    }

    private void pausePlayer() {
        if (null != player) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    private void resumePlayer() {
        if (null != player) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    private void releasePlayer() {
        if (null != player) {
            player.release();
            player = null;
        }
    }

    private void startPlayback() {

        initPlayer();

        // Example: with a video_uri extra, that string is played; without one, getExternalPath()
        // is played.
        if (videoUri == null) {
            preparePlayback(Uri.parse(applicationsModel.getExternalPath()));
        } else {
            preparePlayback(Uri.parse(videoUri));
        }

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {

    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // STATE_IDLE and STATE_ENDED leave the spinner as it was.
        switch (playbackState) {
            case Player.STATE_IDLE:
                break;

            // buffering
            case Player.STATE_BUFFERING:
                spinnerVideoDetails.setVisibility(View.VISIBLE);
                break;

            // ready to play
            case Player.STATE_READY:
                spinnerVideoDetails.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {

    }

    @Override
    public void onIsLoadingChanged(boolean b) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onRepeatModeChanged(int i) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) {

    }

    /**
     * Called by the exit image's click listener; finishing leads to onPause and onDestroy, which
     * stop and release the player.
     */
    public void onViewClicked() {
        finish();
    }
}
