/*
 * Shows one artist's portfolio, received as the "portfolioModel" Parcelable extra, and offers
 * actions on it. onCreate fills the text views and downloads the profile image from Firebase
 * Storage into a temp file. It then picks how the sample is shown from its upload type and wires
 * buttons for sharing, editing, web links, email, a messaging app and calling. Editing opens only
 * when the signed-in user's email matches the portfolio's creator. Calls go through dialNumber,
 * which may first request CALL_PHONE; onRequestPermissionsResult then retries with request code
 * 100, so both places must use the same code.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.ott.PortfolioFullScreenVideoActivity;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ViewPersonalPortfolioDetailsActivity extends AppCompatActivity {
    /**
     * Queried inside the edit button's click handler, so the signed-in user is checked at tap
     * time, not at screen creation.
     */
    private FirebaseAuth auth;
    ProgressBar loadingBar;
    /**
     * Set once in onCreate from the intent; the click handlers and the permission callback all
     * read it later.
     */
    PortfolioModel portfolio ;
    LinearLayout sampleLayout;
    Button sampleButton;
    /**
     * country is the user's saved country from preferences; artistCountry is the resolved display
     * country, which is also handed to the edit screen.
     */
    String country,artistCountry;

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back and returns to whatever launched this screen.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_personal);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorProfileBlue));

        List<PortfolioModel> portfolios = new ArrayList<>();

        com.google.firebase.database.FirebaseDatabase.getInstance();
        com.google.firebase.FirebaseApp.initializeApp(this);


        //Setting the toolbar as action bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Portfolio");
        setSupportActionBar(toolbar);

        // Of these values, country feeds the country fallback below.
        SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String memberShip= preferences.getString("memberShip",null);
        String mobile= preferences.getString("mobile",null);
        String pinCode= preferences.getString("pinCode",null);
        String name1= preferences.getString("name",null);
        country= preferences.getString("country",null);


        Intent oldActivity = getIntent();
        Bundle pack = oldActivity.getExtras();
         // Callers must put a PortfolioModel under "portfolioModel"; every view below reads from
         // it without a null check.
         portfolio = pack.getParcelable("portfolioModel");

        setTitle(portfolio.getArtistName());

        auth = FirebaseAuth.getInstance();

        loadingBar=findViewById(R.id.progressBar);


         toolbar.setTitle(portfolio.getArtistName());

        TextView tvProfileId = (TextView) findViewById(R.id.profile_id);
        // Label and ID are joined with no space, e.g. ID 42 shows "Profile ID:42".
        tvProfileId.setText("Profile ID:"+portfolio.getProfileId());

        TextView tvArtistName = (TextView) findViewById(R.id.portfolio_name);
        tvArtistName.setText(portfolio.getArtistName());

        TextView tvArtistContact = (TextView) findViewById(R.id.portfolio_contact_number);
        tvArtistContact.setText(portfolio.getArtistNumber());

        TextView tvArtistEmail = (TextView) findViewById(R.id.portfolio_contact_email);
        tvArtistEmail.setText(portfolio.getCreatedBy());

        TextView tvArtistAddress = (TextView) findViewById(R.id.portfolio_contact_address);

        debug.log.DebugLog.log("portfolioModelCountry"+portfolio.getArtistCountry());

        //Artist's country, else the user's country, else India
        if (!TextUtils.isEmpty(portfolio.getArtistCountry())){
            // TextUtils.isEmpty treats null and "" alike; e.g. an empty artist country with a
            // saved country of "Canada" resolves to "Canada".
            artistCountry = portfolio.getArtistCountry();
        }
        else if (!TextUtils.isEmpty(country)){
            artistCountry = country;
        }
        else {
            artistCountry = "India";
        }
        // Three lines: the address, then "Pin Code: " plus the pin, then the resolved country;
        // string concatenation prints a null field as "null".
        tvArtistAddress.setText(portfolio.getArtistAddress()+"\nPin Code: "+portfolio.getArtistPinCode()+"\n"+artistCountry);

        TextView profession = (TextView) findViewById(R.id.portfolio_profession);
        profession.setText(portfolio.getArtistProfession());

        TextView experience = (TextView) findViewById(R.id.portfolio_experience);
        experience.setText(portfolio.getArtistExperience());

        TextView education = (TextView) findViewById(R.id.portfolio_education);
        education.setText(portfolio.getArtistQualification());

        TextView skills = (TextView) findViewById(R.id.portfolio_skills);
        skills.setText(portfolio.getArtistSkill());

        TextView reference = (TextView) findViewById(R.id.portfolio_reference);
        reference.setText(portfolio.getArtistReference());

        TextView additional = (TextView) findViewById(R.id.portfolio_additional);
        additional.setText(portfolio.getArtistAdditional());

        sampleLayout = (LinearLayout)findViewById(R.id.layout_sample);
        sampleButton = (Button)findViewById(R.id.portfolio_sample);
        ImageView imgVWSample = (ImageView)findViewById(R.id.imgView1);
        ImageView imgVW = (ImageView) findViewById(R.id.imgView);

        // Declared final so the click listener can capture it; it also decides below whether the
        // Storage download runs.
        final String imagePath=portfolio.getImagePath();

        // The full-screen viewer gets the URL twice: as the "url" extra and inside a Document with
        // a one-space name and an empty description.
        imgVW.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent gotoshowFullImages = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
                gotoshowFullImages.putExtra("url", imagePath);
                gotoshowFullImages.putExtra("name","abc");

                Document document=new Document();
                document.setName(" ");
                document.setImageUrl(imagePath);
                document.setDescription("");

                gotoshowFullImages.putExtra("document", document);
                startActivity(gotoshowFullImages);
            }
        });

        Button viewshareBtn = (Button) findViewById(R.id.profile_share);
        viewshareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Plain-text share through a chooser, so the user picks the target app each
                    // time; any exception is only printed.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Yo!Cinemate ");

                    // The message carries the artist name and profile ID, and the store link is
                    // appended after it.
                    String shareMessage= "\nHello,\n\nCheck out "+ portfolio.getArtistName() + "'s Profile on Yo!Cinemate. Profile ID-"+ portfolio.getProfileId()+"\n\n Yo!Cinemate Link\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);

                    startActivity(Intent.createChooser(intent, "Share With"));

                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });

        FloatingActionButton actionButton = findViewById(R.id.fab);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                FirebaseUser currentUser = auth.getCurrentUser();
                String createdBy = currentUser.getEmail();
                String mail = portfolio.getCreatedBy();

                if (createdBy.equalsIgnoreCase(mail)) {
                    Intent intent = new Intent(getApplicationContext(), EditPortfolioDetailsActivity.class);
                    intent.putExtra("portfolioModel", portfolio);
                    // The resolved country goes along, so the edit screen starts from the same
                    // fallback value shown here.
                    intent.putExtra("artistCountryProfile", artistCountry);

                    debug.log.DebugLog.log("artistCountry"+artistCountry);

                    startActivity(intent);

                } else {
                    //user is different
                    Toast.makeText(getApplicationContext(), "This is Non-editable Demo Portfolio!",
                            Toast.LENGTH_SHORT).show();

                }
            }
        });

        // The upload type picks the sample UI: "photo" shows a tappable image, while "video",
        // "audio", "pdf" and "text" show the button with a matching icon and target activity. An
        // unknown type leaves the views as laid out, and a null type hides the whole sample
        // section.
        if (portfolio.getSelectedUpload()!=null) {
            switch (portfolio.getSelectedUpload()) {
                case "photo":
                    sampleButton.setVisibility(View.GONE);
                    imgVWSample.setVisibility(View.VISIBLE);

                    // Only the photo case captures the sample path itself; the other types pass
                    // the whole model to their activity.
                    final String samplePath = portfolio.getSamplePath();
                    imgVWSample.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            Intent gotoshowFullImages = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
                            gotoshowFullImages.putExtra("url", samplePath);
                            gotoshowFullImages.putExtra("name", "abc");

                            Document document = new Document();
                            document.setName(" ");
                            document.setImageUrl(samplePath);
                            document.setDescription("");

                            gotoshowFullImages.putExtra("document", document);
                            startActivity(gotoshowFullImages);
                        }
                    });

                    break;
                case "video":
                    sampleButton.setVisibility(View.VISIBLE);
                    imgVWSample.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.video_play_red_white_rectangle));
                    // TextView.setWidth takes pixels, so this is 55 px whatever the screen
                    // density.
                    sampleButton.setWidth(55);

                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent gotoVideoPlayer = new Intent(getApplicationContext(), PortfolioFullScreenVideoActivity.class);
                            // The player gets the whole model and reads the sample location from
                            // it; the audio, pdf and text targets below do the same.
                            gotoVideoPlayer.putExtra("portfolioModel",portfolio);
                            startActivity(gotoVideoPlayer);
                        }
                    });
                    break;
                case "audio":
                    sampleButton.setVisibility(View.VISIBLE);
                    imgVWSample.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_red_white_audio));

                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent gotoAudioPlay = new Intent(getApplicationContext(), ProfileAudioPlayRateActivity.class);
                            gotoAudioPlay.putExtra("portfolioModel",portfolio);
                            startActivity(gotoAudioPlay);
                        }
                    });
                    break;
                case "pdf":
                    sampleButton.setVisibility(View.VISIBLE);
                    imgVWSample.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pdf_download));

                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent gotoPdfDownload = new Intent(getApplicationContext(), PortfoliodownloadPdfActivity.class);
                            gotoPdfDownload.putExtra("portfolioModel",portfolio);
                            startActivity(gotoPdfDownload);
                        }
                    });

                    break;
                case "text":
                    sampleButton.setVisibility(View.VISIBLE);
                    imgVWSample.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_read_small));

                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getApplicationContext(), PortfolioScriptReadActivity.class);
                            intent.putExtra("portfolioModel", portfolio);
                            startActivity(intent);
                        }
                    });
                    break;

                default:
                    break;
            }

        }else{
            sampleButton.setVisibility(View.GONE);
            imgVWSample.setVisibility(View.GONE);
            sampleLayout.setVisibility(View.GONE);
        }

        //Download the profile image into a temp file and show it
        if (imagePath!=null) {
            StorageReference ref = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);

            try {
                // The suffix is used as given, so the file name ends in "jpg" with no dot before
                // it.
                final File file = File.createTempFile("images", "jpg");
                StorageTask<FileDownloadTask.TaskSnapshot> mStorageTask = ref.getFile(file);

                // Task listeners added without an executor run on the main thread, which is why
                // the views can be updated directly here.
                mStorageTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        // The bitmap is already decoded into memory, so the temp file can go; it
                        // is deleted on failure as well.
                        file.delete();
                        imgVW.setImageBitmap(bitmap);
                        // The spinner stays visible until the download either succeeds or fails.
                        loadingBar.setVisibility(View.GONE);
                    }
                });

                mStorageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        file.delete();
                        loadingBar.setVisibility(View.GONE);
                    }
                });


            } catch (IOException ie) {
                // createTempFile can throw IOException; in that case no download starts and the
                // error is only printed.
                ie.printStackTrace();
            }
        }


        Button facebookBtn = (Button) findViewById(R.id.portfolio_facebook);
        final String artistFacebook=portfolio.getArtistFacebook();
        facebookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(artistFacebook)){
                    Toast.makeText(getApplicationContext(),"Facebook not available",Toast.LENGTH_SHORT).show();
                    return;

                }
                else if (!artistFacebook.startsWith("http://") && !artistFacebook.startsWith("https://"))
                {
                    Uri uri = Uri.parse("http://" + artistFacebook);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
                else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(artistFacebook)));
                }
            }
        });

        Button twitterBtn = (Button) findViewById(R.id.portfolio_twitter);
        final String artistTwitter=portfolio.getArtistTwitter();
        twitterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same scheme rule as the first link button.
                if (TextUtils.isEmpty(artistTwitter)) {
                    Toast.makeText(ViewPersonalPortfolioDetailsActivity.this, "Twitter not available", Toast.LENGTH_SHORT).show();
                    return;
                } else if(!artistTwitter.startsWith("http://") && !artistTwitter.startsWith("https://")){
                    Uri uri = Uri.parse("http://" + artistTwitter);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(artistTwitter)));
                }
            }
        });

        Button websiteBtn = (Button) findViewById(R.id.portfolio_website);
        final String artistWebsite=portfolio.getArtistWebsite();
        websiteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same scheme rule as the other link buttons.
                if (TextUtils.isEmpty(artistWebsite)) {
                    Toast.makeText(ViewPersonalPortfolioDetailsActivity.this, "Website not available", Toast.LENGTH_SHORT).show();
                    return;
                } else if(!artistWebsite.startsWith("http://") && !artistWebsite.startsWith("https://")){
                    Uri uri = Uri.parse("http://" + artistWebsite);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(artistWebsite)));
                }
            }
        });

        Button emailBtn = (Button) findViewById(R.id.portfolio_email);
        final String artistEmail=portfolio.getArtistEmail();
        emailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only null counts as missing here, so an empty address still opens the mail
                // chooser.
                if (artistEmail==null){
                    Toast.makeText(ViewPersonalPortfolioDetailsActivity.this, "Email not available", Toast.LENGTH_SHORT).show();
                } else{
                    // fromParts builds a mailto URI with the address as its scheme-specific part;
                    // ACTION_SENDTO with mailto limits the choice to email apps.
                    Intent intent2 = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto",artistEmail, null));
                    intent2.putExtra(Intent.EXTRA_SUBJECT, "Mail from Yo!Cinemate");

                    startActivity(Intent.createChooser(intent2, "Choose an Email client :"));
                }
            }
        });

        Button whatsappBtn = (Button) findViewById(R.id.portfolio_whatsapp);
        whatsappBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PackageManager packageManager = getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);

                try {
                    // The phone number goes in as stored, while the greeting is URL-encoded as
                    // UTF-8, so newlines become %0A; encode declares UnsupportedEncodingException,
                    // which the catch covers.
                    String url = "https://api.whatsapp.com/send?phone="+portfolio.getArtistWhatsapp() +"&text="+ URLEncoder.encode("Hello"+"\n"+"Message from Yo!Cinemate"+"\n"+"\n", "UTF-8");
                    // Fixing the package and checking resolveActivity means nothing happens, with
                    // no message, when that app is not installed.
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));
                    if (i.resolveActivity(packageManager) != null) {
                        startActivity(i);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        });


        Button numberBtn = (Button) findViewById(R.id.portfolio_number);
        numberBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // dialNumber may only request the permission; in that case the call is placed
                // later from onRequestPermissionsResult.
                dialNumber(portfolio.getArtistNumber());

            }

        });


}


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 100, the one dialNumber sends, is handled: a grant retries the same number,
        // and a denial shows a toast.
        switch (requestCode) {
            case 100:
                // grantResults can be empty when the request is cancelled, hence the length check
                // before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    dialNumber(portfolio.getArtistNumber());

                } else {
                    Toast.makeText(this, "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    /**
     * From API 23, CALL_PHONE is a runtime permission: without it, this method requests it and
     * returns without calling. With it, or below API 23 where it is granted at install, it starts
     * ACTION_CALL on "tel:" plus the number, which places the call with no confirmation screen.
     */
    private void dialNumber(String mobileNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        int PERMISSION_ALL = 100;
        String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(PERMISSIONS, PERMISSION_ALL);
            } else {
                intent.setData(Uri.parse("tel:" + mobileNumber));
                startActivity(intent);
            }
        } else {
            intent.setData(Uri.parse("tel:" + mobileNumber));
            startActivity(intent);
        }
    }
}
