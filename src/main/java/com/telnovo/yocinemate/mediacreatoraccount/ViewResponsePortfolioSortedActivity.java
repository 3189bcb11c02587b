/*
 * Shows one responder's portfolio to a media creator and lets them shortlist or reject that
 * response. onCreate reads the portfolioModel, responseId and mediaModel extras, fills the text
 * fields and downloads the profile image from Firebase Storage. It also sets up the sample control
 * for the photo, video, audio, pdf and text upload types. The bottom navigation writes "A" or "R"
 * under MEDIA_RESPONSE/<responseId>/responseStatus and opens ListResponseAllActivity with the
 * mediaModel. Contact buttons open web links, an email chooser, a chat app or a phone call, and
 * the call path goes through the CALL_PHONE runtime permission, with request code 100 linking
 * callPhoneNumber and onRequestPermissionsResult.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.artistcornerportfolio.CreatePortfolioFormActivity;
import com.telnovo.yocinemate.artistcornerportfolio.PortfolioModel;
import com.telnovo.yocinemate.artistcornerportfolio.PortfolioScriptReadActivity;
import com.telnovo.yocinemate.artistcornerportfolio.ProfileAudioPlayRateActivity;
import com.telnovo.yocinemate.mediaproject.MediaModel;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.ott.PortfolioFullScreenVideoActivity;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ViewResponsePortfolioSortedActivity extends AppCompatActivity{

    ProgressBar progressBar;
    /**
     * Set once in onCreate from the intent extra and read later by click listeners and
     * onRequestPermissionsResult, which all assume it is non-null.
     */
    PortfolioModel portfolioModel;
    /**
     * Key of this response's node under MEDIA_RESPONSE, and the shortlist and reject items write
     * beneath it.
     */
    String responseId;
    /**
     * Carried through unchanged to ListResponseAllActivity and to the new copy of this screen.
     */
    MediaModel mediaModel;
    LinearLayout sampleLayout;
    Button sampleButton;
    /**
     * Created as a field initializer before onCreate runs, but it reads portfolioModel, responseId
     * and mediaModel only when an item is tapped, by which time onCreate has set them.
     */
    private  BottomNavigationView.OnNavigationItemSelectedListener naviListener = new BottomNavigationView.OnNavigationItemSelectedListener()
    {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // A fresh database reference is taken on every tap, and only the shortlist and reject
            // cases use it.
            FirebaseDatabase database =FirebaseDatabase.getInstance();
            DatabaseReference mediaResponseRef = database.getReference("MEDIA_RESPONSE");

            // Returning true marks the tapped item as handled, and unknown ids fall through to
            // false.
            switch (item.getItemId()) {
                // Starts a new copy of this screen with the same portfolio, responseId and
                // mediaModel extras.
                case R.id.one:
                    Intent profileintent = new Intent(getApplicationContext(), ViewResponsePortfolioSortedActivity.class);
                    profileintent.putExtra("portfolioModel", portfolioModel);
                    profileintent.putExtra("responseId", responseId).putExtra("mediaModel", mediaModel);
                    startActivity(profileintent);
                    return true;

                case R.id.two:
                    // The write has no completion listener, so the toast and navigation happen
                    // before the database confirms the status change.
                    mediaResponseRef.child(responseId).child("responseStatus").setValue("A");
                    Intent shortlistintent = new Intent(ViewResponsePortfolioSortedActivity.this, ListResponseAllActivity.class);
                    CommonActivity.showLongToast(ViewResponsePortfolioSortedActivity.this, "Portfolio Selected");
                    debug.log.DebugLog.log("mediaModel%s",mediaModel);
                    shortlistintent.putExtra("mediaModel",mediaModel);
                    startActivity(shortlistintent);
                    return true;

                case R.id.three:
                    // The same as the shortlist case except that "R" is stored and nothing is
                    // logged.
                    mediaResponseRef.child(responseId).child("responseStatus").setValue("R");
                    Intent leftintent = new Intent(ViewResponsePortfolioSortedActivity.this, ListResponseAllActivity.class);
                    CommonActivity.showLongToast(ViewResponsePortfolioSortedActivity.this, "Portfolio Rejected");
                    leftintent.putExtra("mediaModel",mediaModel);
                    startActivity(leftintent);
                    return true;
            }
            return false;
        }
    };

    /**
     * Passed to requestPermissions in callPhoneNumber together with request code 100.
     */
    private static final String[] numCalling=new String[]{Manifest.permission.CALL_PHONE};

    private static final String[] numlocation=new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public boolean onSupportNavigateUp()
    {
        // Makes the toolbar up arrow behave exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.view_response_sorted_portfolio_activity);
        Window window = ViewResponsePortfolioSortedActivity.this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorProfileBlue));
        ArrayList<String> portfolioKeys =new ArrayList<>();
        FirebaseDatabase database =FirebaseDatabase.getInstance();

        Toolbar toolbar =  findViewById(R.id.toolbar);
        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String membershipStatus= prefs.getString("memberShip",null);

        BottomNavigationView bottomNav = findViewById(R.id.navigation);
        bottomNav.setOnNavigationItemSelectedListener(naviListener);
        // responseId must be present in the intent for the shortlist and reject items to address a
        // node.
        responseId = getIntent().getStringExtra("responseId");

        // Titles and icons for the three bottom items are set here in code, so they replace
        // whatever the menu resource defines.
        Menu menu=bottomNav.getMenu();
        MenuItem menuItem1=menu.findItem(R.id.one);
        menuItem1.setTitle("View Details");
        menuItem1.setIcon(R.drawable.icon_white_view);

        MenuItem menuItem2=menu.findItem(R.id.two);
        menuItem2.setTitle("Shortlist");
        menuItem2.setIcon(R.drawable.icon_white_selected);

        MenuItem menuItem3=menu.findItem(R.id.three);
        menuItem3.setTitle("Reject");
        menuItem3.setIcon(R.drawable.icon_white_rejected_closed);


        this.setTitle("Portfolio Details");
        Bundle extras = getIntent().getExtras();
       // The extras bundle and its portfolioModel entry are required, because every field below
       // and every listener reads from this object.
       portfolioModel = extras.getParcelable("portfolioModel");
        MediaResponseModel mediaResponseModel = extras.getParcelable("mediaResponseModel");
        mediaModel= extras.getParcelable("mediaModel");

        toolbar.setTitle(portfolioModel.getArtistName());

        TextView name = (TextView) findViewById(R.id.portfolio_name);
        name.setText(portfolioModel.getArtistName());

        TextView contactNumber = (TextView) findViewById(R.id.portfolio_contact_number);
        contactNumber.setText(portfolioModel.getArtistNumber());

        TextView profileId = (TextView) findViewById(R.id.profile_id);
        // Adds a label in front of the id, so an id of P12 is shown as "Profile ID: P12".
        profileId.setText("Profile ID: "+portfolioModel.getProfileId());

        TextView email = (TextView) findViewById(R.id.portfolio_contact_email);
        email.setText(portfolioModel.getCreatedBy());

        TextView contactAddress = (TextView) findViewById(R.id.portfolio_contact_address);
        // Address and pin code go on two lines, and a null part is concatenated as the text
        // "null".
        contactAddress.setText(portfolioModel.getArtistAddress()+ "\nPin Code: "+portfolioModel.getArtistPinCode());

        TextView website= (TextView) findViewById(R.id.portfolio_website);
        website.setText(portfolioModel.getArtistWebsite());

        TextView profession = (TextView) findViewById(R.id.portfolio_profession);
        profession.setText(portfolioModel.getArtistProfession());

        TextView experience = (TextView) findViewById(R.id.portfolio_experience);
        experience.setText(portfolioModel.getArtistExperience());

        TextView qualification = (TextView) findViewById(R.id.portfolio_education);
        qualification.setText(portfolioModel.getArtistQualification());

        TextView skills= (TextView) findViewById(R.id.portfolio_skills);
        skills.setText(portfolioModel.getArtistSkill());

        TextView references= (TextView) findViewById(R.id.portfolio_reference);
        references.setText(portfolioModel.getArtistReference());


        TextView additional= (TextView) findViewById(R.id.portfolio_additional);
        additional.setText(portfolioModel.getArtistAdditional());


        sampleLayout=findViewById(R.id.layout_sample);
        sampleButton=(Button) findViewById(R.id.portfolio_sample);

        final ImageView sampleImgView =  findViewById(R.id.imgView1);


        progressBar=findViewById(R.id.progressBar);
        // The image is filled asynchronously by the Storage download further down, while the click
        // handler opens the full-screen viewer.
        final ImageView imgView = (ImageView) findViewById(R.id.imgView);
        final String imagePath =portfolioModel.getImagePath();
        // The viewer receives the image path twice, as the "url" extra and inside a Document,
        // together with fixed placeholder name and description values.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent imgintent = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
                imgintent.putExtra("url", imagePath);
                imgintent.putExtra("name", "abc");
                Document doc = new Document();
                doc.setName(" ");
                doc.setImageUrl(imagePath);
                doc.setDescription("");
                imgintent.putExtra("document", doc);
                startActivity(imgintent);
            }
        });


        // A null upload type hides the whole sample section. A value matching none of the five
        // cases leaves the sample views as the layout defines them, with no click listener
        // attached.
        if (portfolioModel.getSelectedUpload() != null){
            String uploadType = portfolioModel.getSelectedUpload();

            switch (uploadType) {
                case "photo":
                    sampleButton.setVisibility(View.GONE);
                    sampleImgView.setVisibility(View.VISIBLE);
                    // Captured in an effectively final local so that the anonymous listener can
                    // use it.
                    final String samplePath=portfolioModel.getSamplePath();
                    sampleImgView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent imgintent = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
                                imgintent.putExtra("url", samplePath);
                                imgintent.putExtra("name", "abc");
                                Document doc = new Document();
                                doc.setName(" ");
                                doc.setImageUrl(samplePath);
                                doc.setDescription("");
                                imgintent.putExtra("document", doc);
                                startActivity(imgintent);
                            }
                        });
                    break;

                case "video":
                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImgView.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.video_play_rectangle));
                    // setWidth takes pixels, so the button is 55 px wide whatever the screen
                    // density.
                    sampleButton.setWidth(55);
                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent videoPlayIntent = new Intent(getApplicationContext(), PortfolioFullScreenVideoActivity.class);
                            videoPlayIntent.putExtra("portfolioModel", portfolioModel);
                            startActivity(videoPlayIntent);

                        }
                    });
                    break;

                case "audio":
                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImgView.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_red_audio));
                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent audioPlayIntent = new Intent(getApplicationContext(), ProfileAudioPlayRateActivity.class);
                            audioPlayIntent.putExtra("portfolioModel", portfolioModel);
                            startActivity(audioPlayIntent);
                        }
                    });
                    break;

                case "pdf":
                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImgView.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pdf_download));
                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // DownloadManager fetches the sample path as a URL, keeps the
                            // notification after completion and titles it with the profile id, a
                            // hyphen and the artist name.
                            DownloadManager downloadManager =(DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                            Uri uri= Uri.parse(portfolioModel.getSamplePath());
                            DownloadManager.Request request= new DownloadManager.Request(uri);
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            request.setTitle(portfolioModel.getProfileId()+"-"+portfolioModel.getArtistName());
                            Long reference= downloadManager.enqueue(request);
                        }
                    });
                    break;

                case "text":
                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImgView.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_read_small));
                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent readIntent = new Intent(getApplicationContext(), PortfolioScriptReadActivity.class);
                            readIntent.putExtra("portfolioModel", portfolioModel);
                            startActivity(readIntent);
                        }
                    });
                    break;
            }
       }
        else {
            sampleButton.setVisibility(View.GONE);
            sampleImgView.setVisibility(View.GONE);
            sampleLayout.setVisibility(View.GONE);
        }

        // Downloads the image from Firebase Storage into a temp file, decodes it and deletes the
        // temp file. The progress bar is hidden whether the download succeeds or fails.
        if (imagePath != null) {
            // The image path must be a Firebase Storage URL for getReferenceFromUrl to resolve it
            // to a reference.
            StorageReference storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
            try {
                // The file is created in the default temp directory, and the suffix is used as
                // given, with no dot added before it.
                final File localFile = File.createTempFile("images", "jpg");
                StorageTask<FileDownloadTask.TaskSnapshot> mImageTask = storageRef.getFile(localFile);
                mImageTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // The bitmap is decoded before the file is deleted, because decodeFile
                        // reads from that path.
                        Bitmap myBitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                        localFile.delete();
                        imgView.setImageBitmap(myBitmap);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                mImageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The temp file is removed on failure too, so no download leaves a file
                        // behind once a listener has run.
                        localFile.delete();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Image not available", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (IOException e) {
                // If the temp file cannot be created, no download starts and neither listener is
                // attached.
                e.printStackTrace();
            }
        }


        final String artistFacebook =portfolioModel.getArtistFacebook();
        Button facebook =(Button) findViewById(R.id.portfolio_facebook);
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(portfolioModel.getArtistFacebook()))
                {
                    Toast.makeText(getApplicationContext(), "Facebook not available", Toast.LENGTH_SHORT).show();
                }
                else {
                    Uri webpage = Uri.parse(artistFacebook);
                    if (!artistFacebook.startsWith("http://") && !artistFacebook.startsWith("https://"))
                    {
                        webpage = Uri.parse("http://"+artistFacebook);
                    }
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW,webpage);
                    startActivity(facebookIntent);
                }
            }
        });

        final String artistTwitter =portfolioModel.getArtistTwitter();
        Button twitter =(Button) findViewById(R.id.portfolio_twitter);
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same rule as the Facebook button: the empty check uses the getter, and the link
                // uses the value captured when the screen was created.
                if(TextUtils.isEmpty(portfolioModel.getArtistTwitter()))
                {
                    Toast.makeText(getApplicationContext(), "Twitter not available", Toast.LENGTH_SHORT).show();
                }
                else
                    {
                        Uri webpage = Uri.parse(artistTwitter);
                        if (!artistTwitter.startsWith("http://") && !artistTwitter.startsWith("https://")) {
                            webpage = Uri.parse("http://" + artistTwitter);
                        }
                        Intent twitterIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(twitterIntent);
                }
            }
        });


        final String artistWebsite =portfolioModel.getArtistWebsite();
        // This looks up the same view id as the website text shown above, so the displayed website
        // text is itself the click target.
        Button websiteButton=findViewById(R.id.portfolio_website);
        websiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(artistWebsite))
                {
                    Toast.makeText(getApplicationContext(), "Website not available", Toast.LENGTH_SHORT).show();
                }
                else {
                    Uri webpage = Uri.parse(artistWebsite);
                    if (!artistWebsite.startsWith("http://") && !artistWebsite.startsWith("https://")) {
                        webpage = Uri.parse("http://" + artistWebsite);
                    }
                    Intent websiteIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(websiteIntent);
                }
            }
        });


        final String artistEmail =portfolioModel.getArtistEmail();
        Button emailid =(Button) findViewById(R.id.portfolio_email);
        emailid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null counts as missing here, so an empty address still reaches the email
                // chooser.
                if(artistEmail==null)
                {
                    Toast.makeText(getApplicationContext(), "Email not available", Toast.LENGTH_SHORT).show();
                }
                else {

                    // fromParts builds a mailto URI from the address, and ACTION_SENDTO with that
                    // scheme offers only apps that handle email.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", artistEmail, null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Yo!Cinemate");
                    startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));

                }
            }
        });

        Button whatsapp=(Button) findViewById(R.id.portfolio_whatsapp);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                PackageManager packageManager = getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);

                try {
                    // The link carries the artist's WhatsApp number and a URL-encoded greeting.
                    // encode declares a checked exception, which the catch below covers.
                    String url = "https://api.whatsapp.com/send?phone="+portfolioModel.getArtistWhatsapp()+"&text=" + URLEncoder.encode("Hello\nMessage from Yo!Cinemate\n\n", "UTF-8");
                    // setPackage limits the intent to that one app, and when it is not installed
                    // resolveActivity returns null and the tap does nothing.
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

        Button number =(Button) findViewById(R.id.portfolio_number);
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // callPhoneNumber may first ask for the call permission, in which case the call is
                // placed from onRequestPermissionsResult.
                callPhoneNumber(portfolioModel.getArtistNumber());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The home menu is reused with its help and home items hidden.
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.help).setVisible(false);
        menu.findItem(R.id.home).setVisible(false);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId()) {

            case R.id.add:
                // Opening the portfolio form finishes this screen, so back from the form does not
                // return here.
                startActivity(new Intent(this, CreatePortfolioFormActivity.class));
                finish();
                return true;

            case R.id.home:
                startActivity(new Intent(this, IndexActivity.class));
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Handles the result of the CALL_PHONE request from callPhoneNumber. On grant, the call is
     * retried with the current artist number. An empty grantResults is treated as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // 100 is the code used by callPhoneNumber, and results for any other request code are
        // ignored.
        if (requestCode==100)
        {
            if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
            {
                callPhoneNumber(portfolioModel.getArtistNumber());

            }
            else
            {
                Toast.makeText(this, "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * On API 23 and above without CALL_PHONE, this only requests the permission and returns, and
     * the number is not stored because onRequestPermissionsResult reads it again. Below API 23 the
     * permission is granted at install, so the call starts directly. A number such as 9876543210
     * becomes the data URI "tel:9876543210".
     */
    private void callPhoneNumber(String number) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            {
                requestPermissions(numCalling,100);
            }
            else
            {
                Intent intent = new Intent (Intent.ACTION_CALL);
                intent.setData(Uri.parse ("tel:"+number));
                startActivity(intent);
            }
        }
        else
        {
            Intent intent = new Intent (Intent.ACTION_CALL);
            intent.setData(Uri.parse ("tel:"+number));
            startActivity(intent);
        }
    }



}
