/*
 * Dialog-styled screen for a downloadable submission. It shows the title and page count, queues
 * the file with the system DownloadManager, and takes a review through
 * DownloadReviewClickListener. The auth and application fields are package-visible because
 * DownloadReviewClickListener and DownloadReviewValueListener read them. The value listener
 * finishes this activity after a review is saved.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;

public class VotingdownloadActivity extends CommonActivity {

    /**
     * Its current user supplies the uid and display name for each review. A signed-in user is
     * assumed.
     */
    FirebaseAuth auth;
    Handler downloadHandler = new Handler();
    private ImageButton downloadButton;
    String membership;
    ApplicationsModel application;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.my_dialog_vote_download_project);
        auth = FirebaseAuth.getInstance();
        // The launching intent must carry the model under this key. Without extras, this line
        // throws.
        application = getIntent().getExtras().getParcelable("applicationsModel");

        setTitle("");
        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        membership = sharedpreferences.getString("memberShip", null);

        if ("N".equalsIgnoreCase(membership) || "P".equalsIgnoreCase(membership)) {

        }

        TextView titleText = findViewById(R.id.line_one);
        titleText.setText("Title: " + application.getProjectTitle());

        TextView totalPages = findViewById(R.id.line_two);
        // For this kind of submission, the model's duration field is shown as a page count.
        totalPages.setText("Download: " + application.getDuration() + " Pages");
        totalPages.setVisibility(View.VISIBLE);

        TextView loadingText = (TextView) findViewById(R.id.loading_dialog);

        downloadButton = (ImageButton) findViewById(R.id.button_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap enqueues a separate download, and the system performs the transfer.
                // VISIBILITY_VISIBLE_NOTIFY_COMPLETED shows a notification while it runs and after
                // it finishes. The notification title is the project title and the submitter
                // joined by a hyphen.
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(application.getExternalPath());
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setTitle(application.getProjectTitle() + "-" + application.getSubmitter());
                Long reference = downloadManager.enqueue(request);
            }
        });

        Button btnClose = (Button) findViewById(R.id.button_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without saving anything. A review is stored only through the OK button.
                finish();
            }
        });

        EditText feedbackText = (EditText) findViewById(R.id.feedback);
        RatingBar rateBar = (RatingBar) findViewById(R.id.ratingBar);
        Button btnOk = (Button) findViewById(R.id.buttonOk);
        // The listener keeps this activity, so the review flow can read auth and application and
        // finish the screen afterwards.
        btnOk.setOnClickListener(
                new DownloadReviewClickListener(this, feedbackText, rateBar));

    }
}
