/*
 * Shows one artist portfolio sent in response to a media project and lets the reviewer preview the
 * sample, contact the artist, and shortlist or reject the response. onCreate reads the
 * "portfolioModel", "mediaModel" and "responseId" intent extras, fills the text views, downloads
 * the profile image from Firebase Storage into a temp file, and attaches click listeners to the
 * sample, link and contact buttons. The bottom navigation writes "A" or "R" to
 * MEDIA_RESPONSE/<responseId>/responseStatus in the Realtime Database and opens
 * ListResponseAllActivity with the mediaModel; shortlisting also sends a push notification through
 * sendNotification. Calls go through makePhoneCall, which may first request CALL_PHONE with
 * request code 100; onRequestPermissionsResult then places the call once the permission is
 * granted.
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
import push.notification.sender.task.SendNotificationTask;

import debug.log.DebugLog;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ViewResponsePortfolioDetailsActivity extends AppCompatActivity {
    /**
     * Set once in onCreate from the "portfolioModel" extra. Every click listener, the navigation
     * listener and the permission callback read it later, so it must be non-null before any of
     * them can run.
     */
    PortfolioModel portfolioModel;
    MediaModel mediaModel;
    /**
     * Key of this response's node under MEDIA_RESPONSE. It comes from the "responseId" extra, is
     * used by Shortlist and Reject, and is passed on unchanged by View Details.
     */
    String responseId;
    LinearLayout sampleLayout;
    Button sampleButton;
    ProgressBar progressBar;

    /**
     * Passed to requestPermissions together with request code 100, which is the only code
     * onRequestPermissionsResult handles.
     */
    private static String[] PERMISSION_CALL={
            Manifest.permission.CALL_PHONE
    };

    private static String[] PERMISSION_LOCATION={
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button; returning true marks the event
        // as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait whatever the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.view_response_display_portfolio_activity);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorProfileBlue));
        List<Object> profiles = new ArrayList<>();
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        SharedPreferences sp = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String memberShip = sp.getString("memberShip", null);
        //bottom navigation view.
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        responseId=getIntent().getStringExtra("responseId");
        Menu menu = navigation.getMenu();

        // The shared bottom navigation menu is relabelled at runtime. Items one, two and three
        // become View Details, Shortlist and Reject, and navigationListener switches on these same
        // ids.
        MenuItem first = menu.findItem(R.id.one);
        first.setTitle("View Details");
        first.setIcon(R.drawable.icon_white_view);

        MenuItem second = menu.findItem(R.id.two);
        second.setTitle("Shortlist");
        second.setIcon(R.drawable.icon_white_selected);

        MenuItem third = menu.findItem(R.id.three);
        third.setTitle("Reject");
        third.setIcon(R.drawable.icon_white_rejected_closed);

        setTitle("Portfolio Details");
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, and portfolioModel is
        // dereferenced right after, so callers must always supply the "portfolioModel" parcelable.
        Bundle bundle = intent.getExtras();
        portfolioModel = bundle.getParcelable("portfolioModel");
        MediaResponseModel mediaResponseModel=bundle.getParcelable("mediaResponseModel");
        mediaModel=bundle.getParcelable("mediaModel");
        toolbar.setTitle(portfolioModel.getArtistName());

        final TextView nameView=findViewById(R.id.portfolio_name);
        nameView.setText(portfolioModel.getArtistName());

        TextView numberView=findViewById(R.id.portfolio_contact_number);
        numberView.setText(portfolioModel.getArtistNumber());

        TextView profile_id=findViewById(R.id.profile_id);
        profile_id.setText("Profile ID: "+portfolioModel.getProfileId());

        TextView emailView =findViewById(R.id.portfolio_contact_email);
        // The email line shows getCreatedBy, while the email button further down uses
        // getArtistEmail.
        emailView.setText(portfolioModel.getCreatedBy());

        TextView addressView=findViewById(R.id.portfolio_contact_address);
        addressView.setText(portfolioModel.getArtistAddress()+"\nPin Code: "+portfolioModel.getArtistPinCode());

        TextView websiteView=findViewById(R.id.portfolio_website);
        websiteView.setText(portfolioModel.getArtistWebsite());

        TextView professionView=findViewById(R.id.portfolio_profession);
        professionView.setText(portfolioModel.getArtistProfession());

        TextView experienceView=findViewById(R.id.portfolio_experience);
        experienceView.setText(portfolioModel.getArtistExperience());

        TextView educationView=findViewById(R.id.portfolio_education);
        educationView.setText(portfolioModel.getArtistQualification());

        TextView skillView=findViewById(R.id.portfolio_skills);
        skillView.setText(portfolioModel.getArtistSkill());

        TextView referenceView=findViewById(R.id.portfolio_reference);
        referenceView.setText(portfolioModel.getArtistReference());

        TextView additionalView=findViewById(R.id.portfolio_additional);
        additionalView.setText(portfolioModel.getArtistAdditional());

        //set the Sample button
        sampleLayout=findViewById(R.id.layout_sample);
        sampleButton=findViewById(R.id.portfolio_sample);
        final ImageView sample_img=findViewById(R.id.imgView1);


        progressBar=findViewById(R.id.progressBar);

        final ImageView imgView=(ImageView)findViewById(R.id.imgView);
        // The same path feeds the full-screen viewer below and the Firebase Storage lookup, so it
        // has to be a storage URL that getReferenceFromUrl accepts.
        final String imagePath=portfolioModel.getImagePath();

        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen viewer. The image URL goes in both as the "url" extra and
                // inside a Document that has a blank name and description.
                Intent intent = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
                intent.putExtra("url", imagePath);
                intent.putExtra("name","abc");
                Document document=new Document();
                document.setName(" ");
                document.setImageUrl(imagePath);
                document.setDescription("");
                intent.putExtra("document",document);
                startActivity(intent);
            }
        });

        // getSelectedUpload decides how the sample is previewed. Null hides the whole sample area,
        // "photo" shows the thumbnail, and "video", "audio", "pdf" and "text" show the button with
        // a type-specific background. Any other value matches the empty default branch and leaves
        // the visibility the layout defines.
        if(portfolioModel.getSelectedUpload()==null){
            sampleButton.setVisibility(View.GONE);
            sample_img.setVisibility(View.GONE);
            sampleLayout.setVisibility(View.GONE);
        }else {
            switch (portfolioModel.getSelectedUpload()) {
                case "photo":
                    sampleButton.setVisibility(View.GONE);
                    sample_img.setVisibility(View.VISIBLE);
                    // Copied into a final local so the anonymous listener can capture it; the tap
                    // opens the viewer on the sample rather than the profile image.
                    final String samplePath=portfolioModel.getSamplePath();
                    sample_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
                            intent.putExtra("url", samplePath);
                            intent.putExtra("name","abc");
                            Document document=new Document();
                            document.setName(" ");
                            document.setImageUrl(samplePath);
                            document.setDescription("");
                            intent.putExtra("document",document);
                            startActivity(intent);
                        }
                    });
                    break;
                case "video":
                    sampleButton.setVisibility(View.VISIBLE);
                    sample_img.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.video_play_rectangle));
                    sampleButton.setWidth(55);
                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The video, audio and text players each receive the whole
                            // portfolioModel as their only extra.
                            Intent intent = new Intent(getApplicationContext(), PortfolioFullScreenVideoActivity.class);
                            intent.putExtra("portfolioModel", portfolioModel);
                            startActivity(intent);
                        }
                    });
                    break;
                case "audio":
                    sampleButton.setVisibility(View.VISIBLE);
                    sample_img.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_red_audio));
                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), ProfileAudioPlayRateActivity.class);
                            intent.putExtra("portfolioModel", portfolioModel);
                            startActivity(intent);
                        }
                    });
                    break;
                case "pdf":
                    sampleButton.setVisibility(View.VISIBLE);
                    sample_img.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pdf_download));

                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For "pdf", the system DownloadManager fetches the sample in its own
                            // service, so the download keeps going after this activity closes.
                            DownloadManager mgr = (DownloadManager)
                                    getSystemService(Context.DOWNLOAD_SERVICE);

                            Uri downloadUri = Uri.parse(portfolioModel.getSamplePath());
                            DownloadManager.Request req = new DownloadManager.Request(
                                    downloadUri);

                            // The notification remains after the download finishes. Its title
                            // joins profile id and artist name with a dash, so id "P7" and name
                            // "Artist" give "P7-Artist".
                            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                    .setTitle(portfolioModel.getProfileId()+"-"+portfolioModel.getArtistName());


                            // enqueue returns the download id. The download starts without any
                            // further call from this class.
                            Long reference = mgr.enqueue(req);
                        }
                    });
                    break;
                case "text":
                    sampleButton.setVisibility(View.VISIBLE);
                    sample_img.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_read_small));
                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), PortfolioScriptReadActivity.class);
                            intent.putExtra("portfolioModel", portfolioModel);
                            startActivity(intent);
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        // The profile image is fetched only when a path exists; without one the image view and
        // progress bar keep their layout state.
        if(imagePath != null){
            StorageReference storageRef= FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);
            //creating a file

            try{
                // createTempFile uses "jpg" as the suffix without a dot, so names end like
                // "images123jpg". Each visit creates a new temp file in the cache directory,
                // which is deleted once the download completes or fails.
                final File file=File.createTempFile("images","jpg");
                // getFile writes the storage object into the temp file asynchronously. The
                // listeners run on the main thread by default, which is why they can touch views
                // directly.
                StorageTask storageTask=storageRef.getFile(file);
                storageTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // decodeFile returns null for data it cannot decode, and
                        // setImageBitmap(null) then leaves the view empty. The file is deleted
                        // right after decoding, because only the bitmap is needed from then on.
                        Bitmap bitmap= BitmapFactory.decodeFile(file.getAbsolutePath());
                        file.delete();
                        imgView.setImageBitmap(bitmap);
                        // The progress bar is hidden on success here and on failure in the
                        // failure listener.
                        progressBar.setVisibility(View.GONE);
                    }
                });

                storageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        file.delete();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(),"Image could not be loaded",Toast.LENGTH_SHORT).show();
                    }
                });
            }catch (IOException e){
                // If createTempFile fails, the error is only logged. No listener is attached, so
                // the progress bar stays as the layout shows it.
                e.printStackTrace();
            }
        }


        // The link is captured once here for opening the page. The tap still tests the model's
        // current value for emptiness, and null or "" shows the toast.
        final String artistFacebook = portfolioModel.getArtistFacebook();
        Button artistFacebookBtn = findViewById(R.id.portfolio_facebook);
        artistFacebookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(portfolioModel.getArtistFacebook())){
                    Toast.makeText(getApplicationContext(),"Facebook not available",Toast.LENGTH_SHORT).show();
                }else {
                    String url = artistFacebook;
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    Uri uri = Uri.parse(url);
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(facebookIntent);
                }

            }
        });

        // Same rule as the first social link: an empty value shows a toast, otherwise a scheme is
        // added when missing and the link is opened.
        final String artistTwitter = portfolioModel.getArtistTwitter();
        Button artistTwitterBtn = findViewById(R.id.portfolio_twitter);
        artistTwitterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(portfolioModel.getArtistTwitter())){
                    Toast.makeText(getApplicationContext(),"Twitter not available",Toast.LENGTH_SHORT).show();
                }else {
                    String url = artistTwitter;
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    Uri uri = Uri.parse(url);
                    Intent twitterIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(twitterIntent);
                }
            }
        });

        final String artistWebsite = portfolioModel.getArtistWebsite();
        // Looked up with the same id as websiteView above, so this is the view that shows the
        // website text, and tapping it opens the link.
        Button artistWebsiteBtn = findViewById(R.id.portfolio_website);
        artistWebsiteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(artistWebsite)){
                    Toast.makeText(getApplicationContext(),"Website not available",Toast.LENGTH_SHORT).show();
                }else {
                    String url = artistWebsite;
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    Uri uri = Uri.parse(url);
                    Intent websiteIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(websiteIntent);
                }
            }
        });

        final String artistEmail = portfolioModel.getArtistEmail();
        Button artistEmailBtn = findViewById(R.id.portfolio_email);
        artistEmailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null counts as missing here. Otherwise an ACTION_SENDTO mailto intent with
                // a fixed subject goes through a chooser, so the user picks the mail client.
                if(artistEmail==null){
                    Toast.makeText(getApplicationContext(),"Email not available",Toast.LENGTH_SHORT).show();
                }else {
                    Intent pickIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", artistEmail, null));
                    pickIntent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Yo!Cinemate");
                    startActivity(Intent.createChooser(pickIntent, "Choose an Email client :"));
                }
            }
        });

        Button artistWhatsappBtn = findViewById(R.id.portfolio_whatsapp);
        artistWhatsappBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm=getPackageManager();

                Intent sendIntent = new Intent(Intent.ACTION_VIEW);

                try {
                    // URLEncoder turns the greeting's newlines into %0A and its spaces into +, so
                    // "Hello\n" becomes "Hello%0A". The phone number is appended as stored, with
                    // no encoding.
                    String url = "https://api.whatsapp.com/send?phone="+portfolioModel.getArtistWhatsapp()+"&text="+URLEncoder.encode("Hello\nMessage from Yo!Cinemate\n\n", "UTF-8");

                    // Restricting the intent to one package means resolveActivity returns null
                    // when that app is missing. The tap then does nothing and shows no message.
                    sendIntent.setPackage("com.whatsapp");

                    sendIntent.setData(Uri.parse(url));
                    if (sendIntent.resolveActivity(pm) != null) {
                        startActivity(sendIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Button artistNumberBtn = findViewById(R.id.portfolio_number);
        artistNumberBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through makePhoneCall, so the permission check happens on every tap.
                makePhoneCall(portfolioModel.getArtistNumber());
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // The shared home menu is inflated, but help and home are hidden, so add is the only item
        // among these that the user can still select.
        menu.findItem(R.id.help).setVisible(false);
        menu.findItem(R.id.home).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.home:
                startActivity(new Intent(this, IndexActivity.class));
                // finish removes this screen, so pressing back from the next screen skips it.
                finish();
                return true;
            case R.id.add:
                // Opens the portfolio creation form and closes this screen.
                startActivity(new Intent(this, CreatePortfolioFormActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Created when the activity is constructed and registered in onCreate. It reads
     * portfolioModel, mediaModel and responseId when an item is tapped, not when the listener is
     * created.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            FirebaseDatabase db=FirebaseDatabase.getInstance();
            DatabaseReference myRef;
            // Shortlist and Reject both write the single field
            // MEDIA_RESPONSE/<responseId>/responseStatus, and each new status overwrites the
            // previous one.
            myRef=db.getReference("MEDIA_RESPONSE");
            switch (item.getItemId()) {
                case R.id.one:

                    // View Details restarts this activity with the same portfolioModel,
                    // responseId and mediaModel.
                    Intent detailsIntent = new Intent(getApplicationContext(), ViewResponsePortfolioDetailsActivity.class);
                    detailsIntent.putExtra("portfolioModel",portfolioModel);
                    detailsIntent.putExtra("responseId",responseId).putExtra("mediaModel",mediaModel);
                    startActivity(detailsIntent);
                    return true;

                case R.id.two:
                    // "A" marks the response as shortlisted. setValue is not awaited, so the list
                    // screen opens before the write is confirmed.
                    myRef.child(responseId).child("responseStatus").setValue("A");
                    Intent shortList = new Intent(ViewResponsePortfolioDetailsActivity.this, ListResponseAllActivity.class);
                    CommonActivity.showLongToast(ViewResponsePortfolioDetailsActivity.this, "Portfolio Selected");
                    // The artist is notified only when a player id is stored. A project titled
                    // "Monsoon" gives the message "Congratulations! you are shortlisted for the
                    // project Monsoon".
                    if(!TextUtils.isEmpty(portfolioModel.getArtistplayerId())){
                        sendNotification(portfolioModel.getArtistplayerId(),"Congratulations! you are shortlisted for the project "+mediaModel.getProjectTitle());
                    }
                    // The %s in the format string receives mediaModel.
                    DebugLog.log("mediaModel%s",mediaModel);
                    // The list screen gets the same mediaModel, so it reopens on the project this
                    // response belongs to.
                    shortList.putExtra("mediaModel", mediaModel);
                    startActivity(shortList);
                    return true;

                case R.id.three:
                    // "R" marks the response as rejected. Unlike Shortlist, no notification is
                    // sent.
                    myRef.child(responseId).child("responseStatus").setValue("R");
                    Intent rejected = new Intent(ViewResponsePortfolioDetailsActivity.this, ListResponseAllActivity.class);
                    CommonActivity.showLongToast(ViewResponsePortfolioDetailsActivity.this, "Portfolio Rejected");
                    rejected.putExtra("mediaModel", mediaModel);
                    startActivity(rejected);
                    return true;
                default:
                    return false;
            }
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only code 100, the one makePhoneCall uses, is handled; results for other codes are
        // ignored.
        switch (requestCode){
            case 100:
                // If the request is cancelled, grantResults can be empty, so its length is
                // checked first.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    // Placing the call here completes the tap that triggered the permission
                    // request, so the user does not have to tap again.
                    makePhoneCall(portfolioModel.getArtistNumber());
                }else {
                    Toast.makeText(this,"Sorry!!! Permission Denied",Toast.LENGTH_SHORT).show();

                }
                break;
        }

    }

    /**
     * On API 23 and above, CALL_PHONE is checked at runtime. If it is missing, the permission is
     * requested and the method returns without calling; the call then resumes in
     * onRequestPermissionsResult. Below API 23, the permission is granted at install, so the call
     * goes straight through.
     */
    private void makePhoneCall(String number) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                requestPermissions(PERMISSION_CALL,100);

            }else {
                // ACTION_CALL dials immediately without a confirmation screen. The number is
                // appended after "tel:", so "12345" becomes "tel:12345".
                Intent phoneIntent = new Intent(Intent.ACTION_CALL);
                phoneIntent.setData(Uri.parse("tel:" + number));
                startActivity(phoneIntent);

            }
        }else {
            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + number));
            startActivity(phoneIntent);
        }
    }

    /**
     * Wraps one player id and one message into single-element lists. These go to
     * SendNotificationTask as a two-element array, with the id list first and the message list
     * second.
     */
    public void sendNotification(String playerId,String message){
        ArrayList<String> playerIds = new ArrayList<>();
        playerIds.add(playerId);
        ArrayList<String> messages=new ArrayList<>();
        messages.add(message);
        new SendNotificationTask().execute(new ArrayList[]{playerIds, messages});
    }

}
