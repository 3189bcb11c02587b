/*
 * Shows one festival's details from a FestivalModel passed in the intent. onCreate fills a fixed
 * set of text views, turns the one-letter status code into a word, and loads the festival image
 * from Firebase Storage through a temporary file. The progress bar is hidden on success, on
 * failure, on a temp-file error, or when there is no image path. The two buttons and the image
 * forward the same festival or image path to the category list, the edit form and the full-image
 * screen. The options menu jumps home or to a new festival form and finishes this screen.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.File;
import java.io.IOException;

public class ViewOrganizerFilmFestivalActivity extends AppCompatActivity {

    private static final String[] CALL_PERMISSIONS = {"android.permission.CALL_PHONE"};
    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};

    ProgressBar progressBar;
    ImageView imageView;
    FestivalModel festival;

    @Override
    public boolean onSupportNavigateUp() {
        // Up returns to whichever screen launched this one, as system back does.
        onBackPressed();
        return  true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_film_festival_display_activity);
        Toolbar t = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(t);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Festival Details");
        // The launching intent must carry a FestivalModel under "festivalModel". The code below
        // dereferences it with no null check, so a missing extra makes onCreate throw.
        festival = getIntent().getExtras().getParcelable("festivalModel");
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        TextView film_title = (TextView) findViewById(R.id.film_title);
        // Each field is copied as the model holds it; nothing is formatted or validated here.
        film_title.setText(festival.getFestivalName());
        TextView opening_date = (TextView) findViewById(R.id.opening_date);
        opening_date.setText(festival.getOpeningDate());
        TextView closing_date = (TextView) findViewById(R.id.closing_date);
        closing_date.setText(festival.getClosingDate());
        TextView event_date = (TextView) findViewById(R.id.event_date);
        event_date.setText(festival.getEventDate());
        TextView organizer_name = (TextView) findViewById(R.id.organizer_name);
        organizer_name.setText(festival.getOrganizerName());
        TextView organizer_number = (TextView) findViewById(R.id.organizer_number);
        organizer_number.setText(festival.getOrganizerNumber());
        TextView organizer_email = (TextView) findViewById(R.id.organizer_email);
        organizer_email.setText(festival.getOrganizerEmail());
        TextView organizer_address = (TextView) findViewById(R.id.organizer_address);
        organizer_address.setText(festival.getOrganizerAddress());
        TextView event_location = (TextView) findViewById(R.id.event_location);
        event_location.setText(festival.getEventLocation());
        TextView total_ticket = (TextView) findViewById(R.id.total_ticket);
        total_ticket.setText(festival.getTotalTicket());
        TextView ticket_cost = (TextView) findViewById(R.id.ticket_cost);
        ticket_cost.setText(festival.getTicketCost());
        TextView country = (TextView) findViewById(R.id.country);
        country.setText(festival.getCountry());
        TextView event_pin_code = (TextView) findViewById(R.id.event_pin_code);
        event_pin_code.setText(festival.getPinCode());
        TextView event_description = (TextView) findViewById(R.id.event_description);
        event_description.setText(festival.getDescription());
        TextView organizer_facebook = (TextView) findViewById(R.id.organizer_facebook);
        organizer_facebook.setText(festival.getOrganizerFacebook());
        TextView organizer_twitter = (TextView) findViewById(R.id.organizer_twitter);
        organizer_twitter.setText(festival.getOrganizerTwitter());
        TextView organizer_website = (TextView) findViewById(R.id.organizer_website);
        organizer_website.setText(festival.getOrganizerWebsite());
        TextView organizer_whatsapp = (TextView) findViewById(R.id.organizer_whatsapp);
        organizer_whatsapp.setText(festival.getOrganizerWhatsApp());
        TextView voting = (TextView) findViewById(R.id.voting);
        voting.setText(festival.getNeedVoting());
        TextView voting_date = (TextView) findViewById(R.id.voting_date);
        voting_date.setText(festival.getVotingDate());
        TextView voting_end_date = (TextView) findViewById(R.id.voting_end_date);
        voting_end_date.setText(festival.getVotingEndDate());
        final TextView status = (TextView) findViewById(R.id.status);

        TextView event_guests = (TextView) findViewById(R.id.event_guests);
        event_guests.setText(festival.getFestivalGuests());
        TextView event_jury = (TextView) findViewById(R.id.event_jury);
        event_jury.setText(festival.getFestivalJury());
        TextView event_awards = (TextView) findViewById(R.id.event_awards);
        event_awards.setText(festival.getFestivalAwards());
        TextView achievements = (TextView) findViewById(R.id.achievements);
        achievements.setText(festival.getFestivalAchievements());
        TextView event_terms = (TextView) findViewById(R.id.event_terms);
        event_terms.setText(festival.getFestivalTerms());
        Button category_list = (Button) findViewById(R.id.category_list);
        category_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same festival is handed on under the same key this screen reads it from.
                Intent intent = new Intent(getApplicationContext(), ListCategoryActivity.class);
                intent.putExtra("festivalModel",festival);
                startActivity(intent);
            }
        });


        // Fields are filled only in onCreate, so changes saved in the edit form show here only
        // after this activity is created again.
        Button edit_festival =(Button) findViewById(R.id.edit_festival);
        edit_festival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), EditFestivalFormActivity.class);
                intent.putExtra("festivalModel",festival);
                startActivity(intent);
            }
        });


        imageView = (ImageView) findViewById(R.id.imgView);
        final String imagePath = festival.getImagePath();
        // With no image path there is nothing to download, so the spinner is hidden at once and
        // the image view keeps its layout default.
        if(imagePath != null) {
            StorageReference r = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
            try {
                // The download goes to a new temp file in the cache directory, named with prefix
                // "images" and suffix "jpg" (no dot). The file is deleted once the download
                // finishes.
                final File localFile = File.createTempFile("images", "jpg");
                StorageTask<FileDownloadTask.TaskSnapshot> task =
                        r.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                            // Firebase Task listeners added without an executor run on the main
                            // thread, which lets them touch imageView and progressBar directly.
                            @Override
                            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                // The bitmap is decoded fully before the file is deleted.
                                // decodeFile yields null for an unreadable image, and
                                // setImageBitmap(null) then clears the view.
                                Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                                localFile.delete();
                                imageView.setImageBitmap(bitmap);

                                progressBar.setVisibility(View.GONE);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception exception) {

                                // On failure the temp file is still removed and the image view is
                                // left as it was.
                                localFile.delete();
                                progressBar.setVisibility(View.GONE);
                            }
                        });
            } catch (IOException e) {
                // If the temp file cannot be created, no download starts and the spinner is
                // hidden here.
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        }else{
            progressBar.setVisibility(View.GONE);
        }


        // The listener is set even when imagePath is null; in that case the full-image screen
        // receives a null url and a null document image URL.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ViewOrganizerFilmFestivalActivity.this, ShowFullImagesActivity.class);
                i.putExtra("url",imagePath);
                i.putExtra("name","abc");

                // The Document carries the same path as the url extra, with a single-space name
                // and an empty description.
                Document document = new Document();
                document.setName(" ");
                document.setImageUrl(imagePath);
                document.setDescription("");

                i.putExtra("document",document);
                startActivity(i);
            }
        });


        // Switching on a String calls hashCode on it, so a null status throws. A code other than
        // P, A, R or D leaves the status view with its layout text.
        switch (festival.getStatus()){

            case "P":
                status.setText("Pending");
                break;

            case "A":
                status.setText("Approved");
                break;

            case "R":
                status.setText("Rejected");
                break;

            case "D":
                status.setText("Deactivated");
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        // The shared home menu is reused with its help item hidden.
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both home and add start a new screen and finish this one, so back from there does not
        // return here.
        if (id == R.id.home) {
            Intent intent = new Intent(ViewOrganizerFilmFestivalActivity.this, IndexActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        else if (id == R.id.add) {
            Intent intent = new Intent(ViewOrganizerFilmFestivalActivity.this, CreateFestFormActivity.class);
            startActivity(intent);
            finish();
            return true;
        }


        // Other items, including the toolbar's up arrow, go to the superclass, which routes the
        // arrow to onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }


}
