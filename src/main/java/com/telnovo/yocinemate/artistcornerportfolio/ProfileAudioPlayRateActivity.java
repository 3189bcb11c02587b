/*
 * Plays one portfolio's audio sample and shows its title, singer and stored duration above a
 * play/pause button and a progress bar. Two seconds after creation a posted runnable clicks the
 * button. That first click sets the sample path as the data source and starts asynchronous
 * preparation, and the prepared callback clicks the button again, which now falls through to start
 * playback. Later clicks toggle between playing and paused, each one restarting the progress
 * polling in updateSeekBar. The close button stops playback, and onDestroy clears pending
 * callbacks before releasing the player.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;

public class ProfileAudioPlayRateActivity extends CommonActivity implements View.OnClickListener
{
    private MediaPlayer mediaPlayer;
    TextView loadingText;
    TextView durationText;
    PortfolioModel portfolioModel;
    private int durationMs;
    private boolean prepared;
    private ImageButton playPauseButton;
    private SeekBar seekBar;
    String pendingPath;
    String samplePath;
    /**
     * Created on the main thread, so the delayed auto-click and the progress polls all run there
     * and may touch views directly.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.portfolio_audio_play);
        SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        settings.edit();
        String membership = settings.getString("memberShip", null);
        if (!"N".equalsIgnoreCase(membership)) {
            if ("P".equalsIgnoreCase(membership)) {
            }
        }
        FirebaseAuth.getInstance();
        // The launching intent must carry a parcelable under "portfolioModel"; a missing extras
        // bundle throws here, and every text shown below is read from this model.
        portfolioModel = getIntent().getExtras().getParcelable("portfolioModel");
        setTitle("");
        TextView lineOne = findViewById(R.id.line_one);
        lineOne.setText("Profile Title: " + portfolioModel.getPortfolioTitle());
        TextView lineTwo = findViewById(R.id.line_two);
        lineTwo.setText("Singer Name: " + portfolioModel.getArtistName());
        lineTwo.setVisibility(View.VISIBLE);
        loadingText=findViewById(R.id.loading_dialog);
        durationText=findViewById(R.id.duration);
        durationText.setText(portfolioModel.getDuration());
        samplePath=portfolioModel.getSamplePath();
        Toast toast = Toast.makeText(ProfileAudioPlayRateActivity.this, "Loading..!", Toast.LENGTH_LONG);
        // A text toast has no view of its own from API 30 on, so the shared toast layout is set.
        View view = getLayoutInflater().inflate(R.layout.custom_toast, null);
        toast.setView(view);
        view.setPadding(0, 0, 0, 0);
        toast.setGravity(Gravity.TOP, 0, 200);
        TextView text = (TextView) view.findViewById(R.id.txtvw);

        text.setTextSize(18);
        text.setTextColor(Color.BLACK);
        text.setText("Loading..!");
        text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gradient_music, 0, 0, 0);
        text.setGravity(Gravity.CENTER);
        text.setWidth(400);
        text.setCompoundDrawablePadding(5);
        view.setBackgroundColor(Color.WHITE);
        view.setBackgroundResource(R.drawable.button_capsule_toast_light_thin);
        toast.show();
        playPauseButton = (ImageButton) findViewById(R.id.ButtonTestPlayPause);
        playPauseButton.setOnClickListener(this);
        seekBar = (SeekBar) findViewById(R.id.SeekBarTestPlay);
        // Progress runs 0 to 99 while updateSeekBar computes a percentage up to 100, so the bar
        // saturates at its end.
        seekBar.setMax(99);
        mediaPlayer = new MediaPlayer();
        // Clicks the button 2000 ms after creation without user input; if the activity is
        // destroyed first, onDestroy removes this runnable.
        handler.postDelayed(new Runnable() {
            public void run() {
                playPauseButton.performClick();
            }
        }, 2000);

        Button closeButton = (Button) findViewById(R.id.button_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingPath="";
                durationText.setText("");
                // stop is only called while playing; a preparing or paused player is left for
                // onDestroy to release.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                finish();

            }
        });
    }

    /**
     * Progress is position over duration as a percentage: at 30000 ms of 120000 ms the bar shows
     * 25. It re-posts itself every 1000 ms only while playing, so a pause ends the loop at its
     * next tick.
     */
    private void updateSeekBar(){
        seekBar.setProgress((int)(((float)mediaPlayer.getCurrentPosition()/durationMs)*100));
        if(mediaPlayer.isPlaying()){
            Runnable nextUpdate = new Runnable() {
                public void run() {
                    updateSeekBar();
                }
            };
            handler.postDelayed(nextUpdate,1000);
        }
    }

    @Override
    public void onClick(View v) {
        // While the player is idle, the try block loads the source and returns. Once a source is
        // set, setDataSource throws IllegalStateException and control drops to the toggle below.
        if(v.getId() == R.id.ButtonTestPlayPause){
            try {
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText("Loading...");
                mediaPlayer.setDataSource(samplePath);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Must be set before the toggle below calls updateSeekBar, which divides
                        // by it.
                        durationMs = mediaPlayer.getDuration();
                        prepared = true;
                        playPauseButton.performClick();
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // After preparation, errors are reported as unhandled by returning false.
                        // Before that, reset returns the player to idle, so the next tap loads and
                        // prepares again.
                        if (prepared) {
                            return false;
                        }
                        mp.reset();
                        loadingText.setText("Unable to load audio");
                        return true;
                    }
                });
                mediaPlayer.prepareAsync();
                return;
            }
            catch (IllegalStateException e) {
                // Player is no longer idle: it is still preparing or ready to toggle.
            }
            catch (Exception e) {
                e.printStackTrace();
                loadingText.setText("Unable to load audio");
                return;
            }
            // A tap while preparation is still running lands here with prepared false and is
            // ignored.
            if (!prepared) {
                return;
            }

            if(!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                playPauseButton.setBackground(getDrawable(R.drawable.icon_player_pause));
                loadingText.setVisibility(View.GONE);
            }
            else {
                mediaPlayer.pause();
                playPauseButton.setBackground(getDrawable(R.drawable.icon_play));
                loadingText.setVisibility(View.GONE);
            }

            updateSeekBar();
        }
    }
    @Override
    protected void onDestroy() {
        // Drops the pending auto-click and progress polls so none of them reaches the player after
        // release.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
