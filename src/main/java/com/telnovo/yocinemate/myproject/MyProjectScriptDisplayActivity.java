/*
 * Shows one script or lyrics project passed in by the launching intent: it fills text fields,
 * loads the cover image from Firebase Storage, and wires buttons that read, view or download the
 * uploaded content or contact the submitter by phone, email, web links or WhatsApp. The model held
 * in the field project is read once in onCreate and then shared by every click handler, the
 * options menu and the permission callback. The menu's delete action goes through
 * showDeleteDialog, which changes the model's status and writes it back through saveProject under
 * its id. The edit action hands the model to the edit screen and finishes this one. Phone calls
 * start in callSubmitter, which asks for the call permission with request code 100 and is entered
 * again from onRequestPermissionsResult once that permission is granted.
 */
package com.telnovo.yocinemate.myproject;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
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

import debug.log.DebugLog;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * Needs an intent extra keyed "myProjectScriptModel" that holds a parcelable MyProjectScriptModel.
 * onCreate reads it without a null check, so the extra must be present whenever this screen is
 * started.
 */
public class MyProjectScriptDisplayActivity extends AppCompatActivity {

    /**
     * Set once in onCreate. It is read later by the click listeners, the menu handlers and the
     * permission callback. The delete flow changes its status in place before saving it.
     */
    MyProjectScriptModel project;
    TextView downloadText;
    ProgressBar progressBar;
    /**
     * Holds the model's upload kind, and is set only when that value is non-empty. It decides
     * which button behaviour onCreate installs.
     */
    String selectedUpload;
    Button downloadButton;
    /**
     * The project status, read once in onCreate. A value of "I", in any case, disables the
     * download button. It must be non-null because equalsIgnoreCase is called on it.
     */
    String status;
    /**
     * Assigned again on every saveProject call and pointed at the PROJECT_SCRIPT node.
     */
    private DatabaseReference databaseReference;

