/*
 * Plays a film's trailer in an embedded YouTube player and adds its own seek buttons, time labels
 * and an end screen. onCreate reads a parcelable film model from the launching intent, wires the
 * buttons and starts player initialization. The success callback stores the player, attaches the
 * two listener classes and loads the video whose id is cut out of the film's trailer URL. While
 * the video plays, a background thread refreshes the current-time label once a second and saves
 * the position in currentPosition, which the seek buttons read. Close, back and destroy push
 * elapsedSeconds past totalSeconds so that thread stops updating and ends its loop.
 */
package com.telnovo.yocinemate.youTube;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.myproject.MyProjectFilmModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouTubeTrailerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code passed to the recoverable-error dialog, matched again in onActivityResult to
     * retry initialization.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    /**
     * Holds a PlaybackEventHandler, which handles load, end and error events. stateListener holds
     * a PlayerStateHandler, which handles playing and buffering.
     */
    private YouTubePlayer.PlayerStateChangeListener playbackListener;
    private YouTubePlayer.PlaybackEventListener stateListener;
    private YouTubePlayerView playerView;
    private YouTubePlayer player;
    private Thread tickerThread;
    MyProjectFilmModel filmModel;
    LinearLayout thankLayout;
    TextView totalTimeView, currentTimeView;


    /**
     * Volatile because the ticker thread reads both in its loop condition while the UI thread
     * writes them. elapsedSeconds is only ever set to totalSeconds + 100, which acts as a stop
     * signal.
     */
    volatile int elapsedSeconds, totalSeconds;
    /**
     * currentPosition is the last playback position in milliseconds, written once a second by the
     * ticker. The seek buttons use it as their starting point.
     */
    long currentPosition, durationMillis = 0;
    Button closeButton;
    Integer seekTarget = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the recovery dialog, whatever its resultCode, triggers a fresh
        // initialize, which ends in one of the two initialization callbacks again.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization if user performed a recovery action

            getPlayerView().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            player.play();
            durationMillis = player.getDurationMillis();
            totalSeconds = (int) (durationMillis / 1000);
        }
        // Making elapsedSeconds exceed totalSeconds breaks the ticker's loop condition and blocks
        // its pending label updates. If no player exists, totalSeconds keeps its current value.
        elapsedSeconds = totalSeconds + 100;
        finish();
    }

    @Override
    protected void onDestroy() {
        // Interrupting the ticker makes its wait throw InterruptedException, and the thread then
        // returns.
        if (tickerThread != null) {
            tickerThread.interrupt();
        }
        elapsedSeconds = totalSeconds + 100;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        FirebaseAuth.getInstance();
        setContentView(R.layout.activity_main_youtube_festival_response_video);

        // Must be read before playerView.initialize below, because onInitializationSuccess takes
        // the trailer URL from filmModel.
        filmModel = getIntent().getExtras().getParcelable("myProjectFilmModel");

        playbackListener = new PlaybackEventHandler();
        stateListener = new PlayerStateHandler();

        closeButton = findViewById(R.id.button_close);
        thankLayout = findViewById(R.id.layout_thank);
        totalTimeView = findViewById(R.id.total_time);
        currentTimeView = findViewById(R.id.current_time);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.play();
                    durationMillis = player.getDurationMillis();
                    totalSeconds = (int) (durationMillis / 1000);
                }
                elapsedSeconds = totalSeconds + 100;
                finish();
            }
        });


        Button double_forward = findViewById(R.id.double_forward);
        double_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;

                // Seeks are computed in whole seconds from the ticker's last position. For
                // example, 65400 ms becomes 65, then 185, and the player seeks to 185000 ms.
                seekTarget = (int) (currentPosition / 1000);
                double_forward.setTextColor(getResources().getColor(R.color.md_yellow_900));
                Toast.makeText(getApplicationContext(), "2Min", Toast.LENGTH_SHORT).show();
                seekTarget += 120;


                player.seekToMillis(seekTarget * 1000);

            }
        });


        Button double_back = findViewById(R.id.double_back);
        double_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;

                seekTarget = (int) (currentPosition / 1000);

                Toast.makeText(getApplicationContext(), "2Min", Toast.LENGTH_SHORT).show();

                // Backward jumps happen only when more than the step remains. At 100 s nothing
                // happens here, while at 130 s the player seeks to 10 s.
                if (seekTarget > 120) {
                    seekTarget -= 120;

                    player.seekToMillis(seekTarget * 1000);
                }
            }
        });


        Button forward = findViewById(R.id.forward);
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;

                seekTarget = (int) (currentPosition / 1000);

                Toast.makeText(getApplicationContext(), "10Sec", Toast.LENGTH_SHORT).show();
                // At 65 s this seeks to 75000 ms. The result is taken from currentPosition, so it
                // can lag the true position by up to a second.
                seekTarget += 10;


                player.seekToMillis(seekTarget * 1000);

            }
        });


        Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;

                seekTarget = (int) (currentPosition / 1000);

                Toast.makeText(getApplicationContext(), "10Sec", Toast.LENGTH_SHORT).show();

                // At 8 s the tap only shows the toast. At 15 s the player seeks to 5000 ms.
                if (seekTarget > 10) {
                    seekTarget -= 10;

                    player.seekToMillis(seekTarget * 1000);
                }
            }
        });

        playerView = findViewById(R.id.youtube_view);
        // The result arrives asynchronously in onInitializationSuccess or onInitializationFailure.
        // This activity passes itself as the listener.
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);

        Button repeat = findViewById(R.id.repeat);
        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses what onVideoEnded does, bringing back the player and hiding the end
                // screen, then restarts from zero.
                playerView.setFocusable(true);
                playerView.setClickable(true);
                playerView.setVisibility(View.VISIBLE);
                thankLayout.setVisibility(View.GONE);

                player.seekToMillis(0);
                seekTarget = 0;
            }
        });

    }

    /**
     * Reads the player's position directly and writes it as minutes:seconds. Seconds are not
     * zero-padded, so 125000 ms shows as "2:5".
     */
    private void updateTimeLabel() {
        long elapsedSeconds = player.getCurrentTimeMillis() / 1000;
        long minutes = elapsedSeconds / 60;
        int seconds = (int) (elapsedSeconds % 60);
        String timeString = String.valueOf(minutes) + ":" + String.valueOf(seconds);

        currentTimeView.setText(String.valueOf(timeString));


    }

    /**
     * Gets the same YouTubePlayerView as playerView, typed as the Provider used to re-initialize
     * after recovery.
     */
    private YouTubePlayer.Provider getPlayerView() {
        return findViewById(R.id.youtube_view);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors show the library's dialog, whose result comes back through
        // onActivityResult with RECOVERY_DIALOG_REQUEST. All other errors only show a toast.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format(
                    getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Kept in a field so the buttons, listeners and ticker can use it. Until this runs, player
        // is null and the seek buttons return early.
        this.player = player;

        // Listeners are set on every success, the video only on a fresh initialization. A
        // restored player keeps its earlier video.
        player.setPlayerStateChangeListener(playbackListener);
        player.setPlaybackEventListener(stateListener);
        if (!wasRestored) {
            player.loadVideo(extractVideoId(filmModel.getTrailer()));
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }

    }

    private String extractVideoId(String videoUrl) {
        // The lookbehind requires one of the listed URL prefixes, plain or percent-encoded, to
        // come just before the id. The match then runs until '#', '&', '?' or a newline, so
        // "watch?v=abc&t=5" yields "abc".
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(videoUrl);

        if (matcher.find()) {

            return matcher.group();

        }

        // An empty string is returned when no prefix matches, and that is what gets passed to
        // loadVideo.
        return "";
    }

    /**
     * Receives state changes from the player: loading, loaded, ad, start, end and error.
     */
    private final class PlaybackEventHandler implements YouTubePlayer.PlayerStateChangeListener {
        @Override
        public void onVideoEnded() {
            updateTimeLabel();
            // On end, the player view is hidden and made non-interactive, and the thank-you layout
            // is shown in its place until repeat is pressed.
            playerView.setFocusable(false);
            playerView.setClickable(false);
            playerView.setVisibility(View.GONE);
            thankLayout.setVisibility(View.VISIBLE);
            thankLayout.setFocusable(false);
            thankLayout.setClickable(false);

        }

        @Override
        public void onLoaded(String s) {
            updateTimeLabel();
            // The duration only becomes available once the video has loaded. totalSeconds set here
            // bounds the ticker's loop, and if it is still 0 when playing starts, the loop never
            // runs.
            durationMillis = player.getDurationMillis();
            totalSeconds = (int) ((durationMillis) / 1000);
            long passedMinutes = (durationMillis / 1000) / 60;
            int passedSeconds = (int) ((durationMillis / 1000) % 60);
            String passedTimeString = String.valueOf(passedMinutes) + ":" + String.valueOf(passedSeconds);
            totalTimeView.setText(passedTimeString);
        }

        @Override
        public void onLoading() {
            updateTimeLabel();
        }

        @Override
        public void onAdStarted() {
            updateTimeLabel();
        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            Toast.makeText(YouTubeTrailerActivity.this, String.format(getString(R.string.error_player), errorReason.toString()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Receives playback events. Only buffering, seeking and playing do any work.
     */
    private final class PlayerStateHandler implements YouTubePlayer.PlaybackEventListener {
        @Override
        public void onPaused() {
        }

        @Override
        public void onBuffering(boolean b) {
            updateTimeLabel();
        }

        @Override
        public void onPlaying() {
            // Refreshes the current time label once per second until the video duration is reached
            if (tickerThread != null) {
                tickerThread.interrupt();
            }
            // Each onPlaying interrupts the previous ticker and starts a new one, so a pause and
            // resume do not leave two threads updating the label.
            Thread ticker = new Thread() {
                public void run() {
                    // The loop runs at most totalSeconds ticks of about one second each. It exits
                    // early once elapsedSeconds has been pushed past totalSeconds.
                    for (int tick = 1; tick <= totalSeconds && elapsedSeconds <= totalSeconds; tick++) {

                        try {
                            // The lock is the thread object itself, which wait(1000) needs to own.
                            // The wait serves as an interruptible one-second sleep.
                            synchronized (this) {
                                wait(1000);
                                // Reading the player and setting text happen on the UI thread, as
                                // Android views require.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Rechecked on the UI thread because close or back may
                                        // have set the stop value after this runnable was posted.
                                        if(elapsedSeconds <= totalSeconds){
                                            currentPosition = player.getCurrentTimeMillis();

                                        long passedMinutes = (currentPosition / 1000) / 60;
                                        int passedSeconds = (int) ((currentPosition / 1000) % 60);
                                        String passedTimeString = String.valueOf(passedMinutes) + ":" + String.valueOf(passedSeconds);


                                        currentTimeView.setText(String.valueOf(passedTimeString));
                                        }

                                    }
                                });

                            }

                        } catch (InterruptedException e) {
                            // An interrupt from a newer onPlaying or from onDestroy ends this
                            // thread.
                            e.printStackTrace();
                            return;
                        }

                    }


                }
            };
            // Stored so the next onPlaying or onDestroy can interrupt it.
            tickerThread = ticker;
            ticker.start();
        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onSeekTo(int i) {
            updateTimeLabel();
        }
    }

}
