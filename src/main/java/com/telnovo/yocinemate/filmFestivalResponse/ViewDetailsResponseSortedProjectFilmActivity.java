/*
 * Shows one submitted film project's details, read from Parcelable extras in the launching intent,
 * and links each field's button to an outside action. onCreate fills the text views from the
 * project model and starts an asynchronous Firebase Storage download of the project image into a
 * temp file. It then sets click handlers for the trailer, the video, the copy-link buttons, the
 * phone, social links, email and WhatsApp. The progress bar is hidden on every outcome of the
 * image load: success, failure, temp-file error, or no image path. Calls go through
 * dialPhoneNumber, which may first request CALL_PHONE; onRequestPermissionsResult then retries the
 * call with the same project's number.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.exo.ExoPlayerFilmProjectActivity;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.myproject.MyProjectFilmModel;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;
import com.telnovo.yocinemate.youTube.YouTubeMainFestivalActivity;
import com.telnovo.yocinemate.youTube.YouTubeTrailerActivity;

import debug.log.DebugLog;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class ViewDetailsResponseSortedProjectFilmActivity extends AppCompatActivity {

    /**
     * Shared between onCreate and the asynchronous download listeners, which hide it once the
     * image load ends.
     */
    ProgressBar progressBar;
    /**
     * Filled from the intent extras in onCreate and only logged in the code shown.
     */
    FestivalModel festivalModel;
    ApplicationsModel applicationsModel;
    /**
     * Set once in onCreate; every click handler and onRequestPermissionsResult read it, so
     * onCreate must have run before any of them.
     */
    MyProjectFilmModel myProjectFilmModel;

    /**
     * The toolbar's up arrow behaves like the back button; returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.response_project_film_sorted_display_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just given the
        // layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Film Project Details");
        // The caller must supply these extras under these exact keys; without "myProjectFilmModel"
        // the model is null and the getter calls below fail.
        Bundle bundle = getIntent().getExtras();
        CategoryFilterModel categoryFilterModel = bundle.getParcelable("categoryFilterModel");
        festivalModel = bundle.getParcelable("festivalModel");
        DebugLog.log("festivalModel%S", festivalModel);
        applicationsModel = bundle.getParcelable("applicationsModel");
        DebugLog.log("festivalModel%S", applicationsModel);
        myProjectFilmModel = bundle.getParcelable("myProjectFilmModel");
        ((TextView) findViewById(R.id.project_title)).setText(myProjectFilmModel.getProjectTitle());
        ((TextView) findViewById(R.id.project_type)).setText(myProjectFilmModel.getType());
        ((TextView) findViewById(R.id.project_title_english)).setText(myProjectFilmModel.getEnglishTitle());
        ((TextView) findViewById(R.id.project_genre)).setText(myProjectFilmModel.getGenre());
        ((TextView) findViewById(R.id.project_duration)).setText(myProjectFilmModel.getDuration());
        ((TextView) findViewById(R.id.project_language)).setText(myProjectFilmModel.getLanguage());
        ((TextView) findViewById(R.id.project_subtitle)).setText(myProjectFilmModel.getSubtitle());
        ((TextView) findViewById(R.id.shooting_format)).setText(myProjectFilmModel.getFormat());
        ((TextView) findViewById(R.id.project_completion_date)).setText(myProjectFilmModel.getCompletionDate());
        ((TextView) findViewById(R.id.submitter_trailer)).setText(myProjectFilmModel.getTrailer());
        ((TextView) findViewById(R.id.submitter_video)).setText(myProjectFilmModel.getVideo());
        ((TextView) findViewById(R.id.director_name)).setText(myProjectFilmModel.getDirector());
        ((TextView) findViewById(R.id.producer_name)).setText(myProjectFilmModel.getProducer());
        ((TextView) findViewById(R.id.writer_name)).setText(myProjectFilmModel.getWriter());
        ((TextView) findViewById(R.id.film_description)).setText(myProjectFilmModel.getDescription());
        ((TextView) findViewById(R.id.submitter_address)).setText(myProjectFilmModel.getAddress());
        ((TextView) findViewById(R.id.submitter_name)).setText(myProjectFilmModel.getName());
        // Looked up before the download starts so the success and failure listeners can hide it.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        ((TextView) findViewById(R.id.button_dialog_trailer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both null and "" count as no trailer; the toast is raised to the top of the
                // screen, 130 pixels down.
                if (TextUtils.isEmpty(myProjectFilmModel.getTrailer())) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Trailer not available", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 130);
                    toast.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), YouTubeTrailerActivity.class);
                    intent.putExtra("myProjectFilmModel", myProjectFilmModel);
                    startActivity(intent);
                }
            }
        });
        Button copyTrailer = (Button) findViewById(R.id.copy_trailer);
        // The copy button is attached either way, but a gone view can't be tapped, so the listener
        // only runs when a trailer exists.
        if (TextUtils.isEmpty(myProjectFilmModel.getTrailer())) {
            copyTrailer.setVisibility(View.GONE);
        }
        copyTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Link Copied!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The first argument is only the clip's label; the pasted text is the trailer URL.
                ClipData clip = ClipData.newPlainText("Link Copied!", myProjectFilmModel.getTrailer());
                clipboard.setPrimaryClip(clip);
            }
        });

        Button copyVideo = (Button) findViewById(R.id.copy_video);
        if (TextUtils.isEmpty(myProjectFilmModel.getVideo())) {
            copyVideo.setVisibility(View.GONE);
        }
        copyVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Link Copied!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Link Copied!", myProjectFilmModel.getVideo());
                clipboard.setPrimaryClip(clip);
            }
        });
        ImageView imageView = (ImageView) findViewById(R.id.imgView);
        // Kept final so the anonymous click listener and the download code can capture it.
        final String imagePath = myProjectFilmModel.getImagePath();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full-screen viewer gets the path twice, as the "url" extra and inside the
                // Document's image URL.
                Intent intent = new Intent(ViewDetailsResponseSortedProjectFilmActivity.this, ShowFullImagesActivity.class);
                intent.putExtra("url", imagePath);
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
            // imagePath must be a Firebase Storage URL for getReferenceFromUrl to resolve it.
            StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
            try {
                final File file = File.createTempFile("images", "jpg");
                // getFile runs asynchronously, so onCreate returns while the download is still in
                // progress and the listeners run later on completion.
                com.google.firebase.storage.StorageTask<FileDownloadTask.TaskSnapshot> storageTask = storageReference.getFile(file);
                storageTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // The bitmap is decoded into memory before the file is deleted; if
                        // decoding fails it is null and setImageBitmap clears the view.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        file.delete();
                        imageView.setImageBitmap(bitmap);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                storageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The temp file is removed on failure too, so neither outcome leaves it
                        // behind; the image view keeps its layout default.
                        file.delete();
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } catch (IOException e) {
                // If the temp file cannot be created, no download starts and the spinner is
                // hidden here.
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }
        ((Button) findViewById(R.id.button_dialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An uploaded video wins over a link: a project with both an upload path and a
                // YouTube link opens the ExoPlayer screen.
                if (!TextUtils.isEmpty(myProjectFilmModel.getVideoUploadPath())) {
                    Intent intent = new Intent(getApplicationContext(), ExoPlayerFilmProjectActivity.class);
                    intent.putExtra("myProjectFilmModel", myProjectFilmModel);
                    startActivity(intent);
                } else if (TextUtils.isEmpty(myProjectFilmModel.getVideo())) {
                    Toast.makeText(getApplicationContext(), "Video is not available", Toast.LENGTH_SHORT).show();
                } else {
                    String url = myProjectFilmModel.getVideo();
                    // Only YouTube links can be played without an uploaded video
                    Pattern pattern_youtube = Pattern
                            .compile("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+");
                    if (url.matches(pattern_youtube.pattern())) {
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
        });
        ((Button) findViewById(R.id.submitter_number)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read at click time; dialPhoneNumber may only request permission on
                // this tap.
                dialPhoneNumber(myProjectFilmModel.getNumber());
            }
        });
        // Read once here; later changes to the model don't reach this listener.
        final String facebook = myProjectFilmModel.getFacebook();
        ((Button) findViewById(R.id.submitter_facebook)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(facebook)) {
                    Toast.makeText(getApplicationContext(), "Facebook not available", Toast.LENGTH_SHORT).show();
                } else {
                    if (!(facebook.startsWith("http://") || facebook.startsWith("https://"))) {

                        Uri uri = Uri.parse("http://" + facebook);
                        Intent intentWeb = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intentWeb);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook)));
                    }
                }
            }
        });
        final String twitter = myProjectFilmModel.getTwitter();
        ((Button) findViewById(R.id.submitter_twitter)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(twitter)) {
                    Toast.makeText(getApplicationContext(), "Twitter not available", Toast.LENGTH_SHORT).show();
                } else {
                    if (!(twitter.startsWith("http://") || twitter.startsWith("https://"))) {

                        Uri uri = Uri.parse("http://" + twitter);
                        Intent intentWeb = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intentWeb);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitter)));
                    }
                }
            }
        });
        final String website = myProjectFilmModel.getWebsite();
        ((Button) findViewById(R.id.submitter_website)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(website)) {
                    Toast.makeText(getApplicationContext(), "Website not available", Toast.LENGTH_SHORT).show();
                } else {
                    if (!(website.startsWith("http://") || website.startsWith("https://"))) {

                        Uri uri = Uri.parse("http://" + website);
                        Intent intentWeb = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intentWeb);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
                    }
                }
            }
        });
        final String email = myProjectFilmModel.getEmail();
        ((Button) findViewById(R.id.submitter_email)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty address is treated as missing here, like the isEmpty checks above.
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), "Email not available", Toast.LENGTH_SHORT).show();
                } else {
                    // ACTION_SENDTO with a mailto URI is offered only to email apps, and fromParts
                    // encodes the address for the URI.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Yo!Cinemate");
                    // The chooser lets the user pick an email app each time instead of using a
                    // saved default.
                    startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                }
            }
        });

        ((Button) findViewById(R.id.submitter_whatsapp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package manager is needed below to check whether WhatsApp can handle the
                // intent.
                PackageManager packageManager = getPackageManager();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    // The phone number goes into the URL as stored, while the greeting is
                    // URL-encoded as UTF-8, so its newlines become %0A.
                    String url = "https://api.whatsapp.com/send?phone=" + myProjectFilmModel.getWhatsApp() + "&text=" + URLEncoder.encode("Hello\n" +
                            "Message from Yo!Cinemate\n\n", "UTF-8");
                    // Pinning the package sends the link only to the WhatsApp app rather than a
                    // browser.
                    intent.setPackage("com.whatsapp");
                    intent.setData(Uri.parse(url));
                    // resolveActivity returns null when WhatsApp is not installed; the tap then
                    // does nothing, with no message.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Catches the checked UnsupportedEncodingException from URLEncoder.encode, and
                    // any failure from startActivity.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the shared home menu, but hides its help item on this screen.
        getMenuInflater().inflate(R.menu.home, menu);
        MenuItem menuItem = menu.findItem(R.id.help);
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Both menu actions finish this screen, so Back from the new screen doesn't return
            // here.
            case R.id.home:
                Intent intent = new Intent(this, IndexActivity.class);
                startActivity(intent);
                finish();
                return true;
            case R.id.add:
                Intent intent1 = new Intent(this, CreateFestFormActivity.class);
                startActivity(intent1);
                finish();
                return true;
        }
        // Other items, including the toolbar's up arrow, go to the superclass; for the up arrow
        // AppCompat then calls onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 100 is the request code passed in dialPhoneNumber, so a grant here retries the same
        // call. Only one permission is requested, so grantResults[0], when present, is its result.
        if (requestCode == 100) {
            // grantResults can be empty when the permission dialog is dismissed, so the length is
            // checked before reading it.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialPhoneNumber(myProjectFilmModel.getNumber());
            } else {
                Toast.makeText(this, "Sorry!!! " +
                        "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Places a call directly with ACTION_CALL, which needs CALL_PHONE at run time on API 23 and
     * above.
     */
    private void dialPhoneNumber(String phoneNumber) {
        // Before API 23 there are no runtime permissions; the manifest grant is enough, so the
        // call is placed at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous: this method returns without calling, and the call
                // is placed later from onRequestPermissionsResult if granted.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is appended to "tel:" as stored, e.g. "9876543210" becomes
                // "tel:9876543210".
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }
}