    /**
     * Builds a confirm dialog from the confirm_delete layout. Its delete button saves the changed
     * model and opens the Confirm screen, while buttonOk only closes the dialog.
     */
    private void showDeleteDialog() {

        ViewGroup viewGroup = findViewById(android.R.id.content);

        // Passing the content view as parent with attachToRoot false lets the root's layout params
        // resolve without adding the view to the screen; the dialog takes it instead.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.confirm_delete, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        Button deleteButton = dialogView.findViewById(R.id.button_delete);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is a soft delete: the record is saved with status "D"
                project.setStatus("D");
                // The database write is asynchronous, so the outcome is only known inside this
                // listener. Navigation therefore waits for it to finish.
                saveProject(project).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // The Confirm screen receives its text under the "Message" key.
                            Intent intent = new Intent(MyProjectScriptDisplayActivity.this, Confirm.class);
                            intent.putExtra("Message", "Record Deleted");
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Record could not be deleted!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        Button button = dialogView.findViewById(R.id.buttonOk);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without touching the model or the database.
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the orientation fixed to portrait, rotating the device does not recreate the
        // activity through an orientation change, so the image download below is not started
        // again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.my_project_script_display_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        // MODE_PRIVATE: only this app can read "MyPrefs".
        SharedPreferences sharedPref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        String strMember = sharedPref.getString("memberShip", null);

        if ("N".equalsIgnoreCase(strMember)) {
        } else if ("P".equalsIgnoreCase(strMember)) {
        }

        setTitle("Script/ Lyrics Project Details");


        // Both getExtras() and the parcelable are used without null checks. The read and edit
        // screens receive the model under this same key.
        project = getIntent().getExtras().getParcelable("myProjectScriptModel");

        status = project.getStatus();

        TextView textProjectTitle = findViewById(R.id.project_title);
        textProjectTitle.setText(project.getProjectTitle());

        TextView textType = findViewById(R.id.project_type);
        textType.setText(project.getProjectType());

        TextView textSubmitter = findViewById(R.id.submitter_name);
        textSubmitter.setText(project.getSubmitterName());

        TextView textTitleEnglish = findViewById(R.id.project_title_english);
        textTitleEnglish.setText(project.getProjectTitleEnglish());

        TextView textLanguage = findViewById(R.id.project_language);
        textLanguage.setText(project.getProjectLanguage());

        TextView textPages = findViewById(R.id.project_pages);
        textPages.setText(project.getProjectPages());

        TextView textCreationDate = findViewById(R.id.creation_date);
        textCreationDate.setText(project.getCreationDate());

        TextView textScriptType = findViewById(R.id.project_script_type);
        textScriptType.setText(project.getProjectScriptType());

        TextView textWriter = findViewById(R.id.project_writer);
        textWriter.setText(project.getProjectWriter());

        TextView textDescription = findViewById(R.id.script_description);
        textDescription.setText(project.getScriptDescription());


        TextView textSubmitterAddress = findViewById(R.id.submitter_address);
        // Address and pin code share one view, split by a newline. A null value in either shows as
        // the text "null" because of string concatenation.
        textSubmitterAddress.setText(project.getSubmitterAddress() + "\nPin code-" + project.getEventPinCode());

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        downloadButton = (Button) findViewById(R.id.download_profile_btn);
        downloadText = (TextView) findViewById(R.id.txt_download);


        ImageView imageView = (ImageView) findViewById(R.id.imgView);

        // Declared final so the click listener and the storage download share it. It serves both
        // as the full-screen viewer's url and as the Storage location.
        final String imagePath = project.getImagePath();

        imageView.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // The path goes to the viewer twice: as the "url"
                                             // extra and inside a Document with a blank name and
                                             // an empty description.
                                             Intent intent = new Intent(MyProjectScriptDisplayActivity.this, ShowFullImagesActivity.class);
                                             intent.putExtra("url", imagePath);

                                             intent.putExtra("name", "abc");
                                             Document document = new Document();
                                             document.setName(" ");

                                             document.setImageUrl(imagePath);
                                             document.setDescription("");

                                             intent.putExtra("document", document);

                                             startActivity(intent);
                                         }
                                     }


        );

        // A null or empty path skips the download and hides the spinner at once.
        if (!TextUtils.isEmpty(imagePath)) {

            StorageReference httpsReference = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);

            try {
                // createTempFile can throw IOException. In that case the catch below only logs the
                // error and no download starts.
                final File file = File.createTempFile("images", "jpg");

                // getFile downloads in the background. Its listeners are called on the main
                // thread, so they can update views directly.
                StorageTask<FileDownloadTask.TaskSnapshot> storageTask = httpsReference.getFile(file);

                storageTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // The bitmap must be decoded before the temp file is deleted. If decoding
                        // fails, decodeFile returns null and setImageBitmap clears the image.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        file.delete();
                        imageView.setImageBitmap(bitmap);

                        progressBar.setVisibility(View.GONE);

                    }
                });

                storageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // On failure the temp file is still removed and the spinner hidden, and
                        // the image view keeps whatever the layout gave it.
                        file.delete();
                        progressBar.setVisibility(View.GONE);
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            progressBar.setVisibility(View.GONE);
        }

        // This runs before the upload switch below. Setting a click listener on a view makes it
        // clickable again, so an incomplete project's button is disabled once more after the
        // upload switch.
        if (status.equalsIgnoreCase("I")) {
            downloadText.setVisibility(View.GONE);
            downloadButton.setBackground(getDrawable(R.drawable.icon_white_image_incomplete));
            downloadButton.setClickable(false);
            // LayoutParams takes raw pixels, so the size is 155 by 120 pixels on any screen
            // density. It replaces the params that came from the layout.
            downloadButton.setLayoutParams(new LinearLayout.LayoutParams(155, 120));
        }


        // A null or empty upload kind leaves the download button as laid out. The switch has no
        // default branch, so a value outside the four cases also installs no listener.
        if (!TextUtils.isEmpty(project.getSelectedUpload())) {

            selectedUpload = project.getSelectedUpload();

            // Matching is case-sensitive here, unlike the status checks, so "PDF" matches no case.
            switch (selectedUpload) {
                case "text":

                    downloadText.setText("Read Content");
                    downloadButton.setBackground(getDrawable(R.drawable.icon_read_small));
                    downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The read screen gets the whole model under the usual key.
                            Intent intent = new Intent(getApplicationContext(), MyProjectScriptReadActivity.class);
                            intent.putExtra("myProjectScriptModel", project);
                            startActivity(intent);
                        }
                    });


                    break;
                case "photo":
                    downloadText.setText("View Image");
                    downloadButton.setBackground(getDrawable(R.drawable.icon_image_small));
                    // For photo uploads, the pdf path field holds the image location. It goes to
                    // the full-screen viewer in the same way as the cover image.
                    final String pdfPath = project.getPdfPath();
                    downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyProjectScriptDisplayActivity.this, ShowFullImagesActivity.class);
                            intent.putExtra("url", pdfPath);
                            intent.putExtra("name", "abc");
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

                            // DownloadManager fetches the file in the background and shows a
                            // notification both while it runs and after it completes. The title is
                            // the submitter name, a hyphen, then the project title, for example
                            // "Writer-Title".
                            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                            // The path is read when the button is tapped, not captured earlier.
                            // Uri.parse does not validate it.
                            Uri uri = Uri.parse(project.getPdfPath());
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            request.setTitle(project.getSubmitterName() + "-" + project.getProjectTitle());

                            Long reference = downloadManager.enqueue(request);


                        }
                    });
                    break;
                // Same download flow as "document"; only the button icon differs.
                case "pdf":
                    downloadText.setText("Download");
                    downloadButton.setBackground(getDrawable(R.drawable.pdf_download));

                    downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                            Uri uri = Uri.parse(project.getPdfPath());
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            request.setTitle(project.getSubmitterName() + "-" + project.getProjectTitle());

                            Long reference = downloadManager.enqueue(request);


                        }
                    });
                    break;
            }


        }

        if (status.equalsIgnoreCase("I")) {
            // Removing the listener as well as clearing the clickable flag means a programmatic
            // performClick also does nothing.
            downloadButton.setOnClickListener(null);
            downloadButton.setClickable(false);
        }

        Button buttonPhone = (Button) findViewById(R.id.submitter_number);
        buttonPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read at tap time and sent through the permission check in
                // callSubmitter.
                callSubmitter(project.getSubmitterNumber());
            }
        });


        final String submitterFacebook = project.getSubmitterFacebook();

        Button buttonFacebook = (Button) findViewById(R.id.submitter_facebook);
        buttonFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(submitterFacebook)) {
                    Toast.makeText(getApplicationContext(), "Facebook not available", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!(submitterFacebook.startsWith("http://") || submitterFacebook.startsWith("https://"))) {
                    Uri uri = Uri.parse("http://" + submitterFacebook);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // ACTION_VIEW is resolved by the system. If no installed app can open the
                    // link, startActivity throws ActivityNotFoundException.
                    startActivity(intent);

                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(submitterFacebook)));
                }
            }
        });

        final String submitterTwitter = project.getSubmitterTwitter();
        Button buttonTwitter = (Button) findViewById(R.id.submitter_twitter);
        buttonTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(submitterTwitter)) {
                    Toast.makeText(getApplicationContext(), "Twitter not available", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!(submitterTwitter.startsWith("http://") || submitterTwitter.startsWith("https://"))) {
                    Uri uri = Uri.parse("http://" + submitterTwitter);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(submitterTwitter)));
                }
            }
        });

        final String website = project.getWebsite();
        Button buttonWebsite = (Button) findViewById(R.id.submitter_website);
        buttonWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(website)) {
                    Toast.makeText(getApplicationContext(), "Website not available", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!(website.startsWith("http://") || website.startsWith("https://"))) {
                    Uri uri = Uri.parse("http://" + website);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
                }

            }
        });

        final String submitterEmail = project.getSubmitterEmail();
        Button buttonEmail = (Button) findViewById(R.id.submitter_email);
        buttonEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty address counts as missing here, like the Facebook, Twitter and
                // website buttons.
                if (TextUtils.isEmpty(submitterEmail)) {
                    Toast.makeText(getApplicationContext(), "Email not available", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Uri.fromParts encodes the address as the scheme-specific part. ACTION_SENDTO
                // with mailto limits the handlers to email apps, and the chooser lets the user
                // pick one on every tap.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", submitterEmail, null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Yo!Cinemate");


                startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
            }
        });

        Button buttonWhatsapp = (Button) findViewById(R.id.submitter_whatsapp);
        buttonWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent targets only the WhatsApp package. If that app is not installed,
                // resolveActivity returns null and the tap does nothing.
                PackageManager packageManager = getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);
                try {
                    String msg = "Hello\n" + "Message from Yo!Cinemate" + "\n\n";
                    // The message is URL-encoded as UTF-8 so its newlines survive in the query
                    // string; the phone number is appended as it is. The broad catch also covers
                    // the checked exception declared by encode.
                    String url = "https://api.whatsapp.com/send?phone=" + project.getSubmitterWhatsapp() + "&text=" + URLEncoder.encode(msg, "UTF-8");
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

    /**
     * Reuses the add_home menu. Help is hidden, the add item shows a delete icon and the home item
     * an edit icon, so onOptionsItemSelected maps add to delete and home to edit.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.add_home, menu);

        // Hiding Help Menu
        MenuItem helpItem = menu.findItem(R.id.help);
        helpItem.setVisible(false);

        MenuItem addItem = menu.findItem(R.id.add);
        addItem.setIcon(R.drawable.border_circle_green_delete);

        MenuItem homeItem = menu.findItem(R.id.home);
        homeItem.setIcon(R.drawable.border_circle_green_edit);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.add:
                // delete
                if (project.getMyProjectScriptId() == null) {
                    CommonActivity.showShortToast(this, "Demo Project can't be deleted!");
                } else {
                    showDeleteDialog();
                }
                return true;

            case R.id.home:
                // edit
                if (project.getMyProjectScriptId() == null) {
                    CommonActivity.showShortToast(this, "Demo Project can't be edited!");
                } else {
                    Intent intent = new Intent(MyProjectScriptDisplayActivity.this, EditMyProjectScriptActivity.class);
                    intent.putExtra("myProjectScriptModel", project);
                    startActivity(intent);
                    // Finishing here means going back from the edit screen skips this screen and
                    // its now outdated copy of the model.
                    finish();
                }
                return true;


        }

        // Other items fall through to the superclass, which keeps its default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // 100 matches the code passed by callSubmitter. An empty result array, which comes back
        // when the request is interrupted, counts as a denial.
        if (requestCode == 100

                ) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Call permission granted.
                callSubmitter(project.getSubmitterNumber());

            } else {

                Toast.makeText(this, "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * On API 23 and above without CALL_PHONE, it only requests the permission and returns; the
     * call is then placed from onRequestPermissionsResult. Otherwise it dials at once with
     * ACTION_CALL.
     */
    private void callSubmitter(String stringNumber) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    100);


        } else {


            Intent intent = new Intent(Intent.ACTION_CALL);

            // The number is added without encoding, so "12345" gives tel:12345 and a null number
            // gives tel:null.
            intent.setData(Uri.parse("tel:" + stringNumber));
            startActivity(intent);

        }

    }


    /**
     * Writes the whole model to PROJECT_SCRIPT/<id> and returns the pending Task, so callers can
     * react to success or failure. setValue replaces all existing data at that path, which means
     * every field of the node reflects the model as it is now.
     */
    private Task<Void> saveProject(MyProjectScriptModel myProjectScriptModel) {
        DebugLog.log("myProjectScriptModel " + myProjectScriptModel);
        databaseReference = FirebaseDatabase.getInstance().getReference("PROJECT_SCRIPT");

        return databaseReference.child(myProjectScriptModel.getMyProjectScriptId()).setValue(myProjectScriptModel);
    }


}
