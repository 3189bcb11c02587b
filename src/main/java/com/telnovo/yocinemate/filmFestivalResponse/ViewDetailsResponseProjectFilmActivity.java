/*
 * An organizer screen that shows one film project submitted to a festival and lets the organizer
 * shortlist or reject it. onCreate reads parcelable models from the launching intent's extras,
 * fills the text views from the project model, downloads the project image from Firebase Storage,
 * and wires buttons that play the trailer or film, copy links, or contact the submitter. The
 * bottom navigation writes a status code under APPLICATIONS/<applicationId>/responseStatus in
 * Firebase Realtime Database, then opens the organizer account screen. Phone calls go through
 * callPhone, which on Android M and later may first ask for CALL_PHONE; onRequestPermissionsResult
 * then retries the call.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.exo.ExoPlayerFilmProjectActivity;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.myproject.MyProjectFilmModel;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.organizerAccount.MainOrganizerAccountFragmentActivity;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;
import com.telnovo.yocinemate.youTube.YouTubeMainFestivalActivity;
import com.telnovo.yocinemate.youTube.YouTubeTrailerActivity;
import debug.log.DebugLog;
import push.notification.sender.task.SendNotificationTask;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ViewDetailsResponseProjectFilmActivity  extends AppCompatActivity {

    /**
     * Filled from the intent extras in onCreate. The navigation listener passes
     * categoryFilterModel and applicationsModel on to the next screen and reads festivalModel only
     * for the shortlist notification text.
     */
    CategoryFilterModel categoryFilterModel;
    FestivalModel festivalModel;
    MyProjectFilmModel myProjectFilmModel;
    ApplicationsModel applicationsModel;
    /**
     * Stays visible until the image load ends, whether the download succeeds or fails, the temp
     * file can't be made, or there is no image path.
     */
    ProgressBar progressBar;
    /**
     * Names the child node written by Shortlist and Reject, so it must be read from the extras
     * before either navigation item is used.
     */
    String applicationId;

    /**
     * Created with the activity but only called after onCreate registers it, so it can rely on the
     * fields onCreate sets.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // The reference is looked up on every selection, including "View Details", which
            // doesn't use it.
            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
            DatabaseReference databaseReference = firebaseDatabase.getReference("APPLICATIONS");

            switch (item.getItemId()) {
                case R.id.one:

                    // "View Details" starts a fresh copy of this activity with the same extras.
                    Intent intentBack = new Intent(getApplicationContext(), ViewDetailsResponseProjectFilmActivity.class);
                    intentBack.putExtras(getIntent());
                    startActivity(intentBack);
                    return true;
                case R.id.two:
                    // The status write is asynchronous, and the screen moves on without waiting
                    // for it to complete.
                    databaseReference.child(applicationId).child("responseStatus").setValue("S");
                    Intent intent = new Intent(ViewDetailsResponseProjectFilmActivity.this, MainOrganizerAccountFragmentActivity.class);
                    CommonActivity.showLongToast(ViewDetailsResponseProjectFilmActivity.this, "Project Selected!");

                    // A notification is sent only when the submitter has a player id. The message
                    // adds festivalModel's name, so that extra must be present for the shortlist
                    // path.
                    if (!TextUtils.isEmpty(myProjectFilmModel.getFilmPlayerId())){
                        sendNotification(myProjectFilmModel.getFilmPlayerId(),"Congratulations! your project got shortlisted for the festival " + festivalModel.getFestivalName());
                    }
                    // Logged whether or not a notification was sent.
                    DebugLog.log("ProjectFilmModelFilmPlayerId" + myProjectFilmModel.getFilmPlayerId());

                    intent.putExtra("applicationsModel", applicationsModel);
                    intent.putExtra("categoryFilterModel", categoryFilterModel);
                    // Shortlist and Reject both pass the same "RE" tab value and the same two
                    // models.
                    intent.putExtra("actionTab", "RE");
                    ViewDetailsResponseProjectFilmActivity.this.startActivity(intent);

                    return true;


                case R.id.three:
                    // Rejection writes "R" and, unlike shortlisting, sends no notification.
                    databaseReference.child(applicationId).child("responseStatus").setValue("R");
                    Intent intent3 = new Intent(ViewDetailsResponseProjectFilmActivity.this, MainOrganizerAccountFragmentActivity.class);
                    CommonActivity.showLongToast(ViewDetailsResponseProjectFilmActivity.this, "Project Rejected!");

                    intent3.putExtra("applicationsModel", applicationsModel);
                    intent3.putExtra("categoryFilterModel", categoryFilterModel);
                    intent3.putExtra("actionTab", "RE");
                    ViewDetailsResponseProjectFilmActivity.this.startActivity(intent3);
                    return true;
            }
            // Any other item returns false, so the navigation view doesn't mark it as selected.
            return false;
        }

    };

    /**
     * The toolbar's up arrow acts the same as the system back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.response_project_film_display_activity);
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        //display backbutton
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // just above.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);

        // Read before any navigation item can be tapped, since the listener uses it as the
        // database key.
        applicationId = getIntent().getStringExtra("applicationId");


        // The three items are retitled and given new icons at runtime, so whatever the menu
        // resource declares for them is overridden here.
        Menu menu = navigation.getMenu();
        MenuItem menuItem2 = menu.findItem(R.id.one);
        menuItem2.setTitle("View Details");
        menuItem2.setIcon(R.drawable.icon_white_view);

        MenuItem menuItem3 = menu.findItem(R.id.two);
        menuItem3.setTitle("Shortlist");
        menuItem3.setIcon(R.drawable.icon_white_selected);

        MenuItem menuItem4 = menu.findItem(R.id.three);
        menuItem4.setTitle("Reject");
        menuItem4.setIcon(R.drawable.icon_white_rejected_closed);
        this.setTitle("Film Project Details");

        // Every model comes from this one Bundle. The keys must match the ones the launching
        // screen used, or the fields stay null.
        final Bundle bundle = getIntent().getExtras();
        categoryFilterModel = bundle.getParcelable("categoryFilterModel");
        festivalModel = bundle.getParcelable("festivalModel");
        DebugLog.log("festivalModel%S",festivalModel);
        applicationsModel = bundle.getParcelable("applicationsModel");
        DebugLog.log("applicationsModel%S",applicationsModel);
        myProjectFilmModel = bundle.getParcelable("myProjectFilmModel");

        TextView projectTitle = (TextView) findViewById(R.id.project_title);
        TextView projectType = (TextView) findViewById(R.id.project_type);
        TextView englishTitle = (TextView) findViewById(R.id.project_title_english);
        TextView projectGenre = (TextView) findViewById(R.id.project_genre);
        TextView projectDuration = (TextView) findViewById(R.id.project_duration);
        TextView projectLanguage = (TextView) findViewById(R.id.project_language);
        TextView projectSubtitle = (TextView) findViewById(R.id.project_subtitle);
        TextView projectShootingFormat = (TextView) findViewById(R.id.shooting_format);
        TextView projectCompletionDate = (TextView) findViewById(R.id.project_completion_date);
        TextView submitterTrailer = (TextView) findViewById(R.id.submitter_trailer);
        TextView submitterVideo = (TextView) findViewById(R.id.submitter_video);
        TextView directorName = (TextView) findViewById(R.id.director_name);
        TextView producerName = (TextView) findViewById(R.id.producer_name);
        TextView writerName = (TextView) findViewById(R.id.writer_name);
        TextView description = (TextView) findViewById(R.id.film_description);
        TextView address = (TextView) findViewById(R.id.submitter_address);
        TextView submitterName = (TextView) findViewById(R.id.submitter_name);

        // Every value shown comes from myProjectFilmModel, so that extra is required for the
        // screen to build at all.
        projectTitle.setText(myProjectFilmModel.getProjectTitle());
        projectType.setText(myProjectFilmModel.getType());
        englishTitle.setText(myProjectFilmModel.getEnglishTitle());
        projectGenre.setText(myProjectFilmModel.getGenre());
        projectDuration.setText(myProjectFilmModel.getDuration());
        projectLanguage.setText(myProjectFilmModel.getLanguage());
        projectSubtitle.setText(myProjectFilmModel.getSubtitle());
        projectShootingFormat.setText(myProjectFilmModel.getFormat());
        projectCompletionDate.setText(myProjectFilmModel.getCompletionDate());
        submitterTrailer.setText(myProjectFilmModel.getTrailer());
        submitterVideo.setText(myProjectFilmModel.getVideo());
        directorName.setText(myProjectFilmModel.getDirector());
        producerName.setText(myProjectFilmModel.getProducer());
        writerName.setText(myProjectFilmModel.getWriter());
        description.setText(myProjectFilmModel.getDescription());
        address.setText(myProjectFilmModel.getAddress());
        submitterName.setText(myProjectFilmModel.getName());

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        TextView trailer = (TextView) findViewById(R.id.button_dialog_trailer);

        trailer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty or null trailer shows a toast near the top instead, 130 px below the
                // top edge. Otherwise the whole model goes to the trailer player.
                if (!TextUtils.isEmpty(myProjectFilmModel.getTrailer())) {
                    Intent intent = new Intent(getApplicationContext(), YouTubeTrailerActivity.class);
                    intent.putExtra("myProjectFilmModel", myProjectFilmModel);
                    startActivity(intent);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Trailer not available", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 130);
                    toast.show();
                }
            }
        });


        Button copyTrailer = (Button) findViewById(R.id.copy_trailer);

        // The copy button is removed from the layout when there is no trailer, so its handler only
        // runs with a non-empty link.
        if (TextUtils.isEmpty(myProjectFilmModel.getTrailer())) {
            copyTrailer.setVisibility(View.GONE);
        }

        copyTrailer.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onClick(View v) {
                // The toast is shown before the clipboard write, so it appears even if the write
                // does not happen.
                Toast.makeText(getApplicationContext(), "Link Copied!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // "Link Copied!" is the clip's label. The copied text is the trailer string
                // itself.
                ClipData clip = ClipData.newPlainText("Link Copied!", myProjectFilmModel.getTrailer());
                clipboard.setPrimaryClip(clip);
            }
        });


        Button copyVideo = (Button) findViewById(R.id.copy_video);

        // Same rule as the trailer: no video link, no copy button.
        if (TextUtils.isEmpty(myProjectFilmModel.getVideo())) {
            copyVideo.setVisibility(View.GONE);
        }

        copyVideo.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Link Copied!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Link Copied!", myProjectFilmModel.getVideo());
                clipboard.setPrimaryClip(clip);
            }
        });


        final ImageView imageView = (ImageView) findViewById(R.id.imgView);
        // Captured once here, so the click handler and the download below both use the same path.
        final String imagePath = myProjectFilmModel.getImagePath();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ViewDetailsResponseProjectFilmActivity.this, ShowFullImagesActivity.class);
                intent.putExtra("url", imagePath);
                intent.putExtra("name", "abc");

                // The viewer gets the URL twice, as the "url" extra and inside this Document. The
                // Document's name is a single space and its description is empty.
                Document document = new Document();
                document.setName(" ");
                document.setImageUrl(imagePath);
                document.setDescription("");

                intent.putExtra("document", document);

                startActivity(intent);
            }
        });


        // Each of the three outcomes below hides the progress bar: success, failure, or the temp
        // file not being created.
        if (!TextUtils.isEmpty(imagePath)) {
            // Download the project image to a temp file, then show it
            StorageReference imageRef = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);

            try {
                // The image is fetched from Firebase Storage into a temp file in the app cache,
                // then decoded into a bitmap on success. If createTempFile throws, no download
                // starts and the spinner is hidden in the catch below.
                final File file = File.createTempFile("images", "jpg");
                // getFile writes the downloaded bytes into the temp file. The listeners below run
                // when the task finishes.
                FileDownloadTask storageTask = imageRef.getFile(file);
                storageTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // The file is decoded before it is deleted, because it is only needed
                        // until the bitmap is in memory. BitmapFactory.decodeFile returns null for
                        // data it can't decode, which leaves the ImageView empty.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        file.delete();
                        imageView.setImageBitmap(bitmap);
                        progressBar.setVisibility(View.GONE);
                    }
                });

                storageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // Deleting on failure as well means neither outcome leaves the temp file
                        // behind.
                        file.delete();
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }



        Button button = (Button) findViewById(R.id.button_dialog);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Playback order: an uploaded video path goes to the ExoPlayer screen first. Only
                // when that is empty is the video link checked.
                if (!TextUtils.isEmpty(myProjectFilmModel.getVideoUploadPath())) {
                    Intent intent = new Intent(getApplicationContext(), ExoPlayerFilmProjectActivity.class);
                    intent.putExtra("myProjectFilmModel", myProjectFilmModel);
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(myProjectFilmModel.getVideo()))
                        Toast.makeText(getApplicationContext(), "Video is not available", Toast.LENGTH_SHORT).show();
                    else {
                        String regExp = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
                        if (myProjectFilmModel.getVideo().matches(regExp)) {
                            Intent intent = new Intent(getApplicationContext(), YouTubeMainFestivalActivity.class);
                            intent.putExtra("myProjectFilmModel", myProjectFilmModel);
                            startActivity(intent);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "Invalid Url!", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 130);
                            toast.show();
                        }
                    }
                }
            }
        });


        Button submitternumber = (Button) findViewById(R.id.submitter_number);
        submitternumber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The number is read from the model at click time and passed to callPhone, which
                // may request permission first.
                callPhone(myProjectFilmModel.getNumber());

            }
        });

        // Read once at onCreate, so later changes to the model are not seen by the click handler.
        final String facebook = myProjectFilmModel.getFacebook();

        Button submitterFacebook = (Button) findViewById(R.id.submitter_facebook);

        submitterFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(facebook)) {
                    String url = facebook;
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else
                    Toast.makeText(getApplicationContext(), "Facebook not available", Toast.LENGTH_SHORT).show();
            }
        });

        final String twitter = myProjectFilmModel.getTwitter();

        Button submitterTwitter = (Button) findViewById(R.id.submitter_twitter);
        submitterTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(twitter)) {
                    String url = twitter;
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else
                    Toast.makeText(getApplicationContext(), "Twitter not available", Toast.LENGTH_SHORT).show();
            }
        });


        final String website = myProjectFilmModel.getWebsite();
        Button submitterWebsite = (Button) findViewById(R.id.submitter_website);

        submitterWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(website)) {
                    String url = website;
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else
                    Toast.makeText(getApplicationContext(), "Website not available", Toast.LENGTH_SHORT).show();
            }
        });


        final String email = myProjectFilmModel.getEmail();
        Button submitterEmail = (Button) findViewById(R.id.submitter_email);
        submitterEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed subject line put on every email draft from this screen.
                String subject = "Mail from Yo!Cinemate";
                // Only a null or empty address falls into the "not available" branch. The address goes into
                // a mailto: Uri, and the chooser lets the user pick the mail app.
                if (!TextUtils.isEmpty(email)) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                } else {
                    Toast.makeText(getApplicationContext(), "Email not available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button submitterWhatsApp = (Button) findViewById(R.id.submitter_whatsapp);
        submitterWhatsApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The package manager is needed below to check that WhatsApp can handle the link
                // before launching it.
                PackageManager packageManager = getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);
                try {
                    // The phone number is appended unencoded. The greeting is URL-encoded in
                    // UTF-8, so "Hello\n" becomes "Hello%0A" and spaces become "+", as in
                    // "Message+from+Yo%21Cinemate".
                    String url = "https://api.whatsapp.com/send?phone=" + myProjectFilmModel.getWhatsApp() + "&text=" + URLEncoder.encode("Hello\n" + "Message from Yo!Cinemate" + "\n\n", "UTF-8");
                    // Restricting the intent to one package means no other app or browser will
                    // open the link.
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));
                    // When WhatsApp isn't installed, nothing resolves and the tap does nothing,
                    // with no message shown.
                    if (i.resolveActivity(packageManager) != null) {
                        startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater m = getMenuInflater();
        // The shared "home" menu is reused, with its help item hidden on this screen.
        m.inflate(R.menu.home, menu);
        MenuItem help = menu.findItem(R.id.help);
        help.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        switch (mi.getItemId()) {
            // This is the app's own home item, not the toolbar's up arrow, which
            // onSupportNavigateUp handles.
            case R.id.home: {
                Intent i = new Intent(this, IndexActivity.class);
                startActivity(i);
                // finish() removes this screen, so back from the index screen doesn't return here.
                finish();
                return true;
            }
            case R.id.add: {
                // Opens the festival creation form and closes this details screen.
                startActivity(new Intent(this, CreateFestFormActivity.class));
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(mi);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 100 is the request code callPhone passes to requestPermissions, so only that request is
        // handled here.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The retry reads the number from the model again, the same value the call button
                // passed.
                callPhone(myProjectFilmModel.getNumber());
            } else {
                Toast.makeText(this, "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Below Android M, CALL_PHONE is granted at install time, so the call starts at once. From M
     * on, a missing grant triggers a request, and the call is then made from
     * onRequestPermissionsResult.
     */
    private void callPhone(String number) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Built even when the permission is already granted, but only used for the request.
            String[] PERMISSIONS = {
                    Manifest.permission.CALL_PHONE
            };
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(PERMISSIONS, 100);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL dials straight away without showing the dialer first, which is why
                // the runtime permission is needed.
                intent.setData(Uri.parse("tel:" + number));
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        }
    }

    /**
     * Wraps the single player id and message into one-element lists and gives both to a new
     * SendNotificationTask. Each call creates its own task instance.
     */
    public void sendNotification(String player_Id, String message) {

        ArrayList<String> playerIds = new ArrayList<>();
        playerIds.add(player_Id);

        ArrayList<String> mszList = new ArrayList<>();
        mszList.add(message);

        new SendNotificationTask().execute(playerIds, mszList);
    }
}
