/*
 * Translucent screen that shows a portfolio's title and artist name from the "portfolioModel"
 * extra. The download button hands samplePath to the system DownloadManager, and the close button
 * finishes the screen.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;

/**
 * Offers a portfolio's PDF sample (samplePath) for download through DownloadManager.
 */
public class PortfoliodownloadPdfActivity extends CommonActivity {
    PortfolioModel portfolioModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent window background lets the previous screen show around this layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.portfolio_download_pdf);
        portfolioModel = getIntent().getExtras().getParcelable("portfolioModel");
        setTitle("");
        TextView lineOne = findViewById(R.id.line_one);
        lineOne.setText("Profile Title: " + portfolioModel.getPortfolioTitle());
        TextView lineTwo = findViewById(R.id.line_two);
        lineTwo.setText("Artist Name: " + portfolioModel.getArtistName());

        ImageButton downloadButton = (ImageButton) findViewById(R.id.button_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // samplePath must be an http or https URL, such as a storage download URL;
                // DownloadManager.Request rejects other schemes with IllegalArgumentException.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(portfolioModel.getSamplePath()));
                // The notification stays after the download completes, so the user can open the
                // file from it.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The notification title is the profile id, a dash and the artist name, for
                // example "p7-A".
                request.setTitle(portfolioModel.getProfileId() + "-" + portfolioModel.getArtistName());
                // The download runs in the system service and continues after this screen closes.
                // No destination is set, so the service picks its default location.
                downloadManager.enqueue(request);
            }
        });

        Button closeButton = (Button) findViewById(R.id.button_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
