/*
 * Plays one media item full screen with ExoPlayer for a film project, and closes when the exit
 * icon is tapped. onCreate hides the title and status bar, inflates the layout, binds the views,
 * reads the launch intent and calls startPlayback. startPlayback builds the player once, attaches
 * it to the PlayerView, and loads either the "video_uri" extra or the model's upload path. The
 * activity lifecycle drives the player: onPause stops playback, onResume asks for it again and
 * onDestroy releases it. The activity listens to its own player only to show a spinner while
 * buffering and hide it once ready.
 */
package com.telnovo.yocinemate.exo;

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

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.myproject.MyProjectFilmModel;

public class ExoPlayerFilmProjectActivity extends AppCompatActivity implements Player.Listener {

    Runnable pendingRunnable;
    Handler handler;
    com.google.android.exoplayer2.ui.PlayerView videoFullScreenPlayer;
    ProgressBar spinnerVideoDetails;
    ImageView imageViewExit;
    MyProjectFilmModel myProjectFilmModel;
    /**
     * Set only when the intent has a "video_uri" extra; while it is null, startPlayback falls back
     * to the model's upload path.
     */
    String videoUri;
    /**
     * Null before initializePlayer and after releasePlayer; pausePlayer and resumePlayer check for
     * null, so lifecycle calls outside that window do nothing.
     */
    ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, otherwise
        // Android throws, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_exo_player_film_project);

        // getExtras() returns null when the intent has no extras, so the launching intent has to
        // carry a bundle; the model may be missing only when "video_uri" is supplied, because it
        // is read only on the fallback path.
        myProjectFilmModel = getIntent().getExtras().getParcelable("myProjectFilmModel");
        // Binding runs after setContentView so the views exist, and before startPlayback because
        // initializePlayer hands the player to videoFullScreenPlayer; ButterKnife constructs the
        // matching _ViewBinding class, which fills the fields and the exit click handler.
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
        // releasePlayer frees the player's resources and nulls the field, so any later pause or
        // resume call becomes a no-op.
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only clears play-when-ready; the player keeps its media and position, so resumePlayer
        // continues from the same point.
        pausePlayer();
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume restarts playback, so playback resumes after a bare pause as well as after the
        // activity was stopped.
        resumePlayer();
    }

    /**
     * Called by the binding's click listener on the exit icon; finish() leads through onPause and
     * onDestroy, which pause and release the player.
     */
    public void onViewClicked() {
        finish();
    }

    private void initializePlayer() {
        if (player == null) {
            // Create the player
            // The player is assigned before loadMedia runs, which calls methods on it without a
            // null check.
            player = new ExoPlayer.Builder(this).build();

            videoFullScreenPlayer.setPlayer(player);
        }
    }

    private void loadMedia(Uri uri) {
        // A progressive source reads one media file; DefaultDataSource chooses a reader by URI
        // scheme, so file, content and http(s) URIs are all accepted. prepare starts loading, and
        // play-when-ready starts playback once enough is buffered.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this))
                .createMediaSource(MediaItem.fromUri(uri));
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);

        player.addListener(this);
    }

    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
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
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    private void startPlayback() {

        initializePlayer();

        // An explicit "video_uri" extra wins over the model; Uri.parse throws on a null string, so
        // the upload path must be non-null when no extra is given.
        if (videoUri == null) {
            loadMedia(Uri.parse(myProjectFilmModel.getVideoUploadPath()));
        } else {
            loadMedia(Uri.parse(videoUri));
        }
    }

    @Override
    public void onIsLoadingChanged(boolean b) {

    }

    @Override
    public void onRepeatModeChanged(int i) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // IDLE, ENDED and any other value leave the spinner unchanged. Example: BUFFERING then
        // READY shows it and then hides it; a rebuffer in mid-play shows it again until the next
        // READY.
        switch (playbackState) {
            case Player.STATE_IDLE:
                break;
            case Player.STATE_BUFFERING:
                spinnerVideoDetails.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                spinnerVideoDetails.setVisibility(View.GONE);
                break;
            case Player.STATE_ENDED:
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }
}
