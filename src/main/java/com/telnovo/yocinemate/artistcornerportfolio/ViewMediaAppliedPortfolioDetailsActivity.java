/*
 * Shows one artist's portfolio submitted in answer to a media posting, filled from the
 * PortfolioModel passed in the launching intent. onCreate binds the text fields and picks a sample
 * viewer from the portfolio's upload type. It also downloads the profile picture from Firebase
 * Storage and wires the contact buttons for web links, WhatsApp, email and phone. The bottom
 * navigation either reopens this screen or marks the response as accepted under MEDIA_RESPONSE and
 * goes back to the response list. Phone calls go through dialNumber, which on Android M and later
 * may first ask for CALL_PHONE. onRequestPermissionsResult then retries the call under request
 * code 100.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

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
import com.telnovo.yocinemate.mediacreatoraccount.ListResponseAllActivity;
import com.telnovo.yocinemate.mediacreatoraccount.MediaResponseModel;
import com.telnovo.yocinemate.mediaproject.MediaModel;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.ott.PortfolioFullScreenVideoActivity;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;

import debug.log.DebugLog;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ViewMediaAppliedPortfolioDetailsActivity  extends AppCompatActivity {


    /**
     * Set from the "portfolioModel" extra in onCreate and read there at once. The click listeners,
     * the navigation listener and the permission callback read it again later, so the launching
     * intent has to carry it.
     */
    PortfolioModel portfolioModel;
    /**
     * Never read on this screen. It is only passed on, both when the screen reopens itself and to
     * ListResponseAllActivity after shortlisting.
     */
    MediaModel mediaModel;

    LinearLayout sampleLayout;
    Button sampleButton;
    ProgressBar progressBar;

    /**
     * Key of this response's node under MEDIA_RESPONSE, from the "responseId" extra. The Shortlist
     * item writes its status under this key.
     */
    String responseId;

    // Permission arrays built at class load and never read.
    static {
        (new String[1])[0] = "android.permission.CALL_PHONE";
        (new String[1])[0] = "android.permission.ACCESS_FINE_LOCATION";
    }


    /**
     * Makes the toolbar's up arrow act like Back; returning true reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorProfileBlue));

        setContentView(R.layout.activity_profile_media);

        List<PortfolioModel> portfolioModels = new ArrayList<>();







        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        String membershipType = settings.getString("memberShip", null);



        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);


        // navigationListener is a field initialised when the object is built, so it is already
        // non-null when onCreate runs.
        navigation.setOnNavigationItemSelectedListener(navigationListener);


        responseId = getIntent().getStringExtra("responseId");


        // These calls replace the titles and icons of menu items one and two. navigationListener
        // gives item one the "View Details" action and item two the "Shortlist" action.
        Menu menu = navigation.getMenu();
        MenuItem menuItem = menu.findItem(R.id.one);
        menuItem.setTitle("View Details");
        menuItem.setIcon(R.drawable.icon_white_view);


        menuItem = menu.findItem(R.id.two);
        menuItem.setTitle("Shortlist");
        menuItem.setIcon(R.drawable.icon_white_selected);


        Bundle bundle = getIntent().getExtras();
        // The Parcelable extras are read straight from the launching intent's bundle.
        // portfolioModel is used on the next line, so a caller that leaves it out gets no
        // fallback.
        portfolioModel = bundle.getParcelable("portfolioModel");

        toolbar.setTitle(portfolioModel.getArtistName());

        MediaResponseModel mediaResponseModel = bundle.getParcelable("mediaResponseModel");

        mediaModel = bundle.getParcelable("mediaModel");


        setTitle(portfolioModel.getArtistName());

        // Hidden only by the profile-image download listeners, once the download ends in either
        // success or failure.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        TextView textView = (TextView) findViewById(R.id.portfolio_name);
        textView.setText(portfolioModel.getArtistName());

        textView = (TextView) findViewById(R.id.portfolio_contact_number);
        textView.setText(portfolioModel.getArtistNumber());

        textView = (TextView) findViewById(R.id.portfolio_contact_email);
        textView.setText(portfolioModel.getCreatedBy());

        textView = (TextView) findViewById(R.id.portfolio_contact_address);

        DebugLog.log("portfolioModelCountry" + portfolioModel.getArtistCountry());

        // The country line is added only when it is non-empty. With address A, pin P and country C
        // the text is "A\nPin Code: P\nC"; with no country it ends after "P".
        if (!TextUtils.isEmpty(portfolioModel.getArtistCountry())) {
            textView.setText(portfolioModel.getArtistAddress() +
                    "\nPin Code: " +
                    portfolioModel.getArtistPinCode() + "\n" + portfolioModel.getArtistCountry());
        } else {
            textView.setText(portfolioModel.getArtistAddress() +
                    "\nPin Code: " +
                    portfolioModel.getArtistPinCode());
        }

        textView = (TextView) findViewById(R.id.portfolio_profession);
        textView.setText(portfolioModel.getArtistProfession());

        textView = (TextView) findViewById(R.id.portfolio_experience);
        textView.setText(portfolioModel.getArtistExperience());


        textView = (TextView) findViewById(R.id.portfolio_education);
        textView.setText(portfolioModel.getArtistQualification());


        textView = (TextView) findViewById(R.id.portfolio_skills);
        textView.setText(portfolioModel.getArtistSkill());


        textView = (TextView) findViewById(R.id.portfolio_reference);
        textView.setText(portfolioModel.getArtistReference());


        textView = (TextView) findViewById(R.id.portfolio_additional);
        textView.setText(portfolioModel.getArtistAdditional());


        sampleLayout = (LinearLayout) findViewById(R.id.layout_sample);


        sampleButton = (Button) findViewById(R.id.portfolio_sample);

        ImageView sampleImageView = (ImageView) findViewById(R.id.imgView1);


        ImageView profileImageView = (ImageView) findViewById(R.id.imgView);

        // Captured by the profile click listener and also used below as the Storage URL for the
        // download.
        final String imagePath = portfolioModel.getImagePath();

        // Opens the profile picture full screen. The URL goes both as the "url" extra and inside a
        // Document whose name is a single space and whose description is empty.
        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
                intent.putExtra("url", imagePath);
                intent.putExtra("name", "abc");

                Document document = new Document();
                document.setName(" ");
                document.setImageUrl(imagePath);
                document.setDescription("");
                intent.putExtra("document", document);
                startActivity(intent);


            }
        });


        // The upload type picks how the sample is shown. "photo" shows the image view and hides
        // the button. "video", "audio", "pdf" and "text" show the button with a type-specific
        // background, and it opens a dedicated activity with the whole portfolioModel. A value
        // matching no case leaves both views as the layout defines them.
        if (portfolioModel.getSelectedUpload() != null) {


            switch (portfolioModel.getSelectedUpload()) {

                case "photo":
                    //photo

                    sampleButton.setVisibility(View.GONE);

                    sampleImageView.setVisibility(View.VISIBLE);
                    // The sample path is opened the same way as the profile picture. Here it only
                    // gets a click listener; no image is loaded into sampleImageView.
                    final String samplePath = portfolioModel.getSamplePath();


                    sampleImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
                            intent.putExtra("url", samplePath);
                            intent.putExtra("name", "abc");

                            Document document = new Document();
                            document.setName(" ");
                            document.setImageUrl(samplePath);
                            document.setDescription("");
                            intent.putExtra("document", document);
                            startActivity(intent);


                        }
                    });

                    break;
                case "video":
                    //Video


                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImageView.setVisibility(View.GONE);


                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.video_play_red_white_rectangle));

                    // TextView.setWidth takes pixels, not dp, so the button's on-screen width
                    // changes with screen density.
                    sampleButton.setWidth(55);


                    // The video player gets the whole portfolioModel rather than a URL and reads
                    // what it needs from it.
                    sampleButton.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    Intent intent = new Intent(getApplicationContext(), PortfolioFullScreenVideoActivity.class);
                                    intent.putExtra("portfolioModel", portfolioModel);
                                    startActivity(intent);

                                }
                            }
                    );


                    break;
                case "audio":
                    //Audio

                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImageView.setVisibility(View.GONE);


                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_red_white_audio));


                    // Audio samples open in ProfileAudioPlayRateActivity, again with the whole
                    // portfolioModel.
                    sampleButton.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    Intent intent = new Intent(getApplicationContext(), ProfileAudioPlayRateActivity.class);
                                    intent.putExtra("portfolioModel", portfolioModel);
                                    startActivity(intent);

                                }
                            }
                    );


                    break;


                case "pdf":

                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImageView.setVisibility(View.GONE);


                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pdf_download));

                    // PDF samples open in PortfoliodownloadPdfActivity with the full model.
                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), PortfoliodownloadPdfActivity.class);
                            intent.putExtra("portfolioModel", portfolioModel);

                            startActivity(intent);
                        }
                    });

                    break;

                case "text":

                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImageView.setVisibility(View.GONE);

                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_read_small));

                    // Text samples open in PortfolioScriptReadActivity with the full model.
                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), PortfolioScriptReadActivity.class);
                            intent.putExtra("portfolioModel", portfolioModel);
                            startActivity(intent);
                        }
                    });


                    break;

            }


        } else {

            // With no upload type, the button, the image and their container are all hidden, so
            // the sample section takes no space.
            sampleButton.setVisibility(View.GONE);
            sampleImageView.setVisibility(View.GONE);

            sampleLayout.setVisibility(View.GONE);


        }


        // Download the profile image into a temp file and show it
        if (imagePath != null) {

            // imagePath must be a Firebase Storage URL. getReferenceFromUrl throws
            // IllegalArgumentException for any other value, and that exception falls outside the
            // IOException catch below.
            StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);


            try {
                // Each load creates a new temp file in the cache directory, named "images…jpg"
                // with no dot before the suffix. It is deleted once the download finishes.
                final File file = File.createTempFile("images", "jpg");

                // getFile starts an asynchronous download. The listeners added below run on the
                // main thread by default, so they can update views directly.
                StorageTask<FileDownloadTask.TaskSnapshot> task = storageReference.getFile(file);

                task.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {


                        // The file must be decoded before it is deleted. decodeFile returns null
                        // for unreadable data, and setImageBitmap(null) then leaves the view
                        // empty.
                        final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        file.delete();
                        profileImageView.setImageBitmap(bitmap);
                        progressBar.setVisibility(View.GONE);

                    }
                });

                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The temp file is deleted on failure too, so a failed load leaves no file
                        // behind in the cache.
                        file.delete();

                        progressBar.setVisibility(View.GONE);
                    }
                });


            } catch (IOException e) {
                // If the temp file cannot be created, no download starts and the progress bar
                // stays in its layout state.
                e.printStackTrace();
            }


        }

        final String artistFacebook = portfolioModel.getArtistFacebook();

        Button button = (Button) findViewById(R.id.portfolio_facebook);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (TextUtils.isEmpty(artistFacebook)) {

                    Toast.makeText(getApplicationContext(), "Facebook not available", Toast.LENGTH_SHORT).show();
                    return;
                }

                String url = artistFacebook;

                if (!artistFacebook.startsWith("http://") && !artistFacebook.startsWith("https://"))

                    url = "http://" + artistFacebook;

                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                startActivity(browse);


            }
        });


        // Same flow as the Facebook button, using the Twitter value and its own toast.
        String artistTwitter = portfolioModel.getArtistTwitter();
        button = (Button) findViewById(R.id.portfolio_twitter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (TextUtils.isEmpty(artistTwitter)) {

                    Toast.makeText(ViewMediaAppliedPortfolioDetailsActivity.this, "Twitter not available", Toast.LENGTH_SHORT).show();
                    return;
                }

                String url = artistTwitter;

                if (!artistTwitter.startsWith("http://") && !artistTwitter.startsWith("https://"))

                    url = "http://" + artistTwitter;

                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                startActivity(browse);


            }
        });


        // Same flow again, for the website link.
        String artistWebsite = portfolioModel.getArtistWebsite();

        button = (Button) findViewById(R.id.portfolio_website);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (TextUtils.isEmpty(artistWebsite)) {

                    Toast.makeText(ViewMediaAppliedPortfolioDetailsActivity.this, "Website not available", Toast.LENGTH_SHORT).show();
                    return;
                }

                String url = artistWebsite;

                if (!artistWebsite.startsWith("http://") && !artistWebsite.startsWith("https://"))

                    url = "http://" + artistWebsite;

                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                startActivity(browse);


            }
        });


        button = (Button) findViewById(R.id.portfolio_whatsapp);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                PackageManager packageManager = getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);

                try {
                    // The number is inserted as it is, and only the greeting is URL-encoded as
                    // UTF-8. Each newline becomes %0A and each space becomes "+", so the text
                    // starts "Hello%0AMessage+from+Yo%21Cinemate".
                    String url = "https://api.whatsapp.com/send?phone=" + portfolioModel.getArtistWhatsapp() + "&text=" + URLEncoder.encode("Hello" + "\n" + "Message from Yo!Cinemate" + "\n\n", "UTF-8");
                    // setPackage limits the intent to the WhatsApp app. When resolveActivity finds
                    // no app, the tap does nothing and shows no message.
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));
                    if (i.resolveActivity(packageManager) != null)
                        startActivity(i);
                } catch (Exception e) {
                    // URLEncoder.encode declares UnsupportedEncodingException; any exception here
                    // is only printed.
                    e.printStackTrace();
                }


            }
        });

        final String artistEmail = portfolioModel.getArtistEmail();
        button = (Button) findViewById(R.id.portfolio_email);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only null triggers the toast. An empty address still opens the chooser with an
                // empty mailto.
                if (artistEmail == null) {

                    Toast.makeText(ViewMediaAppliedPortfolioDetailsActivity.this, "Email not available", Toast.LENGTH_SHORT).show();

                } else {
                    // ACTION_SENDTO with a mailto URI is answered by email apps. Uri.fromParts
                    // encodes the address as the scheme-specific part, and the chooser lets the
                    // user pick a client.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", artistEmail, null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Yo!Cinemate");
                    startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                }

            }
        });


        button = (Button) findViewById(R.id.portfolio_number);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The number goes through dialNumber, which may ask for the call permission first.
                dialNumber(portfolioModel.getArtistNumber());


            }
        });


    }


    /**
     * A new MEDIA_RESPONSE reference is fetched on each selection. Only the Shortlist branch uses
     * it.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {


            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE");

            switch (item.getItemId()) {

                // A new instance starts on top with the same extras. This one is not finished, so
                // Back returns to it. Returning true marks the item as selected.
                case R.id.one:


                    // Restarts this screen with the same portfolio, response id and media.
                    Intent myIntent = new Intent(getApplicationContext(), ViewMediaAppliedPortfolioDetailsActivity.class);
                    myIntent.putExtra("portfolioModel", portfolioModel);
                    myIntent.putExtra("responseId", responseId).putExtra("mediaModel", mediaModel);
                    startActivity(myIntent);
                    return true;
                case R.id.two:


                    // Sets this response's responseStatus to "A". setValue runs asynchronously and
                    // is not awaited. The toast, the move to the response list and finish() all
                    // happen at once, without waiting for the write.
                    databaseReference.child(responseId).child("responseStatus").setValue("A");
                    Intent intent= new Intent(ViewMediaAppliedPortfolioDetailsActivity.this,ListResponseAllActivity.class);
                    Toast.makeText(ViewMediaAppliedPortfolioDetailsActivity.this,"Portfolio Selected",Toast.LENGTH_SHORT).show();
                    intent.putExtra("mediaModel",mediaModel);
                    startActivity(intent);
                    // finish removes this screen, so Back from the list does not return here.
                    finish();
                    return true;
                // Any other item returns false and is not shown as selected.
                default:
                    return false;
            }
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 100 matches the request code used in dialNumber. After a grant, the call is retried with
        // the same portfolio number.
        if (requestCode == 100) {
            // An empty grantResults array, as when the request is interrupted, takes the denied
            // branch and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialNumber(portfolioModel.getArtistNumber());
            } else {
                Toast.makeText(this, "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Below Android M, CALL_PHONE is granted at install, so the call starts directly. On M and
     * later, a missing permission makes the method request it and return without calling, and
     * onRequestPermissionsResult places the call after a grant. ACTION_CALL dials "tel:" plus the
     * number at once, without a dialer confirmation step.
     */
    private void dialNumber(String artistNumber) {



            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100);

                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + artistNumber));
                    startActivity(intent);
                }


            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + artistNumber));
                startActivity(intent);
            }


        }

}
