/*
 * Plays the sample video of a PortfolioModel passed in the intent, with a close button, the custom
 * media controller and a wait dialog. The dialog closes on a playback error or once the video size
 * is reported. Playback starts when the player is prepared.
 */
package com.telnovo.yocinemate.ott;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.artistcornerportfolio.PortfolioModel;

public class PortfolioFullScreenVideoActivity  extends CommonActivity{
    PortfolioModel portfolio;
    String samplePath;
    private VideoView videoView;
    private MediaController mediaController;
    Button closeButton;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portfolio_fullscreen_videoview);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        // The intent must carry extras with a "portfolioModel" parcelable; without extras,
        // getExtras() returns null and this line throws.
        this.portfolio = getIntent().getExtras().getParcelable("portfolioModel");
        SharedPreferences prefs = getSharedPreferences("MyPrefs",MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The default is null when nothing is stored, and the case-insensitive compare handles
        // null without throwing.
        String memberShip = prefs.getString("memberShip",null);
        if ("N".equalsIgnoreCase(memberShip)) {

        } else if ("P".equalsIgnoreCase(memberShip)) {

        }
        // The sample path becomes the video URI below.
        samplePath = portfolio.getSamplePath();
        videoView = findViewById(R.id.videoView);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        FirebaseAuth.getInstance();
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before finish stops playback while the activity is closing.
                videoView.pause();
                finish();
            }
        });

        // Full screen is chosen only when the extra is exactly lowercase "y"; a missing extra
        // leaves the window unchanged.
        if("y".equals(getIntent().getStringExtra("fullScreenInd"))) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        Uri video = Uri.parse(samplePath);
        videoView.setVideoURI(video);

        // Create an object of media controller class
        mediaController = new FullScreenMediaController(this);
        // Anchoring is the step that adds the controller's extra button, so it must happen before
        // the controller is attached.
        mediaController.setAnchorView(videoView);
        // Set the media controller in video view
        videoView.setMediaController(mediaController);
        // The dialog is indeterminate and cannot be cancelled; only the error or size-change
        // callbacks below dismiss it.
        progressDialog = ProgressDialog.show(PortfolioFullScreenVideoActivity.this, "Please wait ...",
                "Retrieving data ...", true);

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressDialog.dismiss();
                // Returning false leaves the error to VideoView's default handling after the
                // dialog closes.
                return false;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback begins on prepare; the wait dialog stays until the first size report.
                mp.start();

                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        // Can run on each size change; every call dismisses the dialog again and
                        // restarts playback.
                        progressDialog.dismiss();

                        mp.start();

                    }
                });

            }



        });
    }

}
