/*
 * Plays one music project's audio from the path in a parcelled MyProjectMusicModel, with a
 * play/pause button, a seek bar used as a progress display and a close button. onCreate fills the
 * title and duration text and creates an empty MediaPlayer. The first play click sets the data
 * source and prepares it synchronously; later clicks toggle between start and pause.
 * updateProgress reschedules itself every second through mHandler while audio plays, and onDestroy
 * clears those callbacks before releasing the player.
 */
package com.telnovo.yocinemate.myproject;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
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

public class MyProjectMusicAudioPlayActivity extends CommonActivity implements View.OnClickListener {

    private MediaPlayer mediaPlayer;
    private ImageButton playPauseButton;
    private SeekBar SeekBarTestPlay;
    private int audioDuration;
    private boolean audioLoaded;
    String pendingPath;
    TextView loadingText;
    String audioPath;
    MyProjectMusicModel musicModel;
    TextView durationText;

    MediaPlayer mp;

    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        durationText.setText("");
        // Stopping before leaving keeps audio from playing on after the activity ends. The model
        // is passed back so the display activity can show the same project again.
        mediaPlayer.stop();
        Intent intent = new Intent(getApplicationContext(), MyProjectMusicDisplayActivity.class);
        intent.putExtra("myProjectMusicModel", musicModel);
        startActivity(intent);
        finish();
    }

    private final Handler mHandler = new Handler();

    private void updateProgress(){
        float position = mediaPlayer.getCurrentPosition();
        // Percent of the track played: at 30,000 ms of a 120,000 ms track, 30000/120000*100 gives
        // 25. Position is a float, so the division keeps its fraction instead of truncating to 0.
        int progress = (int) ((position/audioDuration) *100);
        SeekBarTestPlay.setProgress(progress);
        // The loop continues only while playing, so after a pause the last progress stays shown
        // and the next play click restarts the updates.
        if(mediaPlayer.isPlaying()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
            mHandler.postDelayed(r, 1000);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ButtonTestPlayPause)
        {
            try {
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText("Loading...");
                // setDataSource is valid only on a player with no source, so the first successful
                // click loads the audio and sets audioLoaded.
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.prepare();
                audioDuration = mediaPlayer.getDuration();
                audioLoaded = true;
            }
            catch (Exception e){
                e.printStackTrace();
                if (!audioLoaded) {
                    mediaPlayer.reset();
                    loadingText.setText("Unable to load audio");
                    return;
                }
            }
            // Reached only once the source has loaded on this or an earlier click.
            if(!mediaPlayer.isPlaying()){
                mediaPlayer.start();
                playPauseButton.setBackground(getDrawable(R.drawable.icon_player_pause));
                loadingText.setVisibility(View.GONE);
            }else {
                mediaPlayer.pause();
                playPauseButton.setBackground(getDrawable(R.drawable.icon_play));
                loadingText.setVisibility(View.GONE);
            }
            updateProgress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.my_dialog_my_music_project);
        FirebaseAuth.getInstance();
        Bundle bundle = getIntent().getExtras();
        // The starting activity must put a MyProjectMusicModel under this key, and every later
        // step reads from it.
        musicModel = bundle.getParcelable("myProjectMusicModel");

        TextView line1 = findViewById(R.id.line_one);
        line1.setText("Audio Title: " + musicModel.getProjectTitle());

        loadingText = findViewById(R.id.loading_dialog);
        durationText = findViewById(R.id.duration);
        durationText.setText(musicModel.getDuration());

        audioPath =  musicModel.getAudioPath();

        mp = MediaPlayer.create(this, Uri.parse(audioPath));
        if (mp != null) {
            mp.getDuration();
            mp.release();
        }

        playPauseButton = findViewById(R.id.ButtonTestPlayPause);
        playPauseButton.setOnClickListener(this);
        SeekBarTestPlay = (SeekBar) findViewById(R.id.SeekBarTestPlay);
        // A maximum of 99 gives 100 steps, 0 to 99, so updateProgress's percentage fits up to 99.
        SeekBarTestPlay.setMax(99); // 100% (0~99)
        // Created empty here and given its source on the first play click, so opening the screen
        // does not load the audio.
        mediaPlayer = new MediaPlayer();

        //Close button
        Button button = findViewById(R.id.button_close);
        button.setOnClickListener(v -> {
            pendingPath = "";
            durationText.setText("");
            //Stop
            mediaPlayer.stop();
            // Unlike back, close finishes without reopening the display activity.
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks first keeps a queued updateProgress from touching the player
        // after it is released.
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

}
