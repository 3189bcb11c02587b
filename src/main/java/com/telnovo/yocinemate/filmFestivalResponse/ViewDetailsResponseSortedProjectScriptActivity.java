/*
 * Shows one submitted script or lyrics project to a festival organiser and lets them act on it.
 * onCreate reads the festival, category, application and project models plus the application id
 * from the launching intent into fields, fills the detail views, loads the cover image from
 * Firebase Storage, and wires buttons whose behaviour depends on the project's upload kind and
 * contact details. The bottom navigation writes a response status for that application id under
 * the APPLICATIONS node of the realtime database and opens the organiser's main screen with the
 * same models. Calling the submitter runs through makeCall, which may pause for the CALL_PHONE
 * permission and resume in onRequestPermissionsResult.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.firebase.storage.StorageTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.myproject.MyProjectScriptModel;
import com.telnovo.yocinemate.myproject.MyProjectScriptReadActivity;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.organizerAccount.MainOrganizerAccountFragmentActivity;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;
import debug.log.DebugLog;
import push.notification.sender.task.SendNotificationTask;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ViewDetailsResponseSortedProjectScriptActivity extends AppCompatActivity {
    /**
     * These fields are filled once in onCreate and read later by the click and navigation
     * listeners, so onCreate must have run before any of those callbacks.
     */
    MyProjectScriptModel projectScriptModel;
    String applicationId;
    ProgressBar progressBar;
    String selectedUpload;
    TextView downloadText;
    Button downloadButton;
    FestivalModel festivalModel;
    CategoryFilterModel categoryFilterModel;
    ApplicationsModel applicationsModel;
    /**
     * This array asks only for CALL_PHONE; makeCall passes it with request code
     * 100, which onRequestPermissionsResult matches.
     */
    private static String[] CALL_PERMISSIONS = {Manifest.permission.CALL_PHONE};
    private static String[] PERMISSION = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Returning true marks the tapped item as selected; ids outside the three cases return false
     * and leave the bar unchanged. Items two and three share one hand-off: the three parcelable
     * models read in onCreate and actionTab "RE" go on an intent to the organiser's main activity.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
    = new BottomNavigationView.OnNavigationItemSelectedListener(){
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
            DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("APPLICATIONS");
            switch(menuItem.getItemId()){
                case R.id.one:
                    // The new copy of this screen gets the same extras.
                    Intent intent = new Intent(getApplicationContext(), ViewDetailsResponseSortedProjectScriptActivity.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                    return true;

                case R.id.two:
                    // setValue returns at once and completes in the background, so the next screen
                    // may open before the status "S" reaches
                    // APPLICATIONS/applicationId/responseStatus.
                    myRef.child(applicationId).child("responseStatus").setValue("S");
                    Intent intent2 = new Intent(ViewDetailsResponseSortedProjectScriptActivity.this, MainOrganizerAccountFragmentActivity.class);
                    CommonActivity.showLongToast(ViewDetailsResponseSortedProjectScriptActivity.this,"Project Selected!");

                    //for shortlist notification sending
                    if(!TextUtils.isEmpty(projectScriptModel.getScriptPlayerId())){
                        sendShortlistNotification(projectScriptModel.getScriptPlayerId(), "Congratulations! your project got shortlisted for the festival "+festivalModel.getFestivalName());
                    }
                    //end notification
                    intent2.putExtra("applicationsModel",applicationsModel);
                    intent2.putExtra("categoryFilterModel", categoryFilterModel);
                    intent2.putExtra("festivalModel", festivalModel);
                    intent2.putExtra("actionTab", "RE");
                    startActivity(intent2);
                    return true;

                case R.id.three:
                    // Same flow as selection, but it writes "R" and sends no notification.
                    myRef.child(applicationId).child("responseStatus").setValue("R");
                    Intent intent3 = new Intent(ViewDetailsResponseSortedProjectScriptActivity.this, MainOrganizerAccountFragmentActivity.class);
                    CommonActivity.showLongToast(ViewDetailsResponseSortedProjectScriptActivity.this,"Project Rejected!");
                    intent3.putExtra("applicationsModel",applicationsModel);
                    intent3.putExtra("categoryFilterModel", categoryFilterModel);
                    intent3.putExtra("festivalModel", festivalModel);
                    intent3.putExtra("actionTab", "RE");
                    startActivity(intent3);
                    return true;
            }
            return false;
        }
    };

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.response_project_script_sorted_display_activity);
        Toolbar mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Script/ Lyrics Project Details");
        ((BottomNavigationView) findViewById(R.id.navigation)).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Precondition: the intent must carry extras including myProjectScriptModel, since every
        // detail line below dereferences projectScriptModel without a check; the other models are
        // only needed once a listener uses them.
        Bundle bundle = getIntent().getExtras();
        categoryFilterModel = bundle.getParcelable("categoryFilterModel");
        festivalModel = bundle.getParcelable("festivalModel");
        DebugLog.log("festivalModel%S",festivalModel);
        applicationsModel = bundle.getParcelable("applicationsModel");
        projectScriptModel = bundle.getParcelable("myProjectScriptModel");
        // applicationId is read as a plain string extra, apart from the parcelables, and names the
        // database child the bottom bar writes to.
        applicationId = getIntent().getStringExtra("applicationId");
        TextView projectTitle = (TextView) findViewById(R.id.project_title);
        projectTitle.setText(projectScriptModel.getProjectTitle());
        TextView projectType = (TextView) findViewById(R.id.project_type);
        projectType.setText(projectScriptModel.getProjectType());
        TextView submitterName = (TextView) findViewById(R.id.submitter_name);
        submitterName.setText(projectScriptModel.getSubmitterName());
        TextView projectTitleEng = (TextView) findViewById(R.id.project_title_english);
        projectTitleEng.setText(projectScriptModel.getProjectTitleEnglish());
        TextView projectLanguage = (TextView) findViewById(R.id.project_language);
        projectLanguage.setText(projectScriptModel.getProjectLanguage());
        TextView projectPages = (TextView) findViewById(R.id.project_pages);
        projectPages.setText(projectScriptModel.getProjectPages());
        TextView creationDate = (TextView) findViewById(R.id.creation_date);
        creationDate.setText(projectScriptModel.getCreationDate());
        TextView projectScriptType = (TextView) findViewById(R.id.project_script_type);
        projectScriptType.setText(projectScriptModel.getProjectScriptType());
        TextView projectWriter = (TextView) findViewById(R.id.project_writer);
        projectWriter.setText(projectScriptModel.getProjectWriter());
        TextView scriptDescription = (TextView) findViewById(R.id.script_description);
        scriptDescription.setText(projectScriptModel.getScriptDescription());
        TextView submitterAddress = (TextView) findViewById(R.id.submitter_address);
        submitterAddress.setText(projectScriptModel.getSubmitterAddress());

        // The progress bar covers the cover image while it loads; each branch below hides it:
        // download success, download failure, temp-file error and an empty image path.
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        final ImageView imageView = (ImageView)findViewById(R.id.imgView);
        final String imagePath = projectScriptModel.getImagePath();
        downloadButton = (Button)findViewById(R.id.download_profile_btn);
        downloadText = (TextView)findViewById(R.id.txt_download);
        // Tapping the cover opens the full-screen viewer with both a url extra and a Document
        // holding the same path, a blank name and an empty description; the listener is set even
        // when imagePath is empty.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewDetailsResponseSortedProjectScriptActivity.this, ShowFullImagesActivity.class);
                intent.putExtra("url",imagePath);
                intent.putExtra("name","abc");
                Document document = new Document();
                document.setName(" ");
                document.setImageUrl(imagePath);
                document.setDescription("");
                intent.putExtra("document", document);
                startActivity(intent);
            }
        });
        if(!TextUtils.isEmpty(imagePath))
        {
            // imagePath must be a Firebase Storage URL; getReferenceFromUrl resolves it to the
            // reference the file is fetched from.
            StorageReference storageReference= FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
            try {
                // The cover image is downloaded to a temp file named with prefix "images" and
                // suffix "jpg", then decoded from disk. If creating the file throws IOException,
                // the spinner is hidden in the catch below.
                final File file = File.createTempFile("images","jpg");
                StorageTask<FileDownloadTask.TaskSnapshot> storageTask = storageReference.getFile(file);
                storageTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // Decoding comes before the delete so the bitmap is fully in memory when
                        // the temp file goes; decodeFile returns null for data it cannot decode,
                        // which leaves the image view empty.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        file.delete();
                        imageView.setImageBitmap(bitmap);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                storageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The temp file is removed on failure too, so no partial download stays in
                        // the temp directory.
                        file.delete();
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }catch (IOException e){
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        } else{
            progressBar.setVisibility(View.GONE);
        }
        // The upload kind picks the button's label, icon and action; a value other than text,
        // photo, document or pdf leaves the button with its layout defaults and no click handler.
        selectedUpload = projectScriptModel.getSelectedUpload();
        switch(selectedUpload) {
            case "text":
                downloadText.setText("Read Content");
                downloadButton.setBackground(getDrawable(R.drawable.icon_read_small));
                // Text uploads open the in-app reader, which receives the whole project model as
                // an extra.
                downloadButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), MyProjectScriptReadActivity.class);
                        intent.putExtra("myProjectScriptModel",projectScriptModel);
                        startActivity(intent);
                    }
                });
                break;
            case "photo":
                downloadText.setText("View Image");
                downloadButton.setBackground(getDrawable(R.drawable.icon_image_small));
                // For photo uploads the image URL is held in pdfPath; it is captured once here and
                // opened in the same full-screen viewer as the cover.
                final String pdfPath = projectScriptModel.getPdfPath();
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ViewDetailsResponseSortedProjectScriptActivity.this, ShowFullImagesActivity.class);
                        intent.putExtra("url",pdfPath);
                        intent.putExtra("name","abc");
                        Document document = new Document();
                        document.setName(" ");
                        document.setImageUrl(pdfPath);
                        document.setDescription("");
                        intent.putExtra("document", document);
                        startActivity(intent);
                    }
                });
                break;
            case "document":
                downloadText.setText("Download");
                downloadButton.setBackground(getDrawable(R.drawable.word_download));
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // DownloadManager fetches pdfPath, read from the model on each click, in
                        // the system download service and shows a notification while running and
                        // after completion. The title joins submitter name and project title with
                        // a hyphen, so submitter A and title B give "A-B".
                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri downloadUri = Uri.parse(projectScriptModel.getPdfPath());
                        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setTitle(projectScriptModel.getSubmitterName()+"-"+projectScriptModel.getProjectTitle());
                        Long reference = downloadManager.enqueue(request);
                    }
                });
                break;
            case "pdf":
                downloadText.setText("Download");
                downloadButton.setBackground(getDrawable(R.drawable.pdf_download));
                //to download pdf
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same request as the document branch apart from the icon; no destination
                        // is set, so the file goes to DownloadManager's default location.
                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri downloadUri = Uri.parse(projectScriptModel.getPdfPath());
                        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setTitle(projectScriptModel.getSubmitterName()+"-"+projectScriptModel.getProjectTitle());
                        Long reference = downloadManager.enqueue(request);
                    }
                });
                break;
        }
        Button submitterNumber = (Button) findViewById(R.id.submitter_number);
        submitterNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read when tapped and handed to makeCall, which may defer the call
                // behind a permission prompt.
                makeCall(projectScriptModel.getSubmitterNumber());
            }
        });
        Button submitterWhatsapp = (Button) findViewById(R.id.submitter_whatsapp);

        final String submitterFacebook = projectScriptModel.getSubmitterFacebook();
        Button facebookSubmitter = (Button) findViewById(R.id.submitter_facebook);
        facebookSubmitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(submitterFacebook)) {
                    Toast.makeText(getApplicationContext(), "Facebook not available", Toast.LENGTH_SHORT).show();
                } else if (!submitterFacebook.startsWith("http://") && !submitterFacebook.startsWith("https://")) {
                    Uri webpage = Uri.parse("http://" +submitterFacebook);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(submitterFacebook)));
                }
            }
        });
        final String submitterTwitter = projectScriptModel.getSubmitterTwitter();
        Button twitterSubmitter = (Button) findViewById(R.id.submitter_twitter);
        twitterSubmitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-way rule as the Facebook button, applied to the Twitter value.
                if (TextUtils.isEmpty(submitterTwitter)) {
                    Toast.makeText(getApplicationContext(), "Twitter not available", Toast.LENGTH_SHORT).show();
                } else if (!submitterTwitter.startsWith("http://") && !submitterTwitter.startsWith("https://")) {
                    Uri webpage = Uri.parse("http://" +submitterTwitter);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(submitterTwitter)));
                }
            }
        });
        final String website = projectScriptModel.getWebsite();
        Button submitterWebsite = (Button)findViewById(R.id.submitter_website);
        submitterWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-way rule again, applied to the website value.
                if (TextUtils.isEmpty(website)) {
                    Toast.makeText(getApplicationContext(), "Website not available", Toast.LENGTH_SHORT).show();
                } else if (!website.startsWith("http://") && !website.startsWith("https://")) {
                    Uri webpage = Uri.parse("http://" +website);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
                }
            }
        });
        final String submitterEmail = projectScriptModel.getSubmitterEmail();
        Button submitterEmailSubmitter = (Button) findViewById(R.id.submitter_email);
        submitterEmailSubmitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty email counts as missing here.
                if (TextUtils.isEmpty(submitterEmail)) {
                    Toast.makeText(getApplicationContext(), "Email not available", Toast.LENGTH_SHORT).show();
                } else {
                    // ACTION_SENDTO with a mailto URI built by Uri.fromParts, which encodes the
                    // address, limits the choices to apps that handle mail.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto",submitterEmail, null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Yo!Cinemate");
                    startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                }
            }
        });
        submitterWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PackageManager packageManager = getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);

                try {

                    String text = "Hello\n" + "Message from Yo!Cinemate\n\n";
                    String toNumber =projectScriptModel.getSubmitterWhatsapp();
                    // Only the text is URL-encoded: its newlines become %0A and its spaces become
                    // "+". The phone number is inserted as stored, without encoding.
                    String url = "https://api.whatsapp.com/send?phone=" + toNumber + "&text=" + URLEncoder.encode(text, "UTF-8");
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));
                    // If no installed app in that package can take the intent, the tap does
                    // nothing and no message is shown.
                    if (i.resolveActivity(packageManager) != null) {
                        startActivity(i);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the shared home menu and hides its help item; the home and add items are handled
        // in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.home, menu);
        MenuItem menuItem = menu.findItem(R.id.help);
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items finish this screen after launching their target, so back from there
        // does not return here; other ids go to the superclass.
        switch (item.getItemId()) {

            case R.id.home:
                Intent intent2 = new Intent(this, IndexActivity.class);
                startActivity(intent2);
                finish();
                return true;
            case R.id.add:
                Intent intent3 = new Intent(this, CreateFestFormActivity.class);
                startActivity(intent3);
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 100, the one makeCall uses, is handled. An empty result array, as when
        // the prompt is dismissed, counts as a denial. On a grant makeCall runs again, now passes
        // the check, and places the call with the number read afresh from the model.
        if(requestCode==100) {
            if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                makeCall(projectScriptModel.getSubmitterNumber());
            }else {
                Toast.makeText(this,"Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void makeCall(String submitterNumber) {
        // Before API 23 (M) CALL_PHONE is granted at install time, so the runtime check applies
        // only from M upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The call is abandoned here and resumed from onRequestPermissionsResult once the
                // user answers.
                requestPermissions(CALL_PERMISSIONS,100);
                return;
            }
        }
        // ACTION_CALL dials at once rather than opening the dialer, which is why CALL_PHONE is
        // needed; the number is appended to "tel:" unencoded, so 12345 gives tel:12345.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+submitterNumber));
        startActivity(intent);
    }
    /**
     * Wraps the single recipient id and message into parallel one-element lists, so index 0 of
     * each pairs the player id with its text, and passes both lists to SendNotificationTask as its
     * execute arguments; the method returns without waiting for the task.
     */
    public void sendShortlistNotification( String playerId, String message){
        ArrayList<String> playerIds=new ArrayList<>();
        playerIds.add(playerId);
        ArrayList<String> contents=new ArrayList<>();
        contents.add(message);
        // execute async task
        new SendNotificationTask().execute(playerIds, contents);
    }

}
