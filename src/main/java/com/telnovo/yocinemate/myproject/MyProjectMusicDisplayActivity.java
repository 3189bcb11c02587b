/*
 * Shows one music or song project that arrives as a parcelable intent extra, filling read-only
 * text views from its fields and wiring buttons that copy the video link, play audio or video, and
 * contact the submitter by phone, mail, WhatsApp or web links. The project's image is downloaded
 * asynchronously from Firebase Storage into a temporary file, decoded, shown, and the file is
 * deleted. Every click handler and menu action reads the same musicProject instance at click time.
 * The menu offers edit and delete; delete sets the status to "D" and rewrites the whole record
 * under its id in the Realtime Database. Phone calls go through a runtime-permission round trip
 * tied to request code 100.
 */
package com.telnovo.yocinemate.myproject;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.youTube.YouTubeMainFestivalMusicActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class MyProjectMusicDisplayActivity extends AppCompatActivity {

    private static final String[] CALL_PHONE= {Manifest.permission.CALL_PHONE};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};


    ImageView imageView;
    ProgressBar progressBar;

    /**
     * Set once in onCreate and shared by all listeners, so the delete handler's setStatus("D") is
     * also seen by any handler that runs afterwards.
     */
    MyProjectMusicModel musicProject;

    /**
     * Read from the model once and used only for the incomplete ("I") check further down; later
     * changes to the model's status do not reach this copy.
     */
    String projectStatus;

    //DatabaseReference
    private DatabaseReference projectDatabase;


    /**
     * The toolbar's up arrow acts exactly like the back key; returning true marks the navigation
     * as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //change the orientation of screen to portrait
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView (R.layout.my_project_music_display_activity);
        Toolbar toolbar = (Toolbar) findViewById (R.id.toolbar);

        setSupportActionBar (toolbar);

        //Enable the up button
        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);

        //set the custom back icon
        getSupportActionBar ().setHomeAsUpIndicator (R.drawable.icon_white_backarrow);

        SharedPreferences prefs = getSharedPreferences ("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit ();
        String memberType = prefs.getString ("memberShip", null);
        if ("N".equalsIgnoreCase (memberType)) {
            //nonmember
        } else if ("P".equalsIgnoreCase (memberType)) {
            //Paid Member
        }

        // The steps below need the launching intent to carry a "myProjectMusicModel" parcelable
        // whose status is non-null; a missing extras bundle, or a null status, throws a
        // NullPointerException in onCreate.
        setTitle ("Music/Song Project Details");

        //get intent data
        musicProject = getIntent ().getExtras ().getParcelable ("myProjectMusicModel");

        //Status of the Project
        projectStatus = musicProject.getStatus ();


        //Showing the values of the project

        //title
        TextView title = (TextView) findViewById (R.id.project_title);
        // TextView.setText treats a null value as empty text, so a missing field shows as a blank
        // row.
        title.setText (musicProject.getProjectTitle ());

        //type
        TextView type = (TextView) findViewById (R.id.project_music_type);
        type.setText (musicProject.getProjectType ());

        //submitter name
        TextView submittername = (TextView) findViewById (R.id.submitter_name);
        submittername.setText (musicProject.getName ());

        //title in english
        TextView engTitle = (TextView) findViewById (R.id.project_title_english);
        engTitle.setText (musicProject.getEnglishTitle ());

        //set duration
        TextView duration = (TextView) findViewById (R.id.project_duration);
        duration.setText (musicProject.getDuration ());

        //set language
        TextView language = (TextView) findViewById (R.id.project_language);
        language.setText (musicProject.getLanguage ());

        //completion date
        TextView completionDate = (TextView) findViewById (R.id.project_completion_date);
        completionDate.setText (musicProject.getCompletionDate ());

        //video
        TextView video = (TextView) findViewById (R.id.submitter_video);
        video.setText (musicProject.getVideo ());

        //director
        TextView director = (TextView) findViewById (R.id.director_music);
        director.setText (musicProject.getDirector ());

        //producer
        TextView producer = (TextView) findViewById (R.id.producer_music);
        producer.setText (musicProject.getProducer ());

        //lyricist
        TextView lyricist = (TextView) findViewById (R.id.lyrics_writer);
        lyricist.setText (musicProject.getLyricist ());

        //singer
        TextView singer = (TextView) findViewById (R.id.music_singer);
        singer.setText (musicProject.getSinger ());

        //detail
        TextView detail = (TextView) findViewById (R.id.music_description);
        detail.setText (musicProject.getDetail ());

        //Address and pin code
        TextView address = (TextView) findViewById (R.id.submitter_address);
        // Address and pin are joined on two lines; address "A" with pin "123" shows "A", then "Pin
        // code-123".
        address.setText (musicProject.getAddress ()+"\nPin code-"+musicProject.getPinNo ());

        //progressbar
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        //copy video

        Button copyVideoButton = (Button) findViewById (R.id.copy_video);
        // The copy button is hidden when there is no video link, so its handler always has a
        // non-empty link to copy.
        if(TextUtils.isEmpty (musicProject.getVideo ())) {
            copyVideoButton.setVisibility (View.GONE);
        }
        copyVideoButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                Toast toast=Toast.makeText(getApplicationContext(), "Link Copied!", Toast.LENGTH_SHORT);
                toast.show();

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // "Link Copied!" is only the clip's label; the clipboard text is the raw video
                // link.
                ClipData clip = ClipData.newPlainText("Link Copied!", musicProject.getVideo());
                clipboard.setPrimaryClip(clip);
            }
        });

        //Audio Dialog

        final Button audioDialogButton = (Button) findViewById (R.id.button_audio_dialog);
        audioDialogButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                // A null or empty audio path shows a toast 130 px below the top edge instead of
                // opening the player.
                if (TextUtils.isEmpty(musicProject.getAudioPath ())){
                    Toast toast=Toast.makeText(getApplicationContext(), "Audio file not available", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 130);
                    toast.show();
                }
                else
                {

                    // The audio button is disabled after launching the player, and it is made
                    // clickable again when this screen resumes.
                    audioDialogButton.setClickable (false);
                    // The yellow icon marks the button as in use while it stays unclickable.
                    audioDialogButton.setBackground (getResources ().getDrawable (R.drawable.icon_yellow_play));
                    // The player receives the whole model under the same extra key this screen
                    // reads, not just the audio path.
                    Intent intent=new Intent (getApplicationContext(), MyProjectMusicAudioPlayActivity.class);
                    intent.putExtra ("myProjectMusicModel", musicProject);
                    startActivity (intent);
                }
            }
        });

        //image
        imageView = (ImageView) findViewById(R.id.imgView);

        // Captured as final so the click listener and the download below use the same path.
        final String imagePath = musicProject.getImagePath ();
        imageView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // The full-screen viewer gets the path twice: as the "url" extra and inside a
                // Document whose name and description are blank.
                Intent i=new Intent (MyProjectMusicDisplayActivity.this, ShowFullImagesActivity.class);
                i.putExtra ("url", imagePath);
                i.putExtra ("name", "abc");

                Document doc = new Document();
                doc.setName(" ");
                doc.setImageUrl(imagePath);
                doc.setDescription("");

                i.putExtra ("document", doc);
                startActivity(i);

            }
        });

        // With no image path no download is started, so the spinner is hidden right away.
        if (!TextUtils.isEmpty(imagePath))
        {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            // Resolves the stored URL to a Storage reference.
            final StorageReference storageReference = storage.getReferenceFromUrl(imagePath);

            try
            {
                // createTempFile adds a generated part between the prefix and the suffix; an
                // IOException here is caught below, and no download is started.
                final File file = File.createTempFile("images", "jpg");
                // The download runs asynchronously; listeners added without an executor run on the
                // main thread, so they may touch views directly.
                final StorageTask<FileDownloadTask.TaskSnapshot> storageTask= storageReference.getFile(file);
                storageTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // Decoding must happen before the delete on the next line, because the
                        // bitmap is read from this file; if the bytes don't decode, decodeFile
                        // returns null and the view is cleared.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        file.delete();
                        imageView.setImageBitmap(bitmap);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                storageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // On failure the temp file is still removed and the spinner hidden,
                        // leaving the image view as the layout defines it.
                        file.delete();
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        else
            {
            progressBar.setVisibility(View.GONE);
        }



        //Video dialog
        final Button dialogButton = (Button) findViewById (R.id.button_dialog);
        dialogButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                // An empty link shows a toast 100 px below the top edge instead of checking the
                // pattern.
                if (TextUtils.isEmpty(musicProject.getVideo ())){

                    Toast toast=Toast.makeText(getApplicationContext(), "YouTube link not available", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                    toast.show();
                }
                else
                {
                    String video = musicProject.getVideo ();
                    Pattern uriPattern = Pattern.compile("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+");

                    // String.valueOf on a Pattern gives its source regex, so String.matches
                    // compiles it again and must match the whole link, not just a prefix.
                    if (!video.isEmpty () && video.matches(String.valueOf (uriPattern))){

                        // The YouTube screen gets the whole model and reads the link from it.
                        Intent i=new Intent (getApplicationContext (), YouTubeMainFestivalMusicActivity.class);
                        i.putExtra ("myProjectMusicModel", musicProject);
                        startActivity (i);
                    }
                    else {

                        Toast toast=Toast.makeText(getApplicationContext(), "Invalid Url!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 130);
                        toast.show();
                    }

                }

            }
        });

        // For an incomplete project the video button gets an "incomplete" icon, stops responding
        // to clicks, and is sized 155 by 120 pixels, since LayoutParams take raw pixels.
        if (projectStatus.equalsIgnoreCase ("I")){
            audioDialogButton.setVisibility (View.GONE);
            dialogButton.setBackground (getDrawable (R.drawable.icon_white_image_incomplete));
            dialogButton.setClickable (false);
            dialogButton.setLayoutParams (new LinearLayout.LayoutParams (155, 120));
        }

        // This block runs last and decides the final visibility of both buttons. With no audio and
        // a video link only the video button shows; in every other case only the audio button
        // shows. For example, status "I" with an audio path ends with the audio button visible.
        if (TextUtils.isEmpty (musicProject.getAudioPath()) && !TextUtils.isEmpty (musicProject.getVideo ())){
            dialogButton.setVisibility (View.VISIBLE);
            audioDialogButton.setVisibility (View.GONE);
        }
        else {
            dialogButton.setVisibility (View.GONE);
            audioDialogButton.setVisibility (View.VISIBLE);
        }


        //Number
        Button number = (Button) findViewById (R.id.submitter_number);

        number.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // The number is read from the model at click time; callNumber may first ask for
                // the call permission.
                callNumber (musicProject.getNumber ());
            }
        });


        //Facebook id
        final String facebook = musicProject.getFacebook ();
        Button facebook_id = (Button) findViewById (R.id.submitter_facebook);
        facebook_id.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // A null or empty link only shows a toast.
                if (TextUtils.isEmpty (facebook)){
                    Toast.makeText (getApplicationContext(),"Facebook not available",Toast.LENGTH_SHORT).show ();
                }
                else if(!facebook.startsWith ("http://") && !facebook.startsWith ("https://")){
                    Uri uri = Uri.parse("http://"+facebook);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                }
                else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook)));
                }
            }
        });

        //Twitter id
        final String twitter = musicProject.getTwitter ();
        Button twitter_id = (Button) findViewById (R.id.submitter_twitter);
        twitter_id.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty (twitter)){
                    Toast.makeText (getApplicationContext(),"Twitter not available",Toast.LENGTH_SHORT).show ();
                }
                else if(!twitter.startsWith ("http://") && !twitter.startsWith ("https://")){
                    Uri uri = Uri.parse("http://"+twitter);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                }
                else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitter)));
                }
            }
        });


        //website
        final String website = musicProject.getWebsite ();
        Button website_id = (Button) findViewById (R.id.submitter_website);
        website_id.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // Same rules as the Facebook and Twitter buttons.
                if (TextUtils.isEmpty (website)){
                    Toast.makeText (getApplicationContext(),"Website not available",Toast.LENGTH_SHORT).show ();
                }
                else if(!website.startsWith ("http://") && !website.startsWith ("https://")){
                    Uri uri = Uri.parse("http://"+website);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                }
                else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
                }
            }
        });


        //Email
        final String email = musicProject.getEmail ();

        Button mail = (Button) findViewById (R.id.submitter_email);
        mail.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                // A null or empty address counts as missing here.
                if(TextUtils.isEmpty(email)) {
                    Toast.makeText (getApplicationContext (),"Email not available",Toast.LENGTH_SHORT).show ();

                }
                else {
                    // Uri.fromParts encodes the address into a mailto URI, and ACTION_SENDTO with
                    // that URI limits the targets to apps that handle mailto.
                    Intent Email = new Intent (Intent.ACTION_SENDTO, Uri.fromParts ("mailto",email,null));
                    Email.putExtra (Intent.EXTRA_SUBJECT, "Mail from FilmDeck");
                    // The chooser makes the app picker appear even when a default mail app is set.
                    startActivity (Intent.createChooser (Email, "Choose an Email client :"));

                }

            }
        });

        //Whatsapp
        Button whatsapp = (Button) findViewById (R.id.submitter_whatsapp);
        whatsapp.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {

                PackageManager packageManager = getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);

                try {
                    // URLEncoder turns the greeting's newlines into "%0A" and its spaces into "+",
                    // so the text stays one query parameter; the phone number is inserted as
                    // stored.
                    String url = "https://api.whatsapp.com/send?phone="+ musicProject.getWhatsapp ()+ "&text=" + URLEncoder.encode("Hello\nMessage from FilmDeck\n\n", "UTF-8");
                    // Restricting the intent to the WhatsApp package stops the link from opening
                    // in a browser instead.
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));
                    // If WhatsApp is not installed nothing resolves, and the click does nothing.
                    if (i.resolveActivity(packageManager) != null) {
                        startActivity(i);
                    }
                }
                catch (Exception e){
                    // Catches the UnsupportedEncodingException declared by encode, along with any
                    // failure while building or starting the intent.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate on first display, and again on returning from the
        // player, so the audio button becomes clickable again each time.
        findViewById (R.id.button_audio_dialog).setClickable (true);
    }

    //Create the option menu.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu.
        getMenuInflater().inflate(R.menu.add_home, menu);
        // The shared menu resource is reused here: help is hidden, and the "add" and "home" items
        // are given delete and edit icons.
        menu.findItem (R.id.help).setVisible (false);
        menu.findItem (R.id.add).setIcon (R.drawable.border_circle_green_delete);
        menu.findItem (R.id.home).setIcon (R.drawable.border_circle_green_edit);

        // Return true to display the menu.
        return true;
    }

    //Handle option menu item selections.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // R.id.add acts as delete and R.id.home as edit; the toolbar's up arrow is handled
        // separately in onSupportNavigateUp.
        switch (item.getItemId()) {

            case R.id.add:

                // A null id marks a demo project, which can't be deleted; this check also means
                // updateProject only ever gets a non-null child key.
                if (musicProject.getMyProjectMusicId () == null){

                    CommonActivity.showShortToast (MyProjectMusicDisplayActivity.this,"Demo Project can't be deleted!");
                }

                else {
                    showDeleteDialog ();
                }
                // Return true if handled
                return true;

            case R.id.home :

                // Demo projects, identified by a null id, can't be edited either.
                if (musicProject.getMyProjectMusicId () == null){

                    CommonActivity.showShortToast (MyProjectMusicDisplayActivity.this,"Demo Project can't be edited!");
                }
                else {

                    // The editor gets the whole model under the same extra key this screen reads.
                    Intent intent = new Intent(MyProjectMusicDisplayActivity.this, EditMyProjectMusicActivity.class);
                    intent.putExtra ("myProjectMusicModel",musicProject);
                    startActivity(intent);
                    // Finishing removes this screen, so backing out of the editor does not return
                    // here.
                    finish ();
                }


                return true;

            default:
                // Other items, including any the framework adds, go to the default handling.
                return super.onOptionsItemSelected (item);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode){
            // 100 is the request code used in callNumber.
            case 100:
                // Results may be empty when the request is cancelled, so the length is checked
                // before reading the first entry.
                if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    // Once the permission is granted, the call is retried with the number read
                    // from the model again.
                    callNumber (musicProject.getNumber ());

                }
                else{
                    Toast.makeText (this,"Sorry!!! Permission Denied",Toast.LENGTH_SHORT).show ();

                }

                break;

        }

    }

    private void callNumber(String number){

        // Below Android M, permissions are granted at install time, so the call starts without a
        // runtime check.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if(checkSelfPermission (Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                // Returns at once; the outcome arrives in onRequestPermissionsResult, which starts
                // the call if permission was granted.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100);
            }
            else {

                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is appended as stored, e.g. "123" becomes "tel:123".
                intent.setData(Uri.parse("tel:" + number));
                startActivity(intent);

            }
        }
        else{
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);

        }

    }


    //Updating the project on DB
    private void updateProject(MyProjectMusicModel musicProjectModel){
        // All music projects live under the "PROJECT_MUSIC" node, each keyed by its id.
        projectDatabase = FirebaseDatabase.getInstance ().getReference ("PROJECT_MUSIC");
        //Getting the project specific KEY from  DB and setting the values
        DatabaseReference ref = projectDatabase.child (musicProjectModel.getMyProjectMusicId ());
        // setValue replaces the whole child with the serialized model; no completion listener is
        // attached, so this method returns before the write finishes.
        ref.setValue (musicProjectModel);

    }
    private void showDeleteDialog(){

        // The content view is passed only so the inflated layout gets proper layout params; with
        // attachToRoot false it is added to the screen only through the dialog.
        final ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(MyProjectMusicDisplayActivity.this).inflate(R.layout.confirm_delete, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(dialogView);

        // The dialog is created before the buttons are wired, so the OK handler can refer to it.
        final AlertDialog alertDialog = builder.create();

        Button buttonDelete = (Button) dialogView.findViewById(R.id.button_delete);
        buttonDelete.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                // Deleting sets the status to "D" and rewrites the record; the record itself stays
                // in the database.
                musicProject.setStatus ("D");

                updateProject (musicProject);

                // After the write is issued, the Confirm screen shows the "Deleted Record"
                // message.
                Intent intent = new Intent(MyProjectMusicDisplayActivity.this, Confirm.class);
                intent.putExtra ("Message","Deleted Record");
                startActivity(intent);

            }
        });

        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // OK only closes the dialog, so nothing is written.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
