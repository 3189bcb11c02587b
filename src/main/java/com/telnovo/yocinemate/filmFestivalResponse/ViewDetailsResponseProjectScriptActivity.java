/*
 * Shows an organizer the details of one script or lyrics submission to a festival and lets them
 * shortlist or reject it. onCreate reads the festival, category, application and script models
 * from the launching intent, fills the text views, loads the cover image from Firebase Storage and
 * sets up the content button according to the upload type. The bottom navigation writes the
 * decision under applicationId in the APPLICATIONS node, may send a push notification, and returns
 * to the organizer screen with the three models. The call button and onRequestPermissionsResult
 * share request code 100, so granting the permission retries the call.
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
import push.notification.sender.task.SendNotificationTask;
import debug.log.DebugLog;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ViewDetailsResponseProjectScriptActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate from the launching intent's extras and read later by the click and
     * navigation listeners, so those listeners rely on onCreate having found each extra.
     */
    ApplicationsModel applicationsModel;
    CategoryFilterModel categoryFilterModel;
    MyProjectScriptModel projectScriptModel;
    FestivalModel festivalModel;
    Button downloadButton;
    String applicationId;
    private static final String[] reqPermissions = {Manifest.permission.CALL_PHONE};
    private static final String[] reqPermissions1 = {Manifest.permission.ACCESS_FINE_LOCATION};
    TextView downloadText;
    /**
     * Upload type taken from the script model; the switch in onCreate uses it to pick the content
     * button's label, icon and action.
     */
    String selectedUpload;
    /**
     * Spinner shown while the cover image loads; each branch of the image step hides it: success,
     * failure, temp-file error and empty path.
     */
    ProgressBar progressBar;

    /**
     * Handles the three bottom tabs whose titles and icons onCreate sets: view details, shortlist
     * and reject. Returning true marks the tab as handled; any other id returns false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Built on every tap, including the view tab, which never uses it; each decision
            // writes to the responseStatus child of the applicationId node.
            DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference("APPLICATIONS");
            switch (item.getItemId()) {
                // Reopens this same activity with the same extras.
                case R.id.one:

                    Intent i = new Intent(getApplicationContext(),
                            ViewDetailsResponseProjectScriptActivity.class);
                    i.putExtras(getIntent());
                    startActivity(i);

                    return true;
                case R.id.two:
                    // The write is not awaited: the toast and the new screen follow at once,
                    // whatever the server result. This path stores S, alongside the "Project
                    // Selected!" toast.
                    dbRef.child(applicationId).child("responseStatus").setValue("S");
                    Intent intent = new Intent(ViewDetailsResponseProjectScriptActivity.this, MainOrganizerAccountFragmentActivity.class);
                    CommonActivity.showLongToast(ViewDetailsResponseProjectScriptActivity.this, "Project Selected!");
                    // Only a submitter with a non-empty player id is notified. The festival name
                    // is appended to the text, so festival "Alpha" gives a message ending "for the
                    // festival Alpha".
                    if (!TextUtils.isEmpty(projectScriptModel.getScriptPlayerId())) {
                        sendNotification(projectScriptModel.getScriptPlayerId(), "Congratulations! your project got shortlisted for the festival " + festivalModel.getFestivalName());
                    }

                    // Both decision paths pass the same three models and actionTab RE to the
                    // organizer screen; the script model is not passed on.
                    intent.putExtra("applicationsModel", applicationsModel);
                    intent.putExtra("categoryFilterModel", categoryFilterModel);
                    intent.putExtra("festivalModel", festivalModel);
                    intent.putExtra("actionTab", "RE");
                    startActivity(intent);
                    return true;
                case R.id.three:

                    // Same steps as the shortlist path, but it stores R and sends no notification.
                    dbRef.child(applicationId).child("responseStatus").setValue("R");
                    Intent intentReject = new Intent(ViewDetailsResponseProjectScriptActivity.this, MainOrganizerAccountFragmentActivity.class);
                    CommonActivity.showLongToast(ViewDetailsResponseProjectScriptActivity.this, "Project Rejected!");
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

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar arrow acts like back, so this screen is popped rather than a parent screen
        // being launched.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.response_project_script_display_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        // The bottom menu items have generic ids; their titles and icons are set here in code, and
        // the listener above maps each id to its action.
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        Menu menu = navigation.getMenu();
        MenuItem menuItem = menu.findItem(R.id.one);
        menuItem.setTitle("View Details");
        menuItem.setIcon(R.drawable.icon_white_view);

        menuItem = menu.findItem(R.id.two);
        menuItem.setTitle("Shortlist");
        menuItem.setIcon(R.drawable.icon_white_selected);

        menuItem = menu.findItem(R.id.three);
        menuItem.setTitle("Reject");
        menuItem.setIcon(R.drawable.icon_white_rejected_closed);


        setTitle("Script/ Lyrics Project Details");

        // Each model comes from a parcelable extra under a fixed key. The script model's key,
        // myProjectScriptModel, is also the key used when handing it to the read screen below.
        Bundle b = getIntent().getExtras();
        categoryFilterModel = b.getParcelable("categoryFilterModel");
        festivalModel = b.getParcelable("festivalModel");
        DebugLog.log("festivalModel%S", festivalModel);
        applicationsModel = b.getParcelable("applicationsModel");
        projectScriptModel = b.getParcelable("myProjectScriptModel");
        // applicationId is read as a plain string extra, not a parcelable.
        applicationId = getIntent().getStringExtra("applicationId");
        TextView projectTitleText = findViewById(R.id.project_title);
        projectTitleText.setText(projectScriptModel.getProjectTitle());
        TextView projectTypeText = findViewById(R.id.project_type);
        projectTypeText.setText(projectScriptModel.getProjectType());
        TextView submitterNameText = findViewById(R.id.submitter_name);
        submitterNameText.setText(projectScriptModel.getSubmitterName());
        TextView projectTitleEnglishText = findViewById(R.id.project_title_english);
        projectTitleEnglishText.setText(projectScriptModel.getProjectTitleEnglish());
        TextView projectLanguageText = findViewById(R.id.project_language);
        projectLanguageText.setText(projectScriptModel.getProjectLanguage());
        TextView projectPagesText = findViewById(R.id.project_pages);
        projectPagesText.setText(projectScriptModel.getProjectPages());
        TextView viewCreationDate = findViewById(R.id.creation_date);
        viewCreationDate.setText(projectScriptModel.getCreationDate());
        TextView projectScriptTypeText = findViewById(R.id.project_script_type);
        projectScriptTypeText.setText(projectScriptModel.getProjectScriptType());
        TextView projectWriterText = findViewById(R.id.project_writer);
        projectWriterText.setText(projectScriptModel.getProjectWriter());
        TextView descriptionText = findViewById(R.id.script_description);
        descriptionText.setText(projectScriptModel.getScriptDescription());
        TextView addressText = findViewById(R.id.submitter_address);
        addressText.setText(projectScriptModel.getSubmitterAddress());


        progressBar = findViewById(R.id.progressBar);
        // Final because the click listener and the download callbacks below capture it.
        final ImageView v = (ImageView) findViewById(R.id.imgView);
        final String imagePath = projectScriptModel.getImagePath();
        downloadButton = (Button) findViewById(R.id.download_profile_btn);
        downloadText = (TextView) findViewById(R.id.txt_download);


        // Tapping the cover opens the full-image viewer with the path both as the url extra and as
        // the image URL of a Document whose name is a single space and whose description is empty.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(ViewDetailsResponseProjectScriptActivity.this, ShowFullImagesActivity.class);
                myIntent.putExtra("url", imagePath);
                myIntent.putExtra("name", "abc");
                Document document = new Document();
                document.setName(" ");
                document.setImageUrl(imagePath);
                document.setDescription("");
                myIntent.putExtra("document", document);
                startActivity(myIntent);

            }
        });

        // An empty or null path skips the download and just hides the spinner.
        if (!TextUtils.isEmpty(imagePath)) {
            StorageReference imgref = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
            try {
                // The image goes to a temp file in the cache directory, because getFile needs a
                // local destination. The suffix "jpg" has no dot, so names end like
                // "images123jpg". The file is deleted once the download succeeds or fails.
                final File file = File.createTempFile("images", "jpg");
                imgref.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // Decoding happens before the delete because the bitmap is read from the
                        // temp file; afterwards only the in-memory bitmap remains. If the file
                        // can't be decoded, decodeFile returns null and the view is cleared.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        file.delete();
                        v.setImageBitmap(bitmap);
                        progressBar.setVisibility(View.GONE);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // On failure the image view keeps whatever the layout gave it.
                        progressBar.setVisibility(View.GONE);
                        file.delete();
                    }
                });

            } catch (IOException e) {
                // createTempFile failing registers neither listener, so the spinner is hidden
                // here.
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }

        selectedUpload = projectScriptModel.getSelectedUpload();

        // For example, "text" shows "Read Content" and opens the read screen, "photo" shows "View
        // Image", and "document" or "pdf" show "Download". A value matching no case leaves the
        // button with its layout look and no click action.
        switch (selectedUpload) {
            case "text":
                downloadText.setText("Read Content");
                downloadButton.setBackground(getDrawable(R.drawable.icon_read_small));
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),
                                MyProjectScriptReadActivity.class);
                        // Passes the whole script model on, so the read screen gets the content
                        // without another lookup.
                        i.putExtra("myProjectScriptModel", projectScriptModel);
                        startActivity(i);
                    }
                });

                break;
            case "photo":
                downloadText.setText("View Image");
                downloadButton.setBackground(getDrawable(R.drawable.icon_image_small));
                // In the photo case the file location comes from the pdf path field, and it opens
                // in the image viewer the same way as the cover.
                final String pdfPath = projectScriptModel.getPdfPath();

                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent myIntent = new Intent(ViewDetailsResponseProjectScriptActivity.this, ShowFullImagesActivity.class);
                        myIntent.putExtra("url", pdfPath);
                        myIntent.putExtra("name", "abc");
                        Document document = new Document();
                        document.setName(" ");
                        document.setImageUrl(pdfPath);
                        document.setDescription("");
                        myIntent.putExtra("document", document);
                        startActivity(myIntent);
                    }
                });

                break;

            case "document":
                downloadText.setText("Download");
                downloadButton.setBackground(getDrawable(R.drawable.word_download));
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // DownloadManager fetches the file in the background and posts a
                        // notification that stays after completion. The title joins submitter name
                        // and project title with a hyphen, so "A" and "B" give "A-B".
                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri uri = Uri.parse(projectScriptModel.getPdfPath());
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setTitle(projectScriptModel.getSubmitterName() + "-" + projectScriptModel.getProjectTitle());
                        Long reference = downloadManager.enqueue(request);
                    }
                });
                break;

            case "pdf":
                downloadText.setText("Download");
                // Identical to the document case except for the icon.
                downloadButton.setBackground(getDrawable(R.drawable.pdf_download));
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri uri = Uri.parse(projectScriptModel.getPdfPath());
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setTitle(projectScriptModel.getSubmitterName() + "-" + projectScriptModel.getProjectTitle());
                        Long reference = downloadManager.enqueue(request);
                    }
                });
                break;

        }

        Button call_submitter = (Button) findViewById(R.id.submitter_number);
        call_submitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the model at tap time; call may first ask for permission
                // instead of dialing.
                call(projectScriptModel.getSubmitterNumber());
            }
        });

        // Captured once at creation; a null or empty value shows a toast instead of opening
        // anything.
        final String submitterFacebook = projectScriptModel.getSubmitterFacebook();
        Button submitterFacebookBtn = (Button) findViewById(R.id.submitter_facebook);
        submitterFacebookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(submitterFacebook)) {
                    Toast.makeText(getApplicationContext(), "Facebook not available",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                String url = submitterFacebook;
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                Uri webpage = Uri.parse(url);
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(myIntent);
            }
        });

        final String submitterTwitter = projectScriptModel.getSubmitterTwitter();
        Button submitterTwitterBtn = (Button) findViewById(R.id.submitter_twitter);
        submitterTwitterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(submitterTwitter)) {
                    Toast.makeText(getApplicationContext(), "Twitter not available",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                String url = submitterTwitter;
                // Same scheme rule as the previous button.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                Uri webpage = Uri.parse(url);
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(myIntent);
            }
        });

        final String website = projectScriptModel.getWebsite();
        Button websiteBtn = (Button) findViewById(R.id.submitter_website);
        websiteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(website)) {
                    Toast.makeText(getApplicationContext(), "Website not available",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                String url = website;
                // Same scheme rule as the profile link buttons above.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                Uri webpage = Uri.parse(url);
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(myIntent);
            }
        });

        final String submitterEmail = projectScriptModel.getSubmitterEmail();
        Button mailBtn = (Button) findViewById(R.id.submitter_email);
        mailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty address is rejected here.
                if (TextUtils.isEmpty(submitterEmail)) {
                    Toast.makeText(getApplicationContext(), "Email not available",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // fromParts builds a mailto URI from the address, so only apps that handle that
                // scheme are offered; the chooser shows a picker on every tap.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", submitterEmail, null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Yo!Cinemate");
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            }
        });

        Button whatsappButton = (Button) findViewById(R.id.submitter_whatsapp);
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager packageManager = getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The text is "Hello", a newline, "Message from Yo!Cinemate" and two newlines;
                // UTF-8 URL encoding turns the spaces into + and the newlines into %0A.
                String message = "Hello" + "\n";
                message += "Message from Yo!Cinemate" + "\n\n";

                try {
                    // The phone number from the model is appended as is, without encoding; only
                    // the message text is encoded.
                    String url = "https://api.whatsapp.com/send?phone=" + projectScriptModel.getSubmitterWhatsapp() + "&text=" + URLEncoder.encode(message, "UTF-8");
                    // The intent is pinned to one package, and resolveActivity returns null when
                    // it isn't installed, so the tap then does nothing and shows no message.
                    // Exceptions, including the encoding one, are only logged.
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));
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

        // Reuses the shared home menu but hides its help item on this screen.
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Both app menu items open a new screen and finish this one, so it is not left on the
            // back stack. Other items go to super, which lets the toolbar arrow reach
            // onSupportNavigateUp.
            case R.id.home:
                startActivity(new Intent(this, IndexActivity.class));
                finish();
                return true;
            case R.id.add:
                startActivity(new Intent(this, CreateFestFormActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100 is the request code that call passes to requestPermissions; other codes are ignored.
        if (requestCode == 100) {

            // grantResults can be empty when the permission request is interrupted, which is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Retries with the number read from the model again; in this file call is only
                // ever given that same number.
                call(projectScriptModel.getSubmitterNumber());
            } else {

                Toast.makeText(this, "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();

            }

        }
    }

    // Places a phone call, asking for the CALL_PHONE permission first when needed
    private void call(String number) {

        // Runtime permission checks exist only from API 23 on, so older versions dial directly.
        // When the permission is missing, nothing is dialed now; onRequestPermissionsResult places
        // the call once the user grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100);


        } else {

            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is prefixed with the tel scheme, so 12345 becomes tel:12345; ACTION_CALL
            // dials it without a confirmation step.
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);

        }
    }

    /**
     * Wraps one player id and one message into single-element lists and gives the task the ids
     * list and the messages list as its two arguments. In this file it is called only from the
     * shortlist tab.
     */
    public void sendNotification(String playerId, String message) {
        ArrayList<String> playerIds = new ArrayList<>();
        playerIds.add(playerId);
        ArrayList<String> messages = new ArrayList<>();
        messages.add(message);
        new SendNotificationTask().execute(playerIds, messages);
    }


}
