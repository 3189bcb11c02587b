/*
 * Shows one music or song project submitted to a festival and lets the organizer shortlist or
 * reject it. onCreate reads parcelable models from the launching intent and fills read-only text
 * views. It downloads the cover image from Firebase Storage into a temp file and wires buttons
 * that open the audio player, the video player, the dialer, web pages, email and a messaging app.
 * The bottom navigation listener writes the decision under applicationId in the APPLICATIONS node
 * of the Realtime Database, may push a notification to the submitter, and returns to the organizer
 * screen. The listener and the permission callback read fields that onCreate sets, so they only
 * work after onCreate has run.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.Manifest;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.firebase.storage.StorageTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.myproject.MyProjectMusicAudioPlayActivity;
import com.telnovo.yocinemate.myproject.MyProjectMusicModel;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.organizerAccount.MainOrganizerAccountFragmentActivity;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;
import com.telnovo.yocinemate.youTube.YouTubeMainFestivalMusicActivity;
import push.notification.sender.task.SendNotificationTask;
import debug.log.DebugLog;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ViewDetailsResponseProjectMusicActivity extends AppCompatActivity {

    /**
     * Hidden once the cover image download succeeds or fails, or right away when the project has
     * no image path.
     */
    ProgressBar progressBar;
    /**
     * Required: onCreate dereferences it with no null check, so the launching intent must carry a
     * "myProjectMusicModel" parcelable.
     */
    MyProjectMusicModel projectMusicModel;



    /**
     * This and the next two models are not shown on screen; they are passed on to the organizer
     * screen after a shortlist or reject.
     */
    CategoryFilterModel categoryFilterModel;
    FestivalModel festivalModel;
    ApplicationsModel applicationsModel;


    /**
     * Read from its own string extra rather than from the parcelables; the navigation listener
     * uses it as the child key under APPLICATIONS.
     */
    String applicationId;

    // Unused permission arrays
    static {
        (new String[1])[0] = "android.permission.CALL_PHONE";
        (new String[1])[0] = "android.permission.ACCESS_FINE_LOCATION";
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Lets the audio button start the player again after returning from it.
        findViewById(R.id.button_audio_dialog).setClickable(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar Up arrow act like Back, returning to whichever screen opened this one.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.response_project_music_display_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);


        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // navigationListener is a field initialized before onCreate runs; its lambda reads fields
        // only when an item is tapped, so registering it here is fine.
        navigation.setOnNavigationItemSelectedListener(navigationListener);

        applicationId=getIntent().getStringExtra("applicationId");

        // The three generic menu items are relabeled at runtime; navigationListener treats ids
        // one, two and three as view, shortlist and reject.
        Menu menu = navigation.getMenu();
        MenuItem actionItem = menu.findItem(R.id.one);
        actionItem.setTitle("View Details");
        actionItem.setIcon(R.drawable.icon_white_view);

        MenuItem profileItem = menu.findItem(R.id.two);
        profileItem.setTitle("Shortlist");
        profileItem.setIcon(R.drawable.icon_white_selected);

        MenuItem settingsItem = menu.findItem(R.id.three);
        settingsItem.setTitle("Reject");
        settingsItem.setIcon(R.drawable.icon_white_rejected_closed);

        setTitle("Music/Song Project Details");




        // getExtras returns null for an intent with no extras, and the next lines call it without
        // checking.
        Bundle extras = getIntent().getExtras();


        categoryFilterModel = extras.getParcelable("categoryFilterModel");
        projectMusicModel = extras.getParcelable("myProjectMusicModel");
        festivalModel=extras.getParcelable("festivalModel");

        DebugLog.log("festivalModel%S",festivalModel);

        applicationsModel=extras.getParcelable("applicationsModel");



        DebugLog.log("myProjectMusicModelMusicViewDetails" + projectMusicModel);


        TextView projectTitle = (TextView) findViewById(R.id.project_title);
        // The same pattern repeats below: each getter's value goes straight into its view, and a
        // null value shows as empty text.
        projectTitle.setText(projectMusicModel.getProjectTitle());

        TextView projectMusicType = (TextView) findViewById(R.id.project_music_type);
        projectMusicType.setText(projectMusicModel.getProjectType());

        TextView submitterName = (TextView) findViewById(R.id.submitter_name);
        submitterName.setText(projectMusicModel.getName());

        TextView projectTitleEnglish = (TextView) findViewById(R.id.project_title_english);
        projectTitleEnglish.setText(projectMusicModel.getEnglishTitle());

        TextView projectDuration = (TextView) findViewById(R.id.project_duration);
        projectDuration.setText(projectMusicModel.getDuration());

        TextView projectLanguage = (TextView) findViewById(R.id.project_language);
        projectLanguage.setText(projectMusicModel.getLanguage());

        TextView projectCompletionDate = (TextView) findViewById(R.id.project_completion_date);
        projectCompletionDate.setText(projectMusicModel.getCompletionDate());

        TextView youtubeLink = (TextView) findViewById(R.id.submitter_video);
        youtubeLink.setText(projectMusicModel.getVideo());

        TextView directorMusic = (TextView) findViewById(R.id.director_music);
        directorMusic.setText(projectMusicModel.getDirector());

        TextView projectMusicProducer = (TextView) findViewById(R.id.producer_music);
        projectMusicProducer.setText(projectMusicModel.getProducer());

        TextView lyricsWriter = (TextView) findViewById(R.id.lyrics_writer);
        lyricsWriter.setText(projectMusicModel.getLyricist());

        TextView musicSinger = (TextView) findViewById(R.id.music_singer);
        musicSinger.setText(projectMusicModel.getSinger());

        TextView musicDescription = (TextView) findViewById(R.id.music_description);
        musicDescription.setText(projectMusicModel.getDetail());

        TextView submitterAddress = (TextView) findViewById(R.id.submitter_address);
        submitterAddress.setText(projectMusicModel.getAddress());


        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        Button toCopy = (Button)findViewById(R.id.copy_video);
        // TextUtils.isEmpty covers both null and "", so the copy button is hidden for either.
        if (TextUtils.isEmpty(projectMusicModel.getVideo())){
            toCopy.setVisibility(View.GONE);
        }
        toCopy.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                Toast.makeText(getApplicationContext(), "Link Copied!",
                        Toast.LENGTH_SHORT).show();

                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label reuses the toast text; only the video link itself goes onto the
                // clipboard.
                android.content.ClipData clip = android.content.ClipData.newPlainText("Link Copied!",projectMusicModel.getVideo());
                clipboard.setPrimaryClip(clip);
            }
        });



        Button audioDialog = (Button) findViewById(R.id.button_audio_dialog);
        audioDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null audio path keeps the button active and only shows a toast near
                // the top of the screen.
                if (TextUtils.isEmpty(projectMusicModel.getAudioPath())) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Audio file not available", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 130);
                    toast.show();
                }
                else {
                    // The button stays disabled until this screen resumes, when onResume makes it
                    // clickable again.
                    audioDialog.setClickable(false);
                    audioDialog.setBackground(getResources().getDrawable(R.drawable.icon_yellow_play));

                    Intent intent = new Intent(
                            getApplicationContext(),
                            MyProjectMusicAudioPlayActivity.class);
                    // The player gets the whole model and reads the audio path from it.
                    intent.putExtra("myProjectMusicModel", projectMusicModel);
                    startActivity(intent);
                }
            }
        });

        final ImageView imageView = (ImageView) findViewById(R.id.imgView);

        final String imagePath = projectMusicModel.getImagePath();

        // display full screen image
        final String FULL_IMAGE = imagePath;
        // The viewer gets the same path as both the "url" extra and the Document image URL, even
        // when the path is null.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ViewDetailsResponseProjectMusicActivity.this,
                        ShowFullImagesActivity.class);
                i.putExtra("url", FULL_IMAGE);
                i.putExtra("name", "abc");

                Document document = new Document();
                document.setName(" ");
                document.setImageUrl(FULL_IMAGE);
                document.setDescription("");


                i.putExtra("document", document);
                startActivity(i);
            }
        });




        // Without an image path there is nothing to download, so only the spinner is hidden.
        if(!TextUtils.isEmpty(imagePath)) {
            StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);

            try {
                // The temp file goes in the app's cache directory and is deleted once the download
                // finishes.
                final File file = File.createTempFile("images", "jpg");
                StorageTask storageTask = storageReference.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // decodeFile returns null if the bytes are not a decodable image, and
                        // setImageBitmap(null) then leaves the view empty.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        imageView.setImageBitmap(bitmap);
                        file.delete();
                        progressBar.setVisibility(View.GONE);
                    }
                });
                // On a failed download only the spinner is hidden; the view keeps whatever its
                // layout shows.
                storageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        file.delete();
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } catch (IOException ex) {
                // This only catches temp file creation failures, and on that path the spinner
                // is hidden here.
                ex.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }






        Button watchDialog = (Button) findViewById(R.id.button_dialog);
        watchDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(projectMusicModel.getVideo())) {
                    Toast toast = Toast.makeText(getApplicationContext(), "YouTube link not available", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                    toast.show();
                }
                else if (!projectMusicModel.getVideo().isEmpty() && projectMusicModel.getVideo().matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {
                    Intent intent = new Intent(
                            getApplicationContext(),
                            YouTubeMainFestivalMusicActivity.class);
                    intent.putExtra("myProjectMusicModel", projectMusicModel);
                    startActivity(intent);
                }else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Invalid Url!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 130);
                    toast.show();
                }
            }
        });

        // Only one of the two play buttons is shown. With audio "" and video "youtu.be/a", only
        // watch is visible. In every other case audio is visible, including when both are empty,
        // and its click then shows the "not available" toast.
        if (TextUtils.isEmpty(projectMusicModel.getAudioPath()) && !TextUtils.isEmpty(projectMusicModel.getVideo())) {
            watchDialog.setVisibility(View.VISIBLE);
            audioDialog.setVisibility(View.GONE);
        } else {
            watchDialog.setVisibility(View.GONE);
            audioDialog.setVisibility(View.VISIBLE);
        }


        // buttons
        Button contactNumber = (Button) findViewById(R.id.submitter_number);  // call submitter on number
        contactNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View click) {
                // makeCall may only request the permission, in which case the call is placed later
                // from onRequestPermissionsResult.
                makeCall(projectMusicModel.getNumber());

            }

        });



        final String facebook = projectMusicModel.getFacebook();
        Button contactFacebook = (Button) findViewById(R.id.submitter_facebook);  // open Facebook
        contactFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View contact) {
                if (TextUtils.isEmpty(facebook)) {
                    Toast.makeText(getApplicationContext(), "Facebook not available",
                            Toast.LENGTH_SHORT).show();

                }

                else {

                    String url = facebook;
                    if (!facebook.startsWith("http://") && !facebook.startsWith("https://"))
                        url = "http://" + facebook;
                    Uri uri = Uri.parse(url);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(likeIng);



                }
            }

        });



        final String twitter = projectMusicModel.getTwitter();
        Button contactTwitter = (Button) findViewById(R.id.submitter_twitter);     // open Twitter
        contactTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View contact) {
                if (TextUtils.isEmpty(twitter)) {
                    Toast.makeText(getApplicationContext(), "Twitter not available",
                            Toast.LENGTH_SHORT).show();

                }

                else {

                    String url = twitter;
                    if (!twitter.startsWith("http://") && !twitter.startsWith("https://"))
                        url = "http://" + twitter;
                    Uri uri = Uri.parse(url);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(likeIng);

                }
            }

        });


        final String website = projectMusicModel.getWebsite();
        Button contactWebsite = (Button) findViewById(R.id.submitter_website);      // open Website
        contactWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View contact) {
                if (TextUtils.isEmpty(website)) {
                    Toast.makeText(getApplicationContext(), "Website not available",
                            Toast.LENGTH_SHORT).show();

                }

                else {

                    String url = website;
                    if (!website.startsWith("http://") && !website.startsWith("https://"))
                        url = "http://" + website;
                    Uri uri = Uri.parse(url);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(likeIng);


                }
            }

        });


        final String email = projectMusicModel.getEmail();
        Button contactEmail = (Button) findViewById(R.id.submitter_email);       // submitter on Email
        contactEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View contactByEmail) {

                // A null or empty address counts as missing here.
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), "Email not available",
                            Toast.LENGTH_SHORT).show();
                }

                else {

                    // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
                    // email.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", email,null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Yo!Cinemate");
                    startActivity(Intent.createChooser(intent, "Choose an Email client :"));

                }

            }
        });


        final Button contactWhatsApp = (Button)findViewById(R.id.submitter_whatsapp); // WhatsApp submitter
        contactWhatsApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View contactViaWhatsApp) {

                PackageManager packageManager = getPackageManager();
                Intent launchWhatsApp = new Intent(Intent.ACTION_VIEW);
                try {
                    // The message text is URL-encoded ("Hello\nMessage" becomes "Hello%0AMessage",
                    // and spaces become "+"), but the phone number is appended as it is.
                    String url = "https://api.whatsapp.com/send?phone="
                            + projectMusicModel.getWhatsapp() + "&text="
                            + URLEncoder.encode("Hello\nMessage from Yo!Cinemate" +
                            "\n\n","UTF-8");
                    // Pinning the package limits the intent to one app; when resolveActivity finds
                    // nothing the tap silently does nothing.
                    launchWhatsApp.setPackage("com.whatsapp");
                    launchWhatsApp.setData(Uri.parse(url));
                    if (launchWhatsApp.resolveActivity(packageManager) != null) {
                        startActivity(launchWhatsApp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

    }


    /**
     * Handles the bottom bar: view reopens this screen, while shortlist and reject record the
     * decision and go back to the organizer screen.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = item -> {
        DatabaseReference applicationsReference= FirebaseDatabase.getInstance().getReference("APPLICATIONS");

        switch (item.getItemId()) {

            case R.id.one:
                // Starts a new instance of this screen with the same extras.
                Intent intent = new Intent(getApplicationContext(), ViewDetailsResponseProjectMusicActivity.class);
                intent.putExtras(getIntent());

                startActivity(intent);
                return true;

            case R.id.two:
                // setValue runs asynchronously; the code does not wait for the write to finish
                // before navigating away.
                applicationsReference.child(applicationId).child("responseStatus").setValue("S");


                Intent intent1=new Intent(ViewDetailsResponseProjectMusicActivity.this, MainOrganizerAccountFragmentActivity.class);
                CommonActivity.showLongToast(ViewDetailsResponseProjectMusicActivity.this,"Project Selected!");


                // A notification is sent only when the submitter has a player id, and the message
                // uses festivalModel, which must be non-null here.
                if(!TextUtils.isEmpty(projectMusicModel.getMusicPlayerId())){
                    sendPushNotification(projectMusicModel.getMusicPlayerId(),"Congratulations! your project got shortlisted for the festival "+festivalModel.getFestivalName());

                }

                intent1.putExtra("applicationsModel", applicationsModel);
                intent1.putExtra("categoryFilterModel", categoryFilterModel);
                intent1.putExtra("festivalModel",festivalModel);
                // Shortlist and reject pass the same three models and the same "RE" tab value, so
                // the organizer screen opens the same way after either action.
                intent1.putExtra("actionTab","RE");

                startActivity(intent1);



                return true;

            case R.id.three:
                // Same write path as shortlist, but with "R" as the status and no notification to
                // the submitter.
                applicationsReference.child(applicationId).child("responseStatus").setValue("R");


                Intent intent2=new Intent(ViewDetailsResponseProjectMusicActivity.this, MainOrganizerAccountFragmentActivity.class);
                CommonActivity.showLongToast(ViewDetailsResponseProjectMusicActivity.this,"Project Rejected!");
                intent2.putExtra("applicationsModel", applicationsModel);
                intent2.putExtra("categoryFilterModel", categoryFilterModel);
                intent2.putExtra("festivalModel",festivalModel);
                intent2.putExtra("actionTab","RE");


                startActivity(intent2);

                return true;

        }
        // Returning false for any other id tells the bottom bar not to mark the item as selected.
        return false;
    };




    /**
     * Reuses the shared home menu and hides only its help item.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // finish removes this screen from the back stack, so Back from the form does not
            // return here.
            case R.id.add:
                Intent first = new Intent(ViewDetailsResponseProjectMusicActivity.this,CreateFestFormActivity.class);
                startActivity(first);
                finish();
                return true;

            // This is the app's own R.id.home, not android.R.id.home, so the toolbar Up arrow does
            // not reach this case and is handled by onSupportNavigateUp instead.
            case R.id.home:
                startActivity(new Intent(this, IndexActivity.class));
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        // 100 is the request code makeCall passes, so only the call permission prompt is handled
        // here.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once permission is granted, the call is retried with the same model number that
                // made the first attempt ask for permission.
                makeCall(projectMusicModel.getNumber());

            } else {
                Toast.makeText(this, "Sorry!!! Permission Denied",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }



    /**
     * Before API 23 the permission is granted at install time, so the call starts directly; from
     * API 23 on it is checked at runtime.
     */
    private void makeCall(String number) { // call the given number, asking for permission first if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                // requestPermissions returns at once; the user's answer arrives later in
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        100); // request for call access to perform call action

            } else {

                Intent phone_intent = new Intent(Intent.ACTION_CALL);
                // The number is concatenated as it is, so a null number produces "tel:null".
                phone_intent.setData(Uri.parse("tel:" + number));
                startActivity(phone_intent);

            }


        } else {
            Intent phone_intent = new Intent(Intent.ACTION_CALL);
            phone_intent.setData(Uri.parse("tel:" + number));
            startActivity(phone_intent);

        }
    }


    /**
     * Sends one message to one device: each list holds one entry, and the id and message sit at
     * the same index.
     */
    public void sendPushNotification(String id, String message){

        ArrayList<String> deviceArray=new ArrayList<>();
        deviceArray.add(id);


        ArrayList<String> messageArray=new ArrayList<>();
        messageArray.add(message);

        SendNotificationTask sendNotification=new SendNotificationTask();
        sendNotification.execute(deviceArray,messageArray);


    }

}
