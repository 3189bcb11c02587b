/*
 * Shows a screen with a toolbar whose up arrow acts as back, and on creation opens the system
 * chooser with a plain-text recommendation message and store link so the user can send it through
 * another app.
 */
package com.telnovo.yocinemate.share;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.yocinemate.R;

public class ShareAppActivity extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses back handling, so it returns to whichever screen launched this one
        // rather than to a fixed parent.
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_shareapp);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        Intent intent = getIntent();
        Bundle bundleObject = intent.getExtras();

        // Any exception while building or launching the chooser is only logged, and the screen
        // stays open without the share sheet.
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Yo Cinemate ");
            String shareMessage="\nHello,\n\nI am Recommending Yo!Cinemate App for all multimedia support for films, projects and advertisements. It provides excellent opportunities to artists and filmmakers.\n\n";
            shareMessage=shareMessage + "https://play.google.com/store/apps/details?id=com.telnovo.yocinemate" ;
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // Wrapping the send intent in a chooser makes the system list the apps that accept
            // text/plain sends, under the given title.
            startActivity(Intent.createChooser(shareIntent, "Share With"));
        } catch(Exception e) {
            e.printStackTrace();
        }


    }
}
