/*
 * Plays one audio file whose path comes from an ApplicationsModel passed in the launching intent.
 * It offers a play/pause button, a seek bar showing progress as a percentage, and a close button.
 * onClick prepares the MediaPlayer from that path and toggles playback. updateSeekBar then reposts
 * itself every second through the shared Handler while audio plays. Two delayed posts in onCreate
 * press the button automatically. Back, close and onDestroy all clear pending posts before
 * stopping or releasing the player.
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
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;

public class MusicAudioPlayVotingEndActivity extends CommonActivity implements View.OnClickListener {


    TextView loadingText;
    TextView durationText;
    ApplicationsModel applicationModel;
    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private ImageButton playPauseButton;
    /**
     * Track length in milliseconds from getDuration. It is set only when prepare succeeds, and
     * updateSeekBar divides by it.
     */
    private int duration;
    /**
     * Becomes true after the first successful prepare and never goes back to false.
     */
    private boolean audioLoaded;
    /**
     * Holds both the progress updates and the startup clicks, so one
     * removeCallbacksAndMessages(null) cancels both.
     */
    final private Handler handler = new Handler();
    String audioSource, memberShip;
    String statusText;

    public MusicAudioPlayVotingEndActivity() {
    }


    private void updateSeekBar() {
        // Position over duration times 100, truncated to int. For example, 45,000 ms of 180,000 ms
        // gives 25. At the very end this gives 100, which the bar clamps to its max of 99.
        seekBar.setProgress((int) (((float) this.mediaPlayer.getCurrentPosition() / duration) * 100.0F));
        // Reposting only while playing ends the loop on pause. The next tap calls this method
        // again and restarts it.
        if (this.mediaPlayer.isPlaying()) {
            Runnable progressUpdate = new Runnable() {
                public void run() {
                    updateSeekBar();
                }
            };
            this.handler.postDelayed(progressUpdate, 1000L);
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
        // Drops pending progress and auto-click posts before stopping, so none of them runs after
        // the activity finishes.
        this.handler.removeCallbacksAndMessages(null);
        this.mediaPlayer.stop();
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ButtonTestPlayPause) {
            try {
                // The data source is set on every tap; on a player that is already prepared this
                // throws, the error is only logged, and the tap still goes on to toggle play or
                // pause. Before the audio has loaded, a failure says so and toggles nothing.
                this.mediaPlayer.setDataSource(audioSource);
                this.mediaPlayer.prepare();
                // The duration is taken only after a successful prepare.
                this.duration = this.mediaPlayer.getDuration();
                this.audioLoaded = true;
            } catch (Exception e) {
                e.printStackTrace();
                if (!this.audioLoaded) {
                    this.mediaPlayer.reset();
                    this.loadingText.setText("Unable to load audio");
                    this.loadingText.setVisibility(View.VISIBLE);
                    return;
                }
            }

            // The direction is decided by the player's actual state, so the icon always matches
            // what the player is doing.
            if (!this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.start();
                this.playPauseButton.setBackground(getDrawable(R.drawable.icon_player_pause));
                this.loadingText.setVisibility(View.GONE);
            } else {
                this.mediaPlayer.pause();
                this.playPauseButton.setBackground(getDrawable(R.drawable.icon_play));
                this.loadingText.setVisibility(View.GONE);
            }

            // Called after both branches. After a pause it sets the progress once and posts
            // nothing more.
            this.updateSeekBar();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.portfolio_audio_play);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Bundle b = getIntent().getExtras();
        // The intent must carry an ApplicationsModel under applicationsModel. The lines below read
        // it without a null check.
        applicationModel = b.getParcelable("applicationsModel");

        this.setTitle("");
        SharedPreferences pref = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        memberShip = pref.getString("memberShip", null);

        if (!"N".equalsIgnoreCase(memberShip)) {
            if ("P".equalsIgnoreCase(memberShip)) {
                ;
            }
        }


        ((TextView) this.findViewById(R.id.line_one)).setText("Audio Title: " + applicationModel.getProjectTitle());

        loadingText = (TextView) this.findViewById(R.id.loading_dialog);

        durationText = (TextView) this.findViewById(R.id.duration);
        // The shown duration is the string stored on the model, not the value the player reports.
        durationText.setText(applicationModel.getDuration());//Within this the duration we get

        // Read by onClick on every tap of the play/pause button.
        audioSource = applicationModel.getExternalPath();
        this.playPauseButton = (ImageButton) this.findViewById(R.id.ButtonTestPlayPause);
        this.playPauseButton.setOnClickListener(this);
        this.seekBar = (SeekBar) this.findViewById(R.id.SeekBarTestPlay);
        // The maximum of 99 matches the percentage that updateSeekBar computes.
        this.seekBar.setMax(99);
        this.mediaPlayer = new MediaPlayer();

        // Together with the 200 ms post below, this gives two automatic taps: the first prepares
        // and starts playback, and the second, 2 s in, taps again only if playback has not started.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!mediaPlayer.isPlaying()) {
                    playPauseButton.performClick();
                }
            }
        }, 2000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                playPauseButton.performClick();
            }
        }, 200);


        Button closeButton = (Button) findViewById(R.id.button_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shutdown as onBackPressed: clear the text, drop pending posts, stop, then
                // finish.
                statusText = "";
                durationText.setText(statusText);
                handler.removeCallbacksAndMessages(null);
                mediaPlayer.stop();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the posts first ensures no queued callback reaches the player after release.
        handler.removeCallbacksAndMessages(null);
        this.mediaPlayer.release();
        super.onDestroy();
    }


}
