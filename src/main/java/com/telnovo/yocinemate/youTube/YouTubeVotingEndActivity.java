/*
 * Plays the YouTube video linked from a passed ApplicationsModel with custom controls, shows the
 * elapsed and total time, and offers a rating dialog. onCreate wires the buttons and starts player
 * initialization. onInitializationSuccess stores the player and attaches two listeners, and the
 * seek and full-screen handlers return early while the player is still null. During playback a
 * background timer thread samples the position once a second into currentPosition, which the seek
 * and full-screen buttons read, and totalSeconds and limitSeconds are shared with that thread to
 * stop it. When the video ends a thank-you panel replaces the player, and the repeat button
 * restores the player and restarts from zero.
 */
package com.telnovo.yocinemate.youTube;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.auth.FirebaseAuth;
import com.startapp.sdk.adsbase.StartAppAd;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements OnInitializedListener so that both initialize calls in this class report back to the
 * two callbacks below.
 */
public class YouTubeVotingEndActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private YouTubePlayerView playerView;
    private PlayerEventListener playerEvents;
    private PlaybackTimerListener playbackTimer;
    private YouTubePlayer player;
    ApplicationsModel applicationModel;
    Button commentButton, fullScreenButton;

    TextView currentTimeView, totalTimeView;

    /**
     * Read from the "memberShip" preference in onCreate; only "N" or "P" triggers an ad.
     */
    String membership;

    /**
     * totalSeconds is the timer's upper bound and limitSeconds its stop signal; setting
     * limitSeconds above totalSeconds makes the timer thread end after its next wait.
     */
    volatile int totalSeconds, limitSeconds;
    long durationMillis = 0;
    private Thread timerThread;

    /**
     * Last playback position in milliseconds. It is written only by the timer thread's UI-thread
     * runnable, so it keeps its last sample while no timer is running.
     */
    long currentPosition;
    FirebaseAuth auth;

    Button closeButton;
    LinearLayout thankLayout;
    /**
     * Seek target in seconds, recomputed from currentPosition on each seek press rather than added
     * up across presses.
     */
    Integer seekSeconds = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one passed to getErrorDialog in onInitializationFailure, so
        // returning from a recoverable-error dialog retries initialization; resultCode is not
        // checked.
        if (requestCode == 1) {

            getPlayerView().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            player.play();

            durationMillis = player.getDurationMillis();
            totalSeconds = (int) (durationMillis / 1000);
            // Pushing the stop signal past the total stops the playback timer thread
            limitSeconds = totalSeconds + 100;
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        if (timerThread != null) {
            // Interrupting breaks the thread out of its one-second wait, and its catch block then
            // returns.
            timerThread.interrupt();
        }
        limitSeconds = totalSeconds + 100;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getOrientation();

        auth = FirebaseAuth.getInstance();

        setContentView(R.layout.activity_voting_end_youtube);
        // The launching intent must carry an "applicationsModel" parcelable; its link is the video
        // that gets played.
        applicationModel = getIntent().getExtras().getParcelable("applicationsModel");
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        membership = prefs.getString("memberShip", null);
        // Calling equalsIgnoreCase on the literal means a missing preference (null) simply shows
        // no ad.
        if ("N".equalsIgnoreCase(membership) || "P".equalsIgnoreCase(membership)) {
            StartAppAd.showAd(this);
        }

        // Both listeners are created before initialize below, so they exist when
        // onInitializationSuccess attaches them.
        this.playerEvents = new PlayerEventListener();
        this.playbackTimer = new PlaybackTimerListener();
        closeButton = (Button) findViewById(R.id.button_close);


        thankLayout = (LinearLayout) findViewById(R.id.layout_thank);
        totalTimeView = (TextView) findViewById(R.id.total_time);
        currentTimeView = (TextView) findViewById(R.id.current_time);

        commentButton = (Button) findViewById(R.id.comment);
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingDialog();
            }
        });

        fullScreenButton = (Button) findViewById(R.id.full_screen);
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                player.setFullscreen(true);
                // The stop signal is pushed past the total here as well, so the running timer thread
                // stops its updates.
                durationMillis = player.getDurationMillis();
                totalSeconds = (int) (durationMillis / 1000);

                limitSeconds = totalSeconds + 100;

                // Pausing and then seeking to currentPosition, the timer's last sample, lines the
                // full-screen player up with where the inline time label last stood.
                player.pause();

                player.seekToMillis((int) currentPosition);
                System.out.println("currentTimeSeccurrentTimeSec" + ((int) currentPosition));
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (player != null) {
                    player.play();

                    durationMillis = player.getDurationMillis();
                    totalSeconds = (int) (durationMillis / 1000);

                    limitSeconds = totalSeconds + 100;
                }

                finish();

            }
        });

        final Button doubleForwardButton = (Button) findViewById(R.id.double_forward);
        doubleForwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;

                // Example: a currentPosition of 95,400 ms gives 95 s, plus 120 is 215 s, so the
                // player seeks to 215,000 ms. Nothing caps the target at the video length.
                seekSeconds = (int) (currentPosition / 1000);
                doubleForwardButton.setTextColor(getResources().getColor(R.color.md_yellow_900));
                Toast.makeText(getApplicationContext(), "2Min", Toast.LENGTH_SHORT).show();
                seekSeconds = seekSeconds + 120;
                player.seekToMillis(seekSeconds * 1000);
            }
        });

        Button doubleBackButton = (Button) findViewById(R.id.double_back);
        doubleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;

                seekSeconds = (int) (currentPosition / 1000);

                Toast.makeText(getApplicationContext(), "2Min", Toast.LENGTH_SHORT).show();
                // Seeks back only when more than 120 s in. At 100 s the toast still shows but no
                // seek happens, rather than a jump to 0.
                if (seekSeconds > 120) {
                    seekSeconds = seekSeconds - 120;
                    player.seekToMillis(seekSeconds * 1000);
                }
            }
        });

        Button forwardButton = (Button) findViewById(R.id.forward);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;

                seekSeconds = (int) (currentPosition / 1000);

                Toast.makeText(getApplicationContext(), "10Sec", Toast.LENGTH_SHORT).show();
                seekSeconds = seekSeconds + 10;
                player.seekToMillis(seekSeconds * 1000);
            }
        });

        Button backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;

                seekSeconds = (int) (currentPosition / 1000);

                Toast.makeText(getApplicationContext(), "10Sec", Toast.LENGTH_SHORT).show();
                // The same rule at 10 s: at 8 s the press only shows the toast.
                if (seekSeconds > 10) {
                    seekSeconds = seekSeconds - 10;
                    player.seekToMillis(seekSeconds * 1000);
                }
            }
        });

        playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);

        // initialize is asynchronous; the player becomes available only when
        // onInitializationSuccess runs.
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);


        Button repeatButton = (Button) findViewById(R.id.repeat);
        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the view changes made in onVideoEnded and restarts from zero. It uses
                // player directly, so it relies on the player having been set, which holds once a
                // video has ended.
                playerView.setFocusable(true);
                playerView.setClickable(true);
                playerView.setVisibility(View.VISIBLE);
                thankLayout.setVisibility(View.GONE);
                thankLayout.setFocusable(true);
                thankLayout.setClickable(true);
                player.seekToMillis(0);
                player.play();
                seekSeconds = 0;

            }
        });

    }

    /**
     * Formats as minutes:seconds with no zero padding, e.g. 65,000 ms gives "1:5". It reads
     * player, so it runs only from player callbacks once the player exists.
     */
    private void updateCurrentTime() {
        String time = "";
        long currentMillis = player.getCurrentTimeMillis();
        long seconds = currentMillis / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        time = String.valueOf(minutes) + ":" + String.valueOf(seconds);
        currentTimeView.setText(String.valueOf(time));
    }

    /**
     * Exposes the view as a Provider so onActivityResult can run initialize on it again.
     */
    private YouTubePlayer.Provider getPlayerView() {
        return ((YouTubePlayerView) findViewById(R.id.youtube_view));
    }

    private void showRatingDialog() {
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        // The content view is passed as parent only for layout params; attachToRoot false leaves
        // the attaching to the dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog_youtube_video_rating, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        Button button = (Button) dialogView.findViewById(R.id.buttonOk);
        final EditText feedback = (EditText) dialogView.findViewById(R.id.feedback);
        final RatingBar ratingBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);

        // The submit button hands this activity, the feedback field, the rating bar and the dialog
        // to ReviewSubmitListener.
        button.setOnClickListener(new ReviewSubmitListener(this, feedback, ratingBar, dialog));
        dialog.show();

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors show the platform dialog with request code 1, which leads back to
        // onActivityResult; other errors show a toast with the error text.
        if (errorReason.isUserRecoverableError())
            errorReason.getErrorDialog(this, 1).show();
        else
            Toast.makeText(this, String.format(getString(R.string.error_player), errorReason.toString()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

        this.player = player;
        // Listeners are set on every success; the video only on a fresh setup, as a restored
        // player keeps its earlier one.
        player.setPlayerStateChangeListener(playerEvents);
        player.setPlaybackEventListener(playbackTimer);
        if (!wasRestored) {
            // If the link matches none of the known forms, extractVideoId returns an empty string,
            // and that is what gets loaded.
            player.loadVideo(extractVideoId(applicationModel.getLink()));

            player.setFullscreen(false);
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }


    }


    /**
     * Finds the id after a watch, embed, short-link, /v/, /e/ or percent-encoded prefix using a
     * look-behind, then takes characters up to the first #, &, ? or newline. Example:
     * ".../watch?v=abc123&list=x" gives "abc123"; with no match the result stays "".
     */
    private String extractVideoId(String urlString) {
        String result = "";
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(urlString);

        if (matcher.find()) {
            result = matcher.group();

        }
        return result;
    }

    /**
     * Reacts to player state changes: it refreshes the time label, records the total length on
     * load and swaps in the thank-you panel at the end.
     */
    private final class PlayerEventListener implements YouTubePlayer.PlayerStateChangeListener {

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            Toast.makeText(YouTubeVotingEndActivity.this, String.format(getString(R.string.error_player), errorReason.toString()), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLoaded(String arg0) {
            updateCurrentTime();
            long videoDuration = player.getDurationMillis();
            // totalSeconds bounds the timer loop; while it is still 0, a started timer runs no
            // iterations.
            totalSeconds = (int) (videoDuration / 1000);

            long seconds = videoDuration / 1000;
            long minutes = seconds / 60;
            seconds = seconds % 60;
            String time = String.valueOf(minutes) + ":" + String.valueOf(seconds);
            totalTimeView.setText(time);


        }

        @Override
        public void onVideoStarted() {

        }

        /**
         * Hides the player and shows the thank-you panel; the repeat button reverses exactly these
         * changes.
         */
        @Override
        public void onVideoEnded() {
            updateCurrentTime();
            playerView.setFocusable(false);
            playerView.setClickable(false);
            playerView.setVisibility(View.GONE);
            thankLayout.setVisibility(View.VISIBLE);
            thankLayout.setFocusable(false);
            thankLayout.setClickable(false);
        }

        @Override
        public void onLoading() {
            updateCurrentTime();

        }

        @Override
        public void onAdStarted() {
            updateCurrentTime();

        }
    }

    /**
     * Only the seek, buffering and playing events act here, and playing starts the per-second time
     * updates.
     */
    private final class PlaybackTimerListener implements YouTubePlayer.PlaybackEventListener {

        @Override
        public void onSeekTo(int durationMillis) {

            updateCurrentTime();
        }

        @Override
        public void onBuffering(boolean playing) {

            updateCurrentTime();
        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onPlaying() {
            // Each event of this kind starts a new thread with its own counter; limitSeconds is
            // only the stop signal, so setting it past totalSeconds elsewhere stops the thread.
            Thread timer = new Thread() {
                public void run() {

                    // Refreshes the current time once a second until the counter passes the total
                    for (int tick = 1; tick <= totalSeconds && limitSeconds <= totalSeconds; tick++) {
                        try {
                            // wait must hold this thread object's monitor. The timed wait works as
                            // a one-second pause that interrupt can end early.
                            synchronized (this) {
                                this.wait(1000);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again on the UI thread, because the stop signal may
                                        // have been pushed past the total during the wait.
                                        if (limitSeconds <= totalSeconds) {

                                            // The only place currentPosition is written; running
                                            // on the UI thread keeps player access there.
                                            currentPosition = player.getCurrentTimeMillis();
                                            long positionMillis = currentPosition;

                                            long minutes = (positionMillis / 1000) / 60;
                                            int remain = (int) ((positionMillis / 1000) % 60);
                                            String currentTime = String.valueOf(minutes) + ":" + String.valueOf(remain);
                                            currentTimeView.setText(String.valueOf(currentTime));
                                        }
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // Returning ends the thread, so an interrupt from onDestroy or from a
                            // newer onPlaying stops the updates at once.
                            return;
                        }
                    }
                }
            };
            // Interrupting the previous timer keeps a single thread updating the label after
            // repeated play events.
            if (timerThread != null) {
                timerThread.interrupt();
            }
            // Rearms the stop signal, because a back, close or full-screen press leaves it above
            // totalSeconds. A value of 1 passes the loop check whenever the video is at least 1 s
            // long.
            limitSeconds = 1;
            timerThread = timer;
            timer.start();


        }
    }

}
