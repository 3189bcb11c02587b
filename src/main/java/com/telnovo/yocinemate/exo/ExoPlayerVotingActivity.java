package com.telnovo.yocinemate.exo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import c.b.a.a.f0;
import c.b.a.a.g0;
import c.b.a.a.g_2;
import c.b.a.a.h_2;
import c.b.a.a.n0.n;
import c.b.a.a.p0.c_2;
import c.b.a.a.q0.j;
import c.b.a.a.q0.k;
import c.b.a.a.q0.m;
import c.b.a.a.r0.x;
import c.b.a.a.w;
import c.b.a.a.y;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;

public class ExoPlayerVotingActivity extends AppCompatActivity implements y.b_2 {

    com.google.android.exoplayer2.ui.b_2 videoFullScreenPlayer;
    ProgressBar spinnerVideoDetails;

    String videoUri;

    Handler handler;
    Runnable pendingCallback;

    ApplicationsModel applicationsModel;
    String membership;

    // Player
    f0 player;
    ImageView imageViewExit;

    FirebaseAuth firebaseAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_exo_player_film_project);

        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefs.edit();
        membership = prefs.getString("memberShip", null);

        if ("N".equalsIgnoreCase(membership)) {

        } else if ("P".equalsIgnoreCase(membership)) {

        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        applicationsModel = bundle.getParcelable("applicationsModel");

        firebaseAuth = FirebaseAuth.getInstance();

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRatingDialog();
            }

        });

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
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
        if (pendingCallback != null) {
            handler.removeCallbacks(pendingCallback);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        resumePlayer();
    }

    private void initPlayer() {
        if (player == null) {
            // 1. Create a default TrackSelector
            k bandwidthMeter = new k();
            c_2 trackSelector =
                    new c_2(new c.b.a.a.p0.a_2.a_3(bandwidthMeter));

            // 2. Create a default LoadControl
            c.b.a.a.e_2 loadControl = new c.b.a.a.e_2(new j(true, 16), 300000, 30000000, 15000, 3000000, -1, true);

            // 3. Create the player
            player = c.b.a.a.j.a(new g_2(this), trackSelector, loadControl);

            videoFullScreenPlayer.setPlayer(player);


        }
    }

    private void preparePlayback(Uri videoUri) {

        // Produces DataSource instances through which media data is loaded.

        k bandwidthMeter = new k();
        m dataSourceFactory = new m(this, x.a(this, getString(R.string.app_name)), bandwidthMeter);

        // This is the MediaSource representing the media to be played.

        c.b.a.a.n0.d_2 extractorMediaSource = new c.b.a.a.n0.d_2.b_2(dataSourceFactory).a(videoUri);

        // Prepare the player with the source.
        player.a(extractorMediaSource);
        player.a(true);
        player.a(this);
    }

    private void pausePlayer() {
        if (null != player) {
            player.a(false);
            player.i();
        }
    }

    private void resumePlayer() {
        if (null != player) {
            player.a(true);
            player.i();
        }
    }

    private void releasePlayer() {
        if (null != player) {
            player.release();
            player = null;
        }
    }

    private void startPlayback() {

        initPlayer();

        if (videoUri == null) {
            preparePlayback(Uri.parse(applicationsModel.getExternalPath()));
        } else {
            preparePlayback(Uri.parse(videoUri));
        }

    }


    @Override
    public void a(w parameters) {

    }

    @Override
    public void a(n trackGroups, c.b.a.a.p0.g_2 trackSelections) {

    }

    @Override
    public void a(boolean b) {

    }

    @Override
    public void a(boolean b, int i) {
        switch (i) {
            case 1:
                break;

            // buffering
            case 2:
                spinnerVideoDetails.setVisibility(View.VISIBLE);
                break;

            // ready to play
            case 3:
                spinnerVideoDetails.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void b(int i) {

    }

    @Override
    public void a() {

    }

    @Override
    public void a(h_2 error) {

    }

    @Override
    public void a(g0 timeline, Object manifest, int i) {

    }

    @Override
    public void b(boolean b) {

    }

    private void showRatingDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog_youtube_video_rating, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.b(dialogView);
        final AlertDialog alertDialog = builder.a();
        Button buttonOk = dialogView.findViewById(R.id.buttonOk);
        final EditText feedbackInput = dialogView.findViewById(R.id.feedback);
        final RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);

        buttonOk.setOnClickListener(new ReviewClickListener(this, feedbackInput, ratingBar, alertDialog));
        alertDialog.show();
    }

    public void onViewClicked() {
        finish();
    }


}
