/*
 * Plays the video of a film entry, received as a parcelable extra, in a YouTube player with its
 * own seek buttons, elapsed and total time labels, and a thank-you layout shown when the video
 * ends. onCreate wires the buttons and starts player initialization, and onInitializationSuccess
 * stores the player, attaches the two inner listeners and loads the id that extractVideoId cuts
 * from the entry's URL. PlaybackListener records the duration once the video loads and swaps in
 * the thank-you layout at the end. PlayerStateListener starts a background thread on each play
 * that refreshes the elapsed label every second and stores the position in currentPosition, which
 * every seek button starts from. onDestroy interrupts that thread, and close, back and onDestroy
 * all push elapsedSeconds past durationSeconds so its loop ends.
 */
package com.telnovo.yocinemate.youTube;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

/**
 * Player screen for a film entry. The elapsedSeconds and durationSeconds fields are shared between
 * the UI thread and the refresh thread started in PlayerStateListener.onPlaying().
 */
public class YouTubeMainFestivalActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    private YouTubePlayerView playerView;
    private PlaybackListener playbackListener;
    private YouTubePlayer player;
    private PlayerStateListener stateListener;
    MyProjectFilmModel filmModel;
    Button closeButton;
    TextView totalTimeView,currentTimeView;
    /**
     * Whole seconds of the loaded video, set in onLoaded and again on close or back. It stays 0
     * until onLoaded, so a refresh thread started before then runs no ticks; volatile lets the
     * refresh thread see writes made on the UI thread.
     */
    volatile int durationSeconds;
    /**
     * Scratch value in whole seconds: each seek handler overwrites it from currentPosition before
     * using it, so the starting 1 is never a seek base.
     */
    Integer seekSeconds=1;
    /**
     * Last position in milliseconds read by the refresh thread's UI runnable; 0 before the first
     * tick and up to about a second old afterwards.
     */
    long currentPosition;
    /**
     * Playback never advances this; it only acts as a stop flag, and any value above
     * durationSeconds ends the refresh loop and blocks label updates already queued.
     */
    volatile int elapsedSeconds;
    LinearLayout thankLayout;
    long durationMillis =0;
    private Thread refreshThread;

    @Override
    protected void onDestroy() {
        // The interrupt wakes the thread out of wait(1000) and its catch returns; the flag below
        // also stops runnables already posted to the UI thread from reading the player.
        if (refreshThread != null) refreshThread.interrupt();
        elapsedSeconds = durationSeconds+100;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one handed to getErrorDialog in onInitializationFailure, so this
        // runs once the recovery activity returns; resultCode is not checked.
        if (requestCode == 1) {
            // Retry initialization if user performed a recovery action
            getPlayerView().initialize("YOUR_YOUTUBE_API_KEY", this);

        }

    }
    @Override
    public void onBackPressed() {
        if (player == null) { finish(); return; }
        player.play();
        // Example: a 300000 ms video gives durationSeconds 300 and elapsedSeconds 400, which fails
        // both checks in the refresh thread.
        durationMillis = player.getDurationMillis();
        durationSeconds = (int) (durationMillis/1000);
        elapsedSeconds = durationSeconds+100;

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int orientation = wm.getDefaultDisplay().getOrientation();

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        setContentView(R.layout.activity_main_youtube_festival_response_video);
        // The starting intent must carry this extra; with no extras or no entry, this line or the
        // title lines below throw.
        filmModel = getIntent().getExtras().getParcelable("myProjectFilmModel");
        playbackListener = new PlaybackListener();
        stateListener = new PlayerStateListener();
        ((TextView) findViewById(R.id.title)).setText(filmModel.getProjectTitle());
        ((TextView) findViewById(R.id.name)).setText(filmModel.getName());
        closeButton = (Button)findViewById(R.id.button_close);
        thankLayout = (LinearLayout)findViewById(R.id.layout_thank);
        totalTimeView = (TextView)findViewById(R.id.total_time);
        currentTimeView = (TextView)findViewById(R.id.current_time);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as onBackPressed, so closing stops the refresh loop the same way.
                if (player == null) { finish(); return; }
                player.play();
                durationMillis = player.getDurationMillis();
                durationSeconds = (int) (durationMillis/1000);
                elapsedSeconds = durationSeconds+100;

                finish();
            }
        });
        final Button doubleForwardButton =(Button) findViewById(R.id.double_forward);
        doubleForwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                // Example: currentPosition 95400 gives 95, then 215, then seekToMillis(215000);
                // the 400 ms remainder is dropped by the integer division.
                seekSeconds=(int)(currentPosition/1000);
                // The yellow colour is set on the first press and nothing here resets it.
                doubleForwardButton.setTextColor(getResources().getColor(R.color.md_yellow_900));
                Toast.makeText(getApplicationContext(),"2Min",Toast.LENGTH_SHORT).show();
                seekSeconds = seekSeconds+120;
                player.seekToMillis(seekSeconds*1000);
            }
        });

        Button doubleBackButton =(Button) findViewById(R.id.double_back);
        doubleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                seekSeconds=(int)(currentPosition/1000);
                Toast.makeText(getApplicationContext(),"2Min",Toast.LENGTH_SHORT).show();
                // Seeks only when more than 120 s in; at 100 s the toast still shows but the
                // position stays put rather than going to 0.
                if(seekSeconds>120){
                    seekSeconds = seekSeconds-120;
                    player.seekToMillis(seekSeconds*1000);
                }
            }
        });

        Button forwardButton =(Button) findViewById(R.id.forward);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                seekSeconds=(int)(currentPosition/1000);
                Toast.makeText(getApplicationContext(),"10Sec",Toast.LENGTH_SHORT).show();
                // Example: at 42 s the target becomes 52 s, seekToMillis(52000).
                seekSeconds = seekSeconds+10;
                player.seekToMillis(seekSeconds*1000);
            }
        });

        Button backButton =(Button) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                seekSeconds=(int)(currentPosition/1000);
                Toast.makeText(getApplicationContext(),"10Sec",Toast.LENGTH_SHORT).show();
                // Strictly greater than 10, so at exactly 10 s no seek happens.
                if(seekSeconds>10){
                    seekSeconds = seekSeconds-10;
                    player.seekToMillis(seekSeconds*1000);
                }
            }
        });
        playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Initialization reports back through onInitializationSuccess or onInitializationFailure.
        // Until success, player is null, and the button handlers above do nothing but close.
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        Button repeatButton =(Button) findViewById(R.id.repeat);
        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the view changes made by PlaybackListener.onVideoEnded(), bringing the player back
                // in place of the thank-you layout before restarting from 0.
                playerView.setFocusable(true);
                playerView.setClickable(true);
                playerView.setVisibility(View.VISIBLE);
                thankLayout.setVisibility(View.GONE);
                player.seekToMillis(0);
                seekSeconds=0;
            }
        });

    }

    /**
     * Called only from listener callbacks, which are attached after player is set, so player is
     * non-null here. The local elapsedSeconds shadows the field and leaves it untouched; seconds
     * are not zero-padded, so 65000 ms shows as "1:5".
     */
    private void updateTimeLabel(){
        long elapsedMillis = player.getCurrentTimeMillis();
        long elapsedSeconds = elapsedMillis / 1000;
        long secondsDisplay = elapsedSeconds % 60;
        long elapsedMinutes = elapsedSeconds / 60;

        String text = String.valueOf(elapsedMinutes) + ':' + String.valueOf(secondsDisplay);

        currentTimeView.setText(String.valueOf(text));

    }


    /**
     * Looks up the same view as playerView; used only to retry initialization after a recovery
     * dialog.
     */
    private YouTubePlayer.Provider getPlayerView() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            // If the user recoverable error, attempt to resolve the error by launching an Activity
            errorReason.getErrorDialog(this, 1).show();
        } else {
            // Notify the user with an error message or some other way
            String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        // The player and this screen's listeners are set on every success, but the video is set
        // only on a fresh start. A restored player keeps the video it already had.
        this.player = player;
        // PlaybackListener receives state changes such as loaded and ended, while
        // PlayerStateListener receives playback events such as playing and seeking.
        player.setPlayerStateChangeListener(playbackListener);
        player.setPlaybackEventListener(stateListener);
        if (!wasRestored) {
            // extractVideoId returns an empty string when no marker matches, and that string is
            // passed to loadVideo as it is.
            player.loadVideo(extractVideoId(filmModel.getVideo()));
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }
    }

    /**
     * Returns the text after the first marker the lookbehind knows (for example watch?v=,
     * youtu.be/, embed/, /v/, /e/ or their %2F and %3D encoded forms), up to the next #, &, ? or
     * newline. Example: ".../watch?v=abc123&t=5" gives "abc123".
     */
    private String extractVideoId(String ytUrl) {
        String strPattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
        Pattern pattern = Pattern.compile(strPattern);
        Matcher matcher = pattern.matcher(ytUrl);
        if (matcher.find())
            return matcher.group();
        else
            return "";
    }


    /**
     * Updates the labels on state changes and switches to the thank-you layout when the video
     * ends.
     */
    private final class PlaybackListener implements YouTubePlayer.PlayerStateChangeListener {

        public void onLoaded(String arg0) {

            updateTimeLabel();
            // The duration set here bounds the refresh loop; example: 185000 ms gives
            // durationSeconds 185 and a total label of "3:5".
            durationMillis = player.getDurationMillis();
            durationSeconds = (int) (durationMillis/1000);
            long minutes = ((durationMillis/1000)/60);
            int seconds = (int) ((durationMillis/1000)%60);

            String text = String.valueOf(minutes) + ':' + String.valueOf(seconds);

            totalTimeView.setText(String.valueOf(text));



        }




        public void onLoading() {
            updateTimeLabel();
        }



        public void onAdStarted() {
            updateTimeLabel();
        }




        public void onVideoEnded() {
            updateTimeLabel();
            // The player view is hidden and made non-interactive so only the thank-you layout and
            // the repeat button remain usable.
            playerView.setFocusable(false);
            playerView.setClickable(false);
            playerView.setVisibility(View.GONE);
            thankLayout.setVisibility(View.VISIBLE);
            thankLayout.setFocusable(false);
            thankLayout.setClickable(false);
        }



        public void onError(YouTubePlayer.ErrorReason arg0) {
            Toast.makeText(YouTubeMainFestivalActivity.this, String.format(getString(R.string.error_player), arg0.toString()), Toast.LENGTH_LONG).show();
        }


        public void onVideoStarted() {


        }
    }


    /**
     * Only onPlaying starts work; onPaused and onStopped leave the refresh thread running, so it
     * keeps counting ticks and updating the label from the player.
     */
    private final class PlayerStateListener implements YouTubePlayer.PlaybackEventListener {

        public void onPaused() {
        }


        public void onBuffering(boolean arg0) {
            updateTimeLabel();
        }


        /**
         * Starts a new thread on every call and interrupts the previous one. Each thread keeps its
         * own counter and reads elapsedSeconds only as a stop signal.
         */
        public void onPlaying() {
            // Refreshes the current time label once per second until the loaded duration has passed
            if (refreshThread != null) refreshThread.interrupt();
            // Assigned to the field before start() so the next onPlaying or onDestroy can
            // interrupt this thread.
            refreshThread = new Thread(){
                public void run(){


                    // elapsedSeconds is a field, so back and close can end the loop by moving it
                    // past durationSeconds.
                    for (int tick = 1; tick <= durationSeconds && elapsedSeconds <= durationSeconds; tick++) {
                        // Here this is the thread object itself, whose monitor wait needs; nothing
                        // calls notify, so wait(1000) acts as a one-second pause that only an
                        // interrupt cuts short.
                        synchronized(this) {
                            try{
                                wait(1000);
                                // The label and the player are touched on the UI thread; the flag
                                // is checked again because close or back may run between posting
                                // and running.
                                runOnUiThread(new Runnable(){
                                    public void run(){
                                        if(elapsedSeconds<= durationSeconds){
                                            currentPosition = player.getCurrentTimeMillis();
                                            long minutes = ((currentPosition/1000)/60);
                                            int seconds = (int) ((currentPosition/1000)%60);

                                            String text = String.valueOf(minutes) + ':' + String.valueOf(seconds);
                                            currentTimeView.setText(String.valueOf(text));}

                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                // Ends the thread on interrupt, which happens when a newer
                                // onPlaying replaces it or the activity is destroyed.
                                return;
                            }

                        }

                    }

                }
            };
            refreshThread.start();


        }


        public void onStopped() {
        }


        public void onSeekTo(int duration) {
            // Updates the label at once instead of waiting for the next tick, but currentPosition
            // is not refreshed here, so a quick second seek press starts from the last tick's
            // position.
            updateTimeLabel();
        }
    }



}
