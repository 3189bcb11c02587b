/*
 * Shows the full details of one music or song project submitted to a festival and lets an
 * organizer shortlist or reject it. onCreate reads the project, festival, filter and application
 * models from the launching Intent, fills the text views, downloads the cover image from Firebase
 * Storage and wires the buttons for audio, YouTube, calling, social links, email and WhatsApp. The
 * bottom navigation writes a response status into the APPLICATIONS node and returns to the
 * organizer screen, carrying the same models. Calling goes through callNumber, which may ask for
 * CALL_PHONE and then resumes in onRequestPermissionsResult under request code 100.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import static android.Manifest.permission.CALL_PHONE;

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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

/**
 * Holds the models it received as fields, so the click listeners and the navigation handler
 * created in onCreate can read them later and pass them on to the next screens.
 */
public class ViewDetailsResponseSortedProjectMusicActivity extends AppCompatActivity {

    /**
     * Not shown on this screen; it is read from the extras only so it can be forwarded to the
     * organizer screen after a shortlist or reject.
     */
    CategoryFilterModel categoryFilterModel;
    FestivalModel festivalModel;
    /**
     * Source of every displayed value and button target; onCreate dereferences it with no null
     * check, so the launching Intent must supply it under "myProjectMusicModel".
     */
    MyProjectMusicModel projectMusicModel;
    ApplicationsModel applicationsModel;
    /**
     * Key of the application node whose responseStatus the shortlist and reject actions overwrite.
     */
    String applicationKey;

    /**
     * Stays visible until the cover image download ends either way, or is hidden at once when
     * there is no image path.
     */
    ProgressBar progressBar;

