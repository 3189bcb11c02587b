/*
 * Dialog-styled screen that streams a submission's audio from its external path, shows progress on
 * a seek bar, and takes a review through MusicReviewClickListener. The play/pause button drives
 * playback in stages: the first tap sets the source and prepares asynchronously, onPrepared
 * records the duration and taps again to start, and the error listener resets. Delayed posts at
 * 200 ms and 2 s start this without user input. Several fields are package-visible because
 * MusicReviewValueListener clears and stops them.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;

public class VotingMusicAudioPlayActivity extends CommonActivity implements View.OnClickListener {

    TextView loadingText;
    TextView durationText;
    MediaPlayer mediaPlayer;
    private ImageButton playPauseButton;
    private SeekBar seekBar;

    /**
     * Carries the seek-bar refresh loop and the two start-up taps. onDestroy drops all of its
     * pending posts.
     */
    private final Handler handler = new Handler();
    String externalPath;
    String comment;

    /**
     * Valid only after onPrepared, and used as the divisor for seek-bar progress.
     */
    private int duration;
    private boolean prepared;
    /**
     * Set while prepareAsync is pending, so repeated taps do not call setDataSource a second time.
     */
    private boolean preparing;
    String membership;
    ApplicationsModel application;

    FirebaseAuth auth;

    // Updates the seek bar and re-schedules itself every second while playing
    private void updateSeekBar() {

        int position = mediaPlayer.getCurrentPosition();
        // Progress is a percentage. At 30 s into a 120 s track, 30000 / 120000 * 100 gives 25. The
        // bar's max is 99.
        seekBar.setProgress((int) (((float) position / duration) * 100));
        // Reschedules only while playing, so after a pause the loop stops at its next tick.
        if (this.mediaPlayer.isPlaying()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    updateSeekBar();
                }
            };

            handler.postDelayed(r, 1000);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        durationText.setText("");
        mediaPlayer.stop();
        finish();

    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed before release, so neither the refresh loop nor a start-up
        // tap touches a released player.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ButtonTestPlayPause:
                // While unprepared, a tap only starts preparation, and taps during preparation do
                // nothing. Playback begins when onPrepared taps the button again.
                if (!prepared) {
                    if (!preparing) {
                        try {
                            mediaPlayer.setDataSource(externalPath);
                            mediaPlayer.prepareAsync();
                            preparing = true;

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Returns the player to idle, so a later tap can set the data source
                            // again.
                            mediaPlayer.reset();
                        }
                    }
                    break;
                }
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    playPauseButton.setBackground(getDrawable(R.drawable.icon_player_pause));
                    loadingText.setVisibility(View.GONE);
                } else {
                    mediaPlayer.pause();
                    playPauseButton.setBackground(getDrawable(R.drawable.icon_play));
                    loadingText.setVisibility(View.GONE);

                }

                // After start this begins the refresh loop; after pause it updates the bar once.
                updateSeekBar();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.my_dialog_vote_music_project);
        auth = FirebaseAuth.getInstance();
        // The launching intent must carry the model under this key. MusicReviewClickListener and
        // its value listener read it through this field.
        application = getIntent().getExtras().getParcelable("applicationsModel");

        setTitle("");
        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        membership = sharedpreferences.getString("memberShip", null);

        if ("N".equalsIgnoreCase(membership) || "P".equalsIgnoreCase(membership)) {

        }

        TextView titleText = findViewById(R.id.line_one);
        titleText.setText("Audio Title: " + application.getProjectTitle());

        loadingText = (TextView) findViewById(R.id.loading_dialog);
        durationText = (TextView) findViewById(R.id.duration);

        durationText.setText(application.getDuration());
        externalPath = application.getExternalPath();
        playPauseButton = (ImageButton) findViewById(R.id.ButtonTestPlayPause);
        playPauseButton.setOnClickListener(this);
        seekBar = (SeekBar) findViewById(R.id.SeekBarTestPlay);

        // A max of 99 matches the 0 to 100 percentage computed in updateSeekBar.
        seekBar.setMax(99);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                preparing = false;
                prepared = true;
                duration = mediaPlayer.getDuration();
                // With prepared now true, this tap takes the playback path and starts the track.
                playPauseButton.performClick();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                preparing = false;
                prepared = false;
                // Clearing both flags and resetting lets the next tap begin preparation from
                // scratch.
                mediaPlayer.reset();
                playPauseButton.setBackground(getDrawable(R.drawable.icon_play));
                return true;
            }
        });

        // A fallback that runs after the 200 ms tap. If preparation neither started nor finished,
        // for example because setDataSource threw and the player was reset, it tries once more.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!prepared && !preparing) {
                    playPauseButton.performClick();
                }
            }
        }, 2000);

        // Auto-starts about 200 ms after creation by tapping the button, which begins preparation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playPauseButton.performClick();
            }
        }, 200);

        Button btnClose = (Button) findViewById(R.id.button_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment = "";
                durationText.setText("");
                // Stops playback before finishing, so audio does not continue until onDestroy
                // releases the player.
                mediaPlayer.stop();
                finish();
            }
        });

        EditText feedbackText = (EditText) findViewById(R.id.feedback);
        RatingBar rateBar = (RatingBar) findViewById(R.id.ratingBar);
        Button btnOk = (Button) findViewById(R.id.buttonOk);
        // The listener keeps this activity, so it can later stop the player and clear the fields.
        btnOk.setOnClickListener(
                new MusicReviewClickListener(this, feedbackText, rateBar));
    }

}
