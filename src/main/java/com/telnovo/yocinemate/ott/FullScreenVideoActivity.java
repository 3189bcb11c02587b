/*
 * Plays the video whose path comes from a ShootingResponseModel in the intent, using the custom
 * controller, with a wait dialog shown until playback is ready and buttons to close or to rate.
 * Rating pauses playback and opens a dialog whose OK button is handled by
 * ReviewDialogClickListener. That listener and ReviewValueListener read this activity's
 * shootingResponse, auth and videoView fields directly, so onCreate must set them before the
 * dialog can open. The review flow also updates shootingResponse's rating totals in place.
 */
package com.telnovo.yocinemate.ott;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.VoteResponse.ShootingResponseModel;
import com.telnovo.yocinemate.app.CommonActivity;

public class FullScreenVideoActivity extends CommonActivity {
    TextView lineOne;
    TextView lineTwo;

    /**
     * The review listeners change this object's rating totals in memory, and those totals are also
     * written to the database.
     */
    ShootingResponseModel shootingResponse;
    String audioPath;
    VideoView videoView;

    private MediaController mediaController;
    Button closeButton;
    Button commentButton;
    /**
     * The review flow calls getCurrentUser() on this without a null check, so a user must be
     * signed in before rating.
     */
    FirebaseAuth auth;
    /**
     * Shown in onCreate and dismissed either on a playback error or when the video size is first
     * reported.
     */
    ProgressDialog progressDialog;

    /**
     * The content view is passed only to supply layout parameters; attachToRoot is false, so the
     * dialog view is not added to the screen here.
     */
    private void showReviewDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog_video_rating,
                viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        Button buttonOk = dialogView.findViewById(R.id.buttonOk);
        lineOne = dialogView.findViewById(R.id.line_one);
        lineOne.setText(shootingResponse.getAudioTitle());
        lineTwo = dialogView.findViewById(R.id.line_two);
        lineTwo.setText(shootingResponse.getSubmitterName());
        EditText commentInput = dialogView.findViewById(R.id.feedback);
        RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
        // The listener gets the dialog itself so it can dismiss it and resume playback once the
        // review is submitted.
        buttonOk.setOnClickListener(new ReviewDialogClickListener(this,commentInput,ratingBar,alertDialog));
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_videoview);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        // The intent must carry extras with a "shootingResponseModel" parcelable; without extras,
        // getExtras() returns null and this line throws.
        this.shootingResponse = getIntent().getExtras().getParcelable("shootingResponseModel");
        audioPath = shootingResponse.getAudioPath();

        videoView = findViewById(R.id.videoView);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.auth = FirebaseAuth.getInstance();
        commentButton = findViewById(R.id.comment);
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens first and the video then pauses; the OK handler calls start
                // again.
                showReviewDialog();
                videoView.pause();
            }
        });
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.pause();
                finish();
            }
        });

        // Full screen is chosen only when the extra is exactly lowercase "y"; a missing extra or
        // any other value leaves the window unchanged.
        if("y".equals(getIntent().getStringExtra("fullScreenInd"))) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        Uri video = Uri.parse(audioPath);
        videoView.setVideoURI(video);

        mediaController = new FullScreenMediaController(this);
        // The controller is anchored before it is attached to the view, and that anchoring is the
        // step that adds its extra button.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // The dialog is indeterminate and cannot be cancelled, so only the error or size-change
        // callbacks below can close it.
        progressDialog = ProgressDialog.show(FullScreenVideoActivity.this, "Please wait ...",
                "Retrieving data ...", true);

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressDialog.dismiss();
                // Returning false lets VideoView go on with its default error handling after the
                // wait dialog has closed.
                return false;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as the player is prepared, while the wait dialog stays
                // up until the size is known.
                mp.start();

                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        // This callback can run more than once; each time it dismisses the dialog
                        // again and calls start.
                        progressDialog.dismiss();

                        mp.start();

                    }
                });

            }



        });
    }


}