    /**
     * Each bottom navigation item returns true so the item is shown as selected; an unknown id
     * returns false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Looked up once before the switch because both the shortlist and reject branches
            // write under the same node.
            DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference("APPLICATIONS");
            switch (item.getItemId()) {
                case R.id.one:
                    // The first item starts a new instance of this screen with the same extras.
                    Intent intentDetails = new Intent(getApplicationContext(), ViewDetailsResponseSortedProjectMusicActivity.class);
                    intentDetails.putExtras(getIntent());
                    startActivity(intentDetails);
                    return true;
                case R.id.two:

                    // Status "S" marks the application as shortlisted; the write is started
                    // asynchronously and the next screen opens without waiting for it to finish.
                    dbRef.child(applicationKey).child("responseStatus").setValue("S");
                    Intent intentShortlist = new Intent(ViewDetailsResponseSortedProjectMusicActivity.this, MainOrganizerAccountFragmentActivity.class);
                    CommonActivity.showLongToast(ViewDetailsResponseSortedProjectMusicActivity.this, "Project Selected!");
                    // The push message is sent only when the project has a music player id; with
                    // an empty or null id the shortlist still happens, just without a
                    // notification.
                    if (!TextUtils.isEmpty(projectMusicModel.getMusicPlayerId()))
                        sendNotification(projectMusicModel.getMusicPlayerId(), "Congratulations! your project got shortlisted for the festival " + festivalModel.getFestivalName());
                    intentShortlist.putExtra("applicationsModel", applicationsModel);
                    intentShortlist.putExtra("categoryFilterModel", categoryFilterModel);
                    intentShortlist.putExtra("festivalModel", festivalModel);
                    // Both branches pass actionTab "RE" along with the three models, so the
                    // organizer screen gets the same arguments whether the project was accepted or
                    // rejected.
                    intentShortlist.putExtra("actionTab", "RE");
                    startActivity(intentShortlist);
                    return true;
                case R.id.three:
                    // Status "R" marks the application as rejected; unlike shortlisting, no
                    // notification goes to the submitter.
                    dbRef.child(applicationKey).child("responseStatus").setValue("R");
                    Intent intentReject = new Intent(ViewDetailsResponseSortedProjectMusicActivity.this, MainOrganizerAccountFragmentActivity.class);
                    CommonActivity.showLongToast(ViewDetailsResponseSortedProjectMusicActivity.this, "Project Rejected!");
                    intentReject.putExtra("applicationsModel", applicationsModel);
                    intentReject.putExtra("categoryFilterModel", categoryFilterModel);
                    intentReject.putExtra("festivalModel", festivalModel);
                    intentReject.putExtra("actionTab", "RE");
                    startActivity(intentReject);
                    return true;
            }
            return false;
        }
    };


    /**
     * The toolbar's up arrow behaves exactly like the system back button, returning to whatever
     * screen launched this one.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.response_project_music_sorted_display_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The up arrow enabled here reaches onSupportNavigateUp, not onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Music/Song Project Details");
        ((BottomNavigationView) findViewById(R.id.navigation)).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        Bundle extras = getIntent().getExtras();

        // All four models are read as Parcelables under fixed keys; callers must use these exact
        // key names or the fields stay null.
        categoryFilterModel = extras.getParcelable("categoryFilterModel");
        projectMusicModel = extras.getParcelable("myProjectMusicModel");
        festivalModel = extras.getParcelable("festivalModel");
        DebugLog.log("festivalModel%S", festivalModel);
        applicationsModel = extras.getParcelable("applicationsModel");
        applicationKey = getIntent().getStringExtra("applicationId");


        TextView projectname = (TextView) findViewById(R.id.project_title);
        projectname.setText(projectMusicModel.getProjectTitle());

        TextView projectType = (TextView)findViewById(R.id.project_music_type);
        projectType.setText(projectMusicModel.getProjectType());

        TextView submitter_name = (TextView) findViewById(R.id.submitter_name);
        submitter_name.setText(projectMusicModel.getName());

        TextView englishTitle = (TextView) findViewById(R.id.project_title_english);
        englishTitle.setText(projectMusicModel.getEnglishTitle());

        TextView duration = (TextView) findViewById(R.id.project_duration);
        duration.setText(projectMusicModel.getDuration());

        TextView project_language = (TextView) findViewById(R.id.project_language);
        project_language.setText(projectMusicModel.getLanguage());

        TextView project_date = (TextView) findViewById(R.id.project_completion_date);
        project_date.setText(projectMusicModel.getCompletionDate());

        TextView submitter_video = (TextView) findViewById(R.id.submitter_video);
        submitter_video.setText(projectMusicModel.getVideo());

        TextView director = (TextView) findViewById(R.id.director_music);
        director.setText(projectMusicModel.getDirector());

        TextView producer = (TextView) findViewById(R.id.producer_music);
        producer.setText(projectMusicModel.getProducer());

        TextView lyricist = (TextView) findViewById(R.id.lyrics_writer);
        lyricist.setText(projectMusicModel.getLyricist());

        TextView singer = (TextView) findViewById(R.id.music_singer);
        singer.setText(projectMusicModel.getSinger());

        TextView description = (TextView) findViewById(R.id.music_description);
        description.setText(projectMusicModel.getDetail());

        TextView address = (TextView) findViewById(R.id.submitter_address);
        address.setText(projectMusicModel.getAddress());

        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        // The copy button is hidden when there is no video link, so its click handler only runs
        // when getVideo is non-empty.
        Button copyButton = (Button) findViewById(R.id.copy_video);
        if (TextUtils.isEmpty(projectMusicModel.getVideo()))
        {
            copyButton.setVisibility(View.GONE);
        }

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Link Copied!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The label "Link Copied!" is the clip's description; the clipboard text itself is
                // the raw video link.
                ClipData clip = ClipData.newPlainText("Link Copied!", projectMusicModel.getVideo());
                clipboard.setPrimaryClip(clip);
            }
        });

        // Final so the anonymous click listener can change this button's own state.
        final Button audioButton = (Button) findViewById(R.id.button_audio_dialog);
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(projectMusicModel.getAudioPath())) {
                    Toast toast=Toast.makeText(getApplicationContext(), "Audio file not available", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 130);
                    toast.show();
                }
                else {
                    // Making the button unclickable and swapping in the yellow play icon before
                    // launching the player keeps repeated taps from opening several players.
                    audioButton.setClickable(false);
                    audioButton.setBackground(getResources().getDrawable(R.drawable.icon_yellow_play));
                    Intent intent = new Intent(getApplicationContext(), MyProjectMusicAudioPlayActivity.class);
                    intent.putExtra("myProjectMusicModel", projectMusicModel);
                    startActivity(intent);
                }
            }
        });

        // Final so both the click listener and the download callback can reach it.
        final ImageView imageView = (ImageView) findViewById(R.id.imgView);

        final String imagePath = projectMusicModel.getImagePath();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewDetailsResponseSortedProjectMusicActivity.this, ShowFullImagesActivity.class);
                intent.putExtra("url", imagePath);
                // The viewer gets the image path twice, once as the "url" extra and once inside a
                // Document whose name is a single space and description is empty.
                intent.putExtra("name", "abc");
                Document d = new Document();
                d.setName(" ");
                d.setImageUrl(imagePath);
                d.setDescription("");
                intent.putExtra("document", d);
                startActivity(intent);
            }
        });


        if (!TextUtils.isEmpty(imagePath)) {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageRef = storage.getReferenceFromUrl(imagePath);

            try {
                // The download lands in a new temporary file; File.createTempFile throws
                // IOException if that file cannot be created, and the catch below then prints the
                // trace and hides the spinner.
                final File file = File.createTempFile("images", "jpg");
                storageRef.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // Successfully downloaded data to local file

                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        file.delete();
                        // BitmapFactory.decodeFile returns null for a file it cannot decode, in
                        // which case the image view is simply cleared.
                        imageView.setImageBitmap(bitmap);
                        progressBar.setVisibility(View.GONE);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    // A failed download only hides the spinner, leaving whatever image the layout
                    // already shows.
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // Handle any errors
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

        // Opens the YouTube player for the project's video link.
        Button buttonDialog = (Button) findViewById(R.id.button_dialog);
        buttonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(projectMusicModel.getVideo())) {
                    Toast toast=Toast.makeText(getApplicationContext(), "YouTube link not available", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 100);
                    toast.show();
                } else if (!projectMusicModel.getVideo().isEmpty()
                        && projectMusicModel.getVideo().matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {

                    Intent i = new Intent(getApplicationContext(), YouTubeMainFestivalMusicActivity.class);
                    i.putExtra("myProjectMusicModel", projectMusicModel);
                    startActivity(i);
                } else {
                    Toast toast=Toast.makeText(getApplicationContext(), "Invalid Url!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 130);
                    toast.show();
                }
            }
        });

        // Only one of the two play buttons is ever visible. The video button shows only when there
        // is no audio path but a video link exists; in every other case, including when both are
        // empty, the audio button shows and its click reports "Audio file not available".
        if (TextUtils.isEmpty(projectMusicModel.getAudioPath())&&!TextUtils.isEmpty(projectMusicModel.getVideo())) {
            buttonDialog.setVisibility(View.VISIBLE);
            audioButton.setVisibility(View.GONE);

        } else {
            buttonDialog.setVisibility(View.GONE);
            audioButton.setVisibility(View.VISIBLE);
        }

        Button number = (Button) findViewById(R.id.submitter_number);
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read when the button is tapped, not when the listener is set up,
                // so it matches what onRequestPermissionsResult later reads.
                callNumber(projectMusicModel.getNumber());
            }
        });

        final String facebook = projectMusicModel.getFacebook();
        Button fb = (Button) findViewById(R.id.submitter_facebook);
        fb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TextUtils.isEmpty(facebook)) {
                    Toast.makeText(getApplicationContext(), "Facebook not available", Toast.LENGTH_SHORT).show();

                } else {
                    Uri uri = Uri.parse(facebook);
                    if (!facebook.startsWith("http://") && !facebook.startsWith("https://"))

                    {
                        uri = Uri.parse("http://" + facebook);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });

        final String twitter = projectMusicModel.getTwitter();
        Button twt = (Button) findViewById(R.id.submitter_twitter);
        twt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TextUtils.isEmpty(twitter)) {
                    Toast.makeText(getApplicationContext(), "Twitter not available", Toast.LENGTH_SHORT).show();

                } else {
                    Uri uri = Uri.parse(twitter);
                    if (!twitter.startsWith("http://") && !twitter.startsWith("https://"))

                    {
                        uri = Uri.parse("http://" + twitter);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });

        final String website = projectMusicModel.getWebsite();
        Button wb = (Button) findViewById(R.id.submitter_website);
        wb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TextUtils.isEmpty(website)) {
                    Toast.makeText(getApplicationContext(), "Website not available", Toast.LENGTH_SHORT).show();
                } else {
                    Uri uri = Uri.parse(website);
                    if (!website.startsWith("http://") && !website.startsWith("https://"))

                    {
                        uri = Uri.parse("http://" + website);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });


        final String email = projectMusicModel.getEmail();
        Button eb = (Button) findViewById(R.id.submitter_email);
        eb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A null or empty address is treated as missing here; any other string goes into
                // the mailto Uri.
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), "Email not available", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Mail from FestiView");
                    // Wrapping the intent in a chooser lets the user pick an email app each time
                    // instead of using a default.
                    startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                }
            }
        });


        Button btnWhatsapp = (Button) findViewById(R.id.submitter_whatsapp);
        btnWhatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                PackageManager packageManager = getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);

                try {
                    // URLEncoder.encode with UTF-8 turns the greeting into form encoding, so
                    // "Hello\nMessage from FestiView\n\n" becomes
                    // "Hello%0AMessage+from+FestiView%0A%0A"; the phone number is appended
                    // unencoded.
                    String url = "https://api.whatsapp.com/send?phone=" + projectMusicModel.getWhatsapp() + "&text=" + URLEncoder.encode("Hello\nMessage from FestiView\n\n", "UTF-8");
                    // Pinning the package sends the intent only to the WhatsApp app rather than to
                    // any browser able to open the link.
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));
                    // If WhatsApp is not installed, resolveActivity returns null and the tap does
                    // nothing, with no message to the user.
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
    protected void onResume() {
        super.onResume();
        findViewById(R.id.button_audio_dialog).setClickable(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // The shared home menu is reused, with its help entry hidden on this screen.
        MenuItem item = menu.findItem(R.id.help);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // These ids belong to the app's own menu resource; the toolbar's up arrow is handled
            // by onSupportNavigateUp instead.
            case R.id.home:
                startActivity(new Intent(this, IndexActivity.class));
                // finish removes this screen from the back stack, so back from the next screen
                // does not return here.
                finish();
                return true;
            case R.id.add:
                startActivity(new Intent(this, CreateFestFormActivity.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 100 matches the request made in callNumber; after a grant the call is retried
            // with the project's number, so a single tap ends in a call once the user allows it.
            case 100:
                // An empty grantResults array, as when the request is cancelled, counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callNumber(projectMusicModel.getNumber());
                } else {
                    Toast.makeText(this, "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * From Android 6.0 (API 23) CALL_PHONE is a runtime permission, so the first tap without it
     * only asks for it and the call happens later in onRequestPermissionsResult; older versions
     * grant it at install and call at once.
     */
    private void callNumber(String numb) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{CALL_PHONE}, 100);
            } else {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL dials straight away without showing the dialer first, which is why
                // it needs CALL_PHONE.
                callIntent.setData(Uri.parse("tel:" + numb));
                startActivity(callIntent);
            }
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + numb));
            startActivity(callIntent);
        }
    }

    /**
     * Wraps the single recipient id and its message in two one-element lists, in the order the
     * notification task's execute call receives them, and starts the task without waiting for a
     * result.
     */
    public void sendNotification(String userId, String msg) {
        ArrayList<String> userIdArray = new ArrayList<>();
        userIdArray.add(userId);
        ArrayList<String> messageArray = new ArrayList<>();
        messageArray.add(msg);

        SendNotificationTask sendNotificationTask = new SendNotificationTask();
        sendNotificationTask.execute(userIdArray, messageArray);
    }

}
