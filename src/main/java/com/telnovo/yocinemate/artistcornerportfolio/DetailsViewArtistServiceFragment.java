/*
 * Shows one artist portfolio that arrives in the fragment arguments. onCreateView fills the text
 * views from the PortfolioModel and downloads the profile image from Firebase Storage into a temp
 * file, then decodes it. It also wires buttons that open other screens or outside apps for
 * sharing, links, email, WhatsApp and calls. The sample area is set up by the model's
 * selectedUpload type. The fields activity, portfolio and progressBar are set during view creation
 * and read later by click and download callbacks. A call goes through dialPhoneNumber, which may
 * ask for CALL_PHONE and then carries on in onRequestPermissionsResult.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.Manifest;
import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.ott.PortfolioFullScreenVideoActivity;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import debug.log.DebugLog;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class DetailsViewArtistServiceFragment extends Fragment {

    ProgressBar progressBar;
    /**
     * The host activity, cached in onCreateView. The download failure toast, the WhatsApp package
     * lookup and the permission check all use it after creation.
     */
    private Activity activity;
    /**
     * The portfolio being shown, read once from the arguments. Every click listener reads it at
     * click time, not when it is registered.
     */
    PortfolioModel portfolio;
    View rootView;
    /**
     * Nothing in this class assigns it. The ViewBinding class sets it from note_recycler_view.
     */
    RecyclerView recyclerView;

    LinearLayout sampleLayout;
    Button sampleButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework calls onCreateOptionsMenu and onOptionsItemSelected for this fragment only
        // when this flag is set.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The add_home menu supplies the home, add and help ids that onOptionsItemSelected
        // handles.
        inflater.inflate(R.menu.add_home, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled id returns true to consume the click. Any other id goes to the superclass,
        // which returns false for a Fragment.
        switch (item.getItemId()) {

            case R.id.home:
                startActivity(new Intent(getActivity(), IndexActivity.class));
                return true;

            case R.id.add:
                startActivity(new Intent(getActivity(), CreatePortfolioFormActivity.class));
                return true;

            case R.id.help:

                Intent in = new Intent(getActivity(), WebViewActivity.class);
                // The page address to open goes in the "url" extra.
                in.putExtra("url", "https://www.help-portal.example/app_help.html");
                startActivity(in);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.activity_profile_personal, container, false);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorProfileBlue));

        // Makes sure the default Firebase app exists before FirebaseStorage.getInstance is called
        // further down.
        FirebaseApp.initializeApp(getActivity());
        activity=getActivity();

        FirebaseAuth firebaseAuth=FirebaseAuth.getInstance();

        Toolbar toolbar=(Toolbar) rootView.findViewById(R.id.toolbar);


        List<PortfolioModel> modelList=new ArrayList<>();
        FirebaseDatabase firebaseDatabase= FirebaseDatabase.getInstance();


        // Precondition: the arguments hold a PortfolioModel under "portfolioModel", as
        // DetailsViewEditPortfolioFragmentActivity.showFragment puts it. If the arguments or the
        // model are missing, the next line throws a NullPointerException.
        portfolio=getArguments().getParcelable("portfolioModel");


        toolbar.setTitle(portfolio.getArtistName());
        TextView profile_id=(TextView)rootView.findViewById(R.id.profile_id);
        // There is no space after the colon, so an id P1 shows as "Profile ID:P1".
        profile_id.setText("Profile ID:"+portfolio.getProfileId());

        Button facebook=(Button)rootView.findViewById(R.id.portfolio_facebook);
        Button twitter=(Button)rootView.findViewById(R.id.portfolio_twitter);
        Button website=(Button)rootView.findViewById(R.id.portfolio_website);
        Button email=(Button)rootView.findViewById(R.id.portfolio_email);
        Button whatsapp=(Button)rootView.findViewById(R.id.portfolio_whatsapp);
        Button number=(Button)rootView.findViewById(R.id.portfolio_number);

        TextView artistNameText=(TextView)rootView.findViewById(R.id.portfolio_name);
        artistNameText.setText(portfolio.getArtistName());

        TextView contactNumberText=(TextView)rootView.findViewById(R.id.portfolio_contact_number);
        contactNumberText.setText(portfolio.getArtistNumber());

        TextView contactEmailText=(TextView)rootView.findViewById(R.id.portfolio_contact_email);
        // This line shows the getCreatedBy value, while the email button below uses the separate
        // getArtistEmail value.
        contactEmailText.setText(portfolio.getCreatedBy());


        TextView contactAddressText=(TextView)rootView.findViewById(R.id.portfolio_contact_address);
        // With address A, pin P and country C, the text reads "A", "Pin Code: P" and "C" on three
        // lines. A null part prints as the word null.
        contactAddressText.setText(portfolio.getArtistAddress()+"\nPin Code: "+portfolio.getArtistPinCode()+"\n"+portfolio.getArtistCountry());

        DebugLog.log("portfolioModelCountry"+portfolio.getArtistCountry());

        TextView profession=(TextView)rootView.findViewById(R.id.portfolio_profession);
        profession.setText(portfolio.getArtistProfession());

        TextView experience=(TextView)rootView.findViewById(R.id.portfolio_experience);
        experience.setText(portfolio.getArtistExperience());

        TextView education=(TextView)rootView.findViewById(R.id.portfolio_education);
        education.setText(portfolio.getArtistQualification());

        TextView skills=(TextView)rootView.findViewById(R.id.portfolio_skills);
        skills.setText(portfolio.getArtistSkill());

        TextView reference=(TextView)rootView.findViewById(R.id.portfolio_reference);
        reference.setText(portfolio.getArtistReference());

        TextView additionalSkills=(TextView)rootView.findViewById(R.id.portfolio_additional);
        additionalSkills.setText(portfolio.getArtistAdditional());


        // The whole sample section is hidden only when selectedUpload is null (see the else branch
        // below).
        sampleLayout=(LinearLayout)rootView.findViewById(R.id.layout_sample);
        sampleButton=(Button)rootView.findViewById(R.id.portfolio_sample);
        final ImageView sampleImage=(ImageView) rootView.findViewById(R.id.imgView1);

        Button sharePortfolio=(Button)rootView.findViewById(R.id.profile_share);

        // Builds a plain-text share containing the artist name, profile id and store link, then
        // lets the user pick a target app. Any exception is only printed.
        sharePortfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Yo!Cinemate ");
                    // For name N and id 7, the message begins "Check out N's Profile on
                    // Yo!Cinemate. Profile ID-7", followed by a link line.
                    String shareMessage = "\nHello,\n\nCheck out "+portfolio.getArtistName()+"'s Profile on Yo!Cinemate. Profile ID-"+portfolio.getProfileId()+"\n\n";
                    shareMessage = shareMessage + " Yo!Cinemate Link\n";
                    shareMessage =shareMessage+"https://play.google.com/store/apps/details?id=com.telnovo.yocinemate";

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "Share With"));

                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });


        FloatingActionButton button_add_portfolio=(FloatingActionButton)rootView.findViewById(R.id.fab);

        // Opens the edit screen with the same portfolio, using the same "portfolioModel" key.
        button_add_portfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in1=new Intent(getContext(), EditPortfolioDetailsActivity.class);
                in1.putExtra("portfolioModel",portfolio);
                startActivity(in1);

            }
        });

        ImageView imageView = (ImageView) rootView.findViewById(R.id.imgView);
        // Held in a final local so the anonymous click listener can capture it. The null check
        // before the download also uses it.
        final String imagePath=portfolio.getImagePath();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen viewer gets the image address twice: as the "url" extra and
                // inside a Document with a blank name and an empty description.
                Intent detailView=new Intent(getActivity(), ShowFullImagesActivity.class);
                detailView.putExtra("url",imagePath);
                detailView.putExtra("name", "abc");
                Document document=new Document();
                document.setName(" ");
                document.setImageUrl(imagePath);
                document.setDescription("");
                detailView.putExtra("document",document);
                startActivity(detailView);
            }
        });

        // selectedUpload decides how the sample is shown. "photo" uses the image view; "video",
        // "audio", "pdf" and "text" use the button with a matching icon and action.
        if(portfolio.getSelectedUpload()!=null) {
            switch (portfolio.getSelectedUpload()) {
                case "photo":
                    sampleButton.setVisibility(View.GONE);
                    sampleImage.setVisibility(View.VISIBLE);
                    // Captured in a final local so the click listener opens the sample image, not
                    // the profile image.
                    final String samplePath=portfolio.getSamplePath();
                    sampleImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent detailView=new Intent(getActivity(), ShowFullImagesActivity.class);
                            detailView.putExtra("url",samplePath);
                            detailView.putExtra("name", "abc");
                            Document document=new Document();
                            document.setName(" ");
                            document.setImageUrl(samplePath);
                            document.setDescription("");
                            detailView.putExtra("document",document);
                            startActivity(detailView);
                        }
                    });
                    break;

                case "video":
                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImage.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_play_red_white_rectangle));
                    // setWidth takes pixels, so this is 55 px whatever the screen density.
                    sampleButton.setWidth(55);
                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The video screen receives the whole portfolio and finds the sample
                            // itself.
                            Intent detailView=new Intent(getContext(), PortfolioFullScreenVideoActivity.class);
                            detailView.putExtra("portfolioModel",portfolio);
                            getContext().startActivity(detailView);
                        }
                    });
                    break;

                case "audio":
                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImage.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_red_white_audio));

                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent detailView=new Intent(getContext(), ProfileAudioPlayRateActivity.class);
                            detailView.putExtra("portfolioModel",portfolio);
                            getContext().startActivity(detailView);
                        }
                    });
                    break;

                case "pdf":
                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImage.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pdf_download));

                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The PDF sample is downloaded by the system DownloadManager rather
                            // than opened in the app.
                            DownloadManager downloadManager = (DownloadManager) getActivity().getBaseContext()
                                    .getSystemService(Context.DOWNLOAD_SERVICE);

                            // DownloadManager.Request accepts only http and https URIs, so
                            // samplePath must be a web address for the enqueue to succeed.
                            Uri uri = Uri.parse(portfolio.getSamplePath());

                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            // The system notification stays visible while the download runs and
                            // after it completes.
                            request.setNotificationVisibility(
                                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // For id 7 and name N, the notification title is "7-N".
                            request.setTitle(portfolio.getProfileId()+"-"+portfolio.getArtistName());

                            // enqueue returns at once with the download id. Progress is visible
                            // only through the system notification.
                            Long reference = downloadManager.enqueue(request);

                        }
                    });
                    break;

                case "text":
                    sampleButton.setVisibility(View.VISIBLE);
                    sampleImage.setVisibility(View.GONE);
                    sampleButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_read_small));

                    sampleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Text samples open in a reader screen that receives the whole
                            // portfolio.
                            Intent detailView=new Intent(getContext(), PortfolioScriptReadActivity.class);
                            detailView.putExtra("portfolioModel",portfolio);
                            getContext().startActivity(detailView);

                        }
                    });
                    break;

                // Any other value leaves the button and image with whatever visibility the layout
                // gives them.
                default:
                    break;


            }
        }
        else{
            // With no upload type, the button, the image and their container are all hidden.
            sampleButton.setVisibility(View.GONE);
            sampleImage.setVisibility(View.GONE);
            sampleLayout.setVisibility(View.GONE);
        }


        progressBar=(ProgressBar)rootView.findViewById(R.id.progressBar);
        // When imagePath is null, nothing is downloaded and the progress bar keeps its layout
        // visibility.
        if(imagePath!=null){
            FirebaseStorage firebaseStorage=FirebaseStorage.getInstance();
            StorageReference storageReference=firebaseStorage.getReferenceFromUrl(imagePath);

            try{
                // The suffix has no dot, so the temp file gets a name such as images123jpg. Its
                // extension plays no part in decoding.
                final File file=File.createTempFile("images","jpg");
                // The download runs asynchronously. Listeners added after the task has completed
                // still fire, so the order of registration here does not lose results.
                StorageTask storageTask=storageReference.getFile(file);
                storageTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {


                        // The file is decoded before it is deleted. decodeFile returns null for an
                        // unreadable file, and setImageBitmap(null) then clears the image.
                        Bitmap bitmap= BitmapFactory.decodeFile(file.getAbsolutePath());
                        file.delete();
                        imageView.setImageBitmap(bitmap);
                        // The progress bar is hidden on success and on a failed download.
                        progressBar.setVisibility(View.GONE);

                    }
                });

                storageTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The temp file is removed on failure as well, so neither outcome leaves
                        // it behind.
                        file.delete();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity, "Image not available", Toast.LENGTH_SHORT).show();
                    }
                });


            }catch (IOException e){
                // An IOException can only come from createTempFile. In that case no download
                // starts and the progress bar stays as it is.
                e.printStackTrace();
            }
        }

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url=portfolio.getArtistFacebook();
                if(TextUtils.isEmpty(portfolio.getArtistFacebook())){
                    Toast.makeText(getActivity(), "Facebook not available",Toast.LENGTH_SHORT).show();
                }
                else {
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent in1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(in1);
                }

            }
        });

        // Follows the same empty check and scheme rule as the Facebook button.
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url=portfolio.getArtistTwitter();
                if(TextUtils.isEmpty(portfolio.getArtistTwitter())){
                    Toast.makeText(getActivity(), "Twitter not available",Toast.LENGTH_SHORT).show();
                }
                else {
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent in1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(in1);
                }
            }
        });

        // Follows the same empty check and scheme rule as the Facebook button.
        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url=portfolio.getArtistWebsite();
                if(TextUtils.isEmpty(portfolio.getArtistWebsite())){
                    Toast.makeText(getActivity(), "Website not available",Toast.LENGTH_SHORT).show();
                }
                else {
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent in1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(in1);
                }

            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url=portfolio.getArtistEmail();
                if(TextUtils.isEmpty(portfolio.getArtistEmail())){
                    Toast.makeText(getActivity(), "Email not available",Toast.LENGTH_SHORT).show();
                }
                else {

                    // A mailto URI with ACTION_SENDTO limits the chooser to email apps.
                    // Uri.fromParts encodes the address into the URI.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", url, null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Yo!Cinemate");
                    startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                }

            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or null WhatsApp number shows a toast and stops here.
                if(TextUtils.isEmpty(portfolio.getArtistWhatsapp())){
                    Toast.makeText(getActivity(), "Whatsapp number not available",Toast.LENGTH_SHORT).show();
                }
                else {
                    // The package manager is taken from the cached activity so resolveActivity can
                    // check whether the intent has a target.
                    PackageManager packageManager = activity.getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);

                    try {
                        String text = "Hello\nMessage from Yo!Cinemate" + "\n\n";
                        String toNumber = portfolio.getArtistWhatsapp();

                        // URL-encoding turns spaces into "+" and the newlines into "%0A", so the
                        // text survives as a query parameter. The phone number is inserted as it
                        // is.
                        text = URLEncoder.encode(text, "UTF-8");

                        // Pinning the package means only WhatsApp can handle the intent. When it
                        // is not installed, resolveActivity returns null and the click does
                        // nothing, with no message.
                        i.setPackage("com.whatsapp");

                        i.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + toNumber + "&text=" + text));


                        if (i.resolveActivity(packageManager) != null) {
                            startActivity(i);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // Calls the contact number shown on screen, not the WhatsApp number.
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialPhoneNumber(portfolio.getArtistNumber());
            }
        });


        return rootView;


    }

    /**
     * The framework recreates fragments through this public no-argument constructor. Data
     * therefore travels only through the arguments bundle.
     */
    public DetailsViewArtistServiceFragment() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This must equal the REQUEST_CALL used in dialPhoneNumber, or a granted permission is
        // never matched here.
        final int REQUEST_CALL=100;
        if (requestCode == REQUEST_CALL) {
            // Zero is PackageManager.PERMISSION_GRANTED. An empty result array, which the platform
            // sends when the request is cancelled, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The retry passes the permission check this time and goes straight to
                // ACTION_CALL.
                dialPhoneNumber(portfolio.getArtistNumber());
            } else {
                Toast.makeText(getActivity(), "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * Places a call to the given number. If CALL_PHONE is not yet granted, it only asks for it,
     * and onRequestPermissionsResult calls this method again after a grant.
     */
    private void dialPhoneNumber(String phoneNumber) {

        final int REQUEST_CALL=100;
        // Below API 23, permissions are granted at install, so the method dials directly without a
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {

            // Fragment.requestPermissions sends the result to this fragment's own
            // onRequestPermissionsResult, not only to the activity.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    REQUEST_CALL);
        }
        else {
            // ACTION_CALL starts the call without a dialer confirmation, which is why CALL_PHONE
            // is required.
            Intent intent = new Intent(Intent.ACTION_CALL);
            // A number N becomes the URI "tel:N".
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }

    }


}
