/*
 * Shows one application's project title and the page count held in its duration field, and lets
 * the user fetch its file through the system DownloadManager or close the screen. The application
 * arrives as a Parcelable extra named applicationsModel, and every label and the download request
 * read from it. The window background is made transparent and the soft keyboard starts hidden.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;

public class VotingdownloadVoteEndActivity extends CommonActivity {
    private ImageButton downloadButton;
    ApplicationsModel applicationsModel;
    String membership;

    public VotingdownloadVoteEndActivity(){
        Handler handler = new Handler();
    }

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
        setContentView(R.layout.download_vote_end);
        FirebaseAuth.getInstance();
        // Callers must start this screen with the applicationsModel extra; with no extras at all
        // getExtras() returns null and this line throws.
        applicationsModel = (ApplicationsModel) getIntent().getExtras().getParcelable("applicationsModel");

        setTitle("");
        SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = pref1.edit();
        // Membership type is read from the MyPrefs preferences; it is null when it was never
        // saved.
        membership = pref1.getString("memberShip", null);
        if ("N".equalsIgnoreCase(membership)) {
        } else if ("P".equalsIgnoreCase(membership)) {
        }
        ((TextView) findViewById(R.id.line_one)).setText("Title: " + applicationsModel.getProjectTitle());
        TextView txtView=((TextView) findViewById(R.id.line_two));
        // For example, a duration of 12 reads "Download: 12 Pages".
        txtView.setText("Download: " + applicationsModel.getDuration() + " Pages");
        txtView.setVisibility(View.VISIBLE);
        final TextView loadingDialog=(TextView) findViewById(R.id.loading_dialog);
        downloadButton = findViewById(R.id.button_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap enqueues a new download of the external path, so repeated taps start
                // repeated downloads.
                DownloadManager downloadmanager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(applicationsModel.getExternalPath());
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // The system notification shows while the download runs and stays after it
                // completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The notification title is the project title and submitter joined by a dash, e.g.
                // Dawn and Crew give Dawn-Crew.
                String fileName = applicationsModel.getProjectTitle()+"-"+applicationsModel.getSubmitter();
                request.setTitle(fileName);
                Long refid = downloadmanager.enqueue(request);
            }
        });
        ((Button) findViewById(R.id.button_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
