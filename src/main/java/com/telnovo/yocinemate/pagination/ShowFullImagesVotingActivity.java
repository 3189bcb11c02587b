/*
 * Shows an application's image full screen behind a floating button and lets the signed-in user
 * rate it. The button and both handled menu items open a dialog whose submit button is wired to
 * ReviewSubmitListener. The activity holds the state that listener and ReviewReadListener reach
 * into: the application model from the "applicationsModel" extra and the FirebaseAuth instance.
 * onCreate must set both before any dialog opens.
 */
package com.telnovo.yocinemate.pagination;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.helper.TouchImageView;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.model.Document;

public class ShowFullImagesVotingActivity extends CommonActivity {

    /**
     * The review listeners read its id and rating totals and write the updated totals back.
     */
    ApplicationsModel application;

    TouchImageView zoomImageView;
    /**
     * Read from the MyPrefs preferences in onCreate; null when nothing is stored.
     */
    String membership;
    FirebaseAuth firebaseAuth;
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };


    /**
     * Builds a new dialog on each call. Its EditText, RatingBar and the dialog itself go to
     * ReviewSubmitListener, which reads them on submit and dismisses the dialog.
     */
    private void showReviewDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated against the content view for layout parameters but not attached, since the
        // dialog hosts it.
        View dialogView = LayoutInflater.from(ShowFullImagesVotingActivity.this).inflate(R.layout.my_dialog_youtube_video_rating, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(ShowFullImagesVotingActivity.this);

        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        Button submit = (Button) dialogView.findViewById(R.id.buttonOk);

        EditText feedback = dialogView.findViewById(R.id.feedback);

        RatingBar bar = dialogView.findViewById(R.id.ratingBar);

        submit.setOnClickListener(new ReviewSubmitListener(ShowFullImagesVotingActivity.this, feedback, bar, alertDialog));


        alertDialog.show();
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        setContentView(R.layout.image_view_voting_activity);

        StrictMode.VmPolicy.Builder builder=new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Set before any review can be submitted, because the listeners take the current user's
        // uid and name from it.
        firebaseAuth = FirebaseAuth.getInstance();

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");


        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));


        Bundle bundle = getIntent().getExtras();
        // The application whose ratings the dialog updates.
        application = bundle.getParcelable("applicationsModel");


        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        membership = sharedPreferences.getString("memberShip", null);

        if("N".equalsIgnoreCase(membership)){

        }else if("P".equalsIgnoreCase(membership)){

        }




        Document document = bundle.getParcelable("document");


        // On API 23 and above, write and read are requested separately, each only if not yet
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The floating button opens the same review dialog as the menu.
                showReviewDialog();


            }

        });


        // The zoom view is built on the application context rather than the activity.
        zoomImageView=new TouchImageView(this.getApplicationContext());


        ImageView imageView= (ImageView)findViewById(R.id.imageView);

        // The image loads asynchronously, and the view is then added at index 0 of the button's
        // parent, so it is drawn beneath the button while the layout stays.
        Glide.with(getApplicationContext()).load(getIntent().getStringExtra("url")).into(zoomImageView);
        zoomImageView.setMaxZoom(4f);
        zoomImageView.setBackgroundColor(Color.BLACK);
        ((ViewGroup) fab.getParent()).addView(zoomImageView, 0);


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.product_gallery_vote_view,menu);
        menu.findItem(R.id.chat);
        // The share item shows a review icon and, like chat, opens the review dialog.
        menu.findItem(R.id.share).setIcon(R.drawable.icon_review_red);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id=item.getItemId();
        switch (id) {

            case R.id.chat:

                showReviewDialog();

                break;

            case R.id.share:
                    showReviewDialog();


                break;

        }

        // Both cases fall through, so the result comes from the superclass.
        return super.onOptionsItemSelected(item);
    }
}
