/*
 * Shows the details of one film festival passed in through the launching intent. Each text row
 * whose value is empty is hidden, and the poster is downloaded from Firebase Storage into a
 * temporary file and decoded. The apply button either opens the category screen or shows a closed
 * notice, depending on the closing date. The organizer contact buttons are gated by a membership
 * flag read once from shared preferences: an active member gets the link, a pending payer gets the
 * pending dialog, and anyone else gets the membership dialog. Both dialog helpers and the options
 * menu lead to the membership form.
 */
package com.telnovo.yocinemate.filmFestival;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.membership.CreateMembershipFormActivity;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ViewFilmFestivalActivity extends AppCompatActivity {


    /**
     * Spinner over the poster, hidden by the download callbacks whether the download succeeds or
     * fails.
     */
    ProgressBar progressBar;
    /**
     * Festival read from the intent in onCreate; the apply and WhatsApp listeners read this field
     * later, when they are clicked.
     */
    FestivalModel festival;
    /**
     * Closing date as text, or null when the model has none; onCreate parses it as dd-MM-yyyy to
     * decide whether submissions are still open.
     */
    String closingDate;
    TextView awardsView;
private static final String[] CALL_PERMISSIONS = {
        Manifest.permission.CALL_PHONE};

    private static final String[] ACCESS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION };
    /**
     * Builds and shows the dialog for users with no membership flag, or with a flag other than the
     * pending or active codes.
     */
    private void showMembershipDialog() {

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only so the layout gets proper layout params; attachToRoot is
        // false, so the builder's setView decides where the view goes.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.membership_dialog_activity, viewGroup, false);
        Toolbar toolbar = dialogView.findViewById(R.id.toolbar1);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // The dialog is created before the listeners are set, so the close button's listener can
        // capture it as a final local and dismiss it.
        final AlertDialog dialog = builder.create();

        Button btnmembership=(Button) dialogView.findViewById(R.id.btn_membership);
        // Starts the membership form without dismissing this dialog.
        btnmembership.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Open the membership form.
                Intent intent = new Intent(getApplicationContext(), CreateMembershipFormActivity.class);
                startActivity(intent);
            }
        });
        Button btnClose=(Button) dialogView.findViewById(R.id.buttonOk);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Same construction as showMembershipDialog but with the payment-pending layout; it is reached
     * when the stored membership code is "P".
     */
    private void showPaymentPendingDialog() {

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.membership_payment_pending_activity, viewGroup, false);
        Toolbar toolbar = dialogView.findViewById(R.id.toolbar1);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        Button btnmembership=(Button) dialogView.findViewById(R.id.btn_membership);
        btnmembership.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Open the membership form.
                Intent intent = new Intent(getApplicationContext(), CreateMembershipFormActivity.class);
                startActivity(intent);
            }
        });
        Button btnClose=(Button) dialogView.findViewById(R.id.buttonOk);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        setContentView(R.layout.film_festival_display_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        final SharedPreferences sp = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // "A" = active membership, "P" = payment pending
        final String savedMembership = sp.getString("memberShip", null);
        setTitle("Festival Details");
        // Precondition: the launching intent must carry extras with a "festivalModel" parcelable,
        // otherwise this line throws.
        festival = getIntent().getExtras().getParcelable("festivalModel");
        closingDate=festival.getClosingDate()==null ? null : festival.getClosingDate().toString();
        TextView textView_film_festival_name = findViewById(R.id.film_title);
        // Each detail row follows the same rule: TextUtils.isEmpty treats null and "" alike, and
        // in either case the view is set to GONE so that no blank row takes up space.
        if (!TextUtils.isEmpty(festival.getFestivalName())) {
            textView_film_festival_name.setText(festival.getFestivalName());
        } else {
            textView_film_festival_name.setVisibility(View.GONE);
        }
        TextView textView_film_festival_openingDate = findViewById(R.id.opening_date);

        if (!TextUtils.isEmpty(festival.getOpeningDate())) {
            textView_film_festival_openingDate.setText(festival.getOpeningDate());
        } else {
            textView_film_festival_openingDate.setVisibility(View.GONE);
        }
        TextView textView_film_festival_closingDate = findViewById(R.id.closing_date);
        if (!TextUtils.isEmpty(festival.getClosingDate())) {
            textView_film_festival_closingDate.setText(festival.getClosingDate());
        } else {
            textView_film_festival_closingDate.setVisibility(View.GONE);
        }


        TextView textView_film_festival_eventDate = findViewById(R.id.event_date);
        if (!TextUtils.isEmpty(festival.getEventDate())) {
            textView_film_festival_eventDate.setText(festival.getEventDate());
        } else {
            textView_film_festival_eventDate.setVisibility(View.GONE);
        }

        TextView textView_film_festival_organizerName = findViewById(R.id.organizer_name);
        if (!TextUtils.isEmpty(festival.getOrganizerName())) {
            textView_film_festival_organizerName.setText(festival.getOrganizerName());
        } else {
            textView_film_festival_organizerName.setVisibility(View.GONE);
        }


        TextView textView_film_festival_eventLocation = findViewById(R.id.event_location);

        if (!TextUtils.isEmpty(festival.getEventLocation())) {
            textView_film_festival_eventLocation.setText(festival.getEventLocation());
        } else {
            textView_film_festival_eventLocation.setVisibility(View.GONE);
        }


        TextView textView_film_festival_country = findViewById(R.id.country);

        if (!TextUtils.isEmpty(festival.getCountry())) {
            textView_film_festival_country.setText(festival.getCountry());
        } else {
            textView_film_festival_country.setVisibility(View.GONE);
        }


       awardsView = findViewById(R.id.awards);

        if (!TextUtils.isEmpty(festival.getFestivalAwards())) {
            awardsView.setText(festival.getFestivalAwards());
        } else {
            awardsView.setVisibility(View.GONE);
        }

        TextView textView_film_festival_eventJury = findViewById(R.id.event_jury);
        if (!TextUtils.isEmpty(festival.getFestivalJury())) {
            textView_film_festival_eventJury.setText(festival.getFestivalJury());
        } else {
            textView_film_festival_eventJury.setVisibility(View.GONE);
        }
        TextView textView_film_festival_eventguests = findViewById(R.id.event_guests);
        if (!TextUtils.isEmpty(festival.getFestivalGuests())) {
            textView_film_festival_eventguests.setText(festival.getFestivalGuests());
        } else {
            textView_film_festival_eventguests.setVisibility(View.GONE);
        }
        TextView textView_film_festival_achievements = findViewById(R.id.achievements);

        if (!TextUtils.isEmpty(festival.getFestivalAchievements())) {
            textView_film_festival_achievements.setText(festival.getFestivalAchievements());
        } else {
            textView_film_festival_achievements.setVisibility(View.GONE);
        }
        TextView textView_film_festival_description = findViewById(R.id.event_description);
        if (!TextUtils.isEmpty(festival.getDescription())) {
            textView_film_festival_description.setText(festival.getDescription());
        } else {
            textView_film_festival_description.setVisibility(View.GONE);
        }
        TextView textView_film_festival_festivalTerms = findViewById(R.id.event_terms);

        if (!TextUtils.isEmpty(festival.getFestivalTerms())) {
            textView_film_festival_festivalTerms.setText(festival.getFestivalTerms());
        } else {
            textView_film_festival_festivalTerms.setVisibility(View.GONE);
        }
        TextView textView_film_festival_public_voting = findViewById(R.id.public_voting);

        // Voting is shown only when the flag equals "Y" ignoring case, so "y" also counts. Any
        // other value, including null, gives "No". For example, a flag of "y" gives "Yes, From
        // <start>" on one line and "To : <end>" on the next.
        if (!TextUtils.isEmpty(festival.getNeedVoting()) && (festival.getNeedVoting().equalsIgnoreCase("Y"))) {
            textView_film_festival_public_voting.setText("Yes, From "+festival.getVotingDate()+"\nTo : "+festival.getVotingEndDate());
        } else {
            textView_film_festival_public_voting.setText("No");
        }

        TextView textView_film_festival_event_tickets = findViewById(R.id.event_tickets);

        // Unlike the rows above, an empty ticket cost is not hidden; the row reads "No", and a
        // cost of "250" reads "Cost Rs.250".
        if (!TextUtils.isEmpty(festival.getTicketCost())) {
            textView_film_festival_event_tickets.setText("Cost Rs."+festival.getTicketCost());
        } else {
            textView_film_festival_event_tickets.setText("No");
        }
        final ImageView imageView_film_festival = (ImageView) findViewById(R.id.imgView);
         // Captured as a final local so that the poster click listener and the download both use
         // the same path.
         final String imagePath = festival.getImagePath();
        final Button button_apply_festival = (Button) findViewById(R.id.button_apply);
        imageView_film_festival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen viewer receives the image path both as the "url" extra and
                // inside a Document object with a placeholder name and an empty description.
                Intent intent = new Intent(ViewFilmFestivalActivity.this, ShowFullImagesActivity.class);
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
        progressBar = findViewById(R.id.progressBar);

        // The download is attempted only when there is a path; getReferenceFromUrl maps that path
        // to a reference in the default Firebase Storage instance.
        if(imagePath!=null) {
            StorageReference storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(imagePath);

            try {
                // createTempFile adds the suffix as given, so the file name ends in "jpg" with no
                // dot before it; the file is only a buffer for decoding.
                final File file = File.createTempFile("images", "jpg");

                StorageTask<FileDownloadTask.TaskSnapshot> mImageTask = storageRef.getFile(file)
                        .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                // The bitmap is decoded into memory before the file is deleted, so
                                // deleting the file right afterwards does not affect the image
                                // that is shown.
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                file.delete();
                                imageView_film_festival.setImageBitmap(bitmap);
                                progressBar.setVisibility(View.GONE);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // On failure the image view keeps whatever it showed from the
                                // layout; only the spinner is hidden and the temporary file
                                // removed.
                                progressBar.setVisibility(View.GONE);
                                file.delete();

                            }
                        });
            } catch (IOException e) {
                // If the temporary file cannot be created, no download starts and the error is
                // only printed.
                e.printStackTrace();
            }
        }
        // Decides which listener the apply button gets. If closingDate is null or not in
        // dd-MM-yyyy form, parse throws, the outer catch prints the error, and the button is left
        // with no listener.
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            // The parsed date is midnight at the start of the closing day in the device's time
            // zone.
            Date date = sdf.parse(closingDate);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            System.out.println("rtrte"+calendar.getTime());
            final Date closingdate = calendar.getTime();
            Date currentDate = Calendar.getInstance().getTime();

            // Because the closing date is the start of its day, any moment later on that same day
            // already counts as after it, so "Submission Closed!" is shown on the closing day
            // itself.
            if(currentDate.after(closingdate)){

                button_apply_festival.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(),"Submission Closed!",Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                button_apply_festival.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full festival is forwarded under the same "festivalModel" key, so
                        // the next screen can read it the same way this one does.
                        Intent intent = new Intent(getApplicationContext(), ViewListApplyCategoryFilterActivity.class);
                        intent.putExtra("festivalModel", festival);
                        startActivity(intent);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        final Button facebook=(Button)findViewById(R.id.organizer_facebook);
        final String organizerFacebook= festival.getOrganizerFacebook();

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three-way gate shared by all four contact buttons: "A" runs the action, "P"
                // shows the pending dialog, and null or any other code shows the membership
                // dialog. Both comparisons ignore case.
                if(savedMembership!=null && savedMembership.equalsIgnoreCase("A")) {
                    if ((TextUtils.isEmpty(organizerFacebook))) {
                        Toast.makeText(getApplicationContext(), "Facebook not available", Toast.LENGTH_SHORT).show();

                    } else {

                        String url = organizerFacebook;
                        if (!(organizerFacebook.startsWith("http://")) && !(organizerFacebook.startsWith("https://"))) {
                            url = "http://" + organizerFacebook;
                        }
                        Uri uriUrl = Uri.parse(url);
                        // ACTION_VIEW with a web URI lets the system choose the browser or app
                        // that handles the link.
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        ViewFilmFestivalActivity.this.startActivity(launchBrowser);
                    }
                }else if(savedMembership!=null && savedMembership.equalsIgnoreCase("P")){
                    showPaymentPendingDialog();
                }else{
                    showMembershipDialog();
                }
            }
        });
        final Button twitter=(Button)findViewById(R.id.organizer_twitter);
        final String organizerTwitter= festival.getOrganizerTwitter();
        // Same gate and URL handling as the Facebook button, using the organizer's Twitter value
        // and its own not-available message.
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(savedMembership!=null && savedMembership.equalsIgnoreCase("A")) {
                    if ((TextUtils.isEmpty(organizerTwitter))) {
                        Toast.makeText(getApplicationContext(), "Twitter not available", Toast.LENGTH_SHORT).show();

                    } else {

                        String url = organizerTwitter;
                        if (!(organizerTwitter.startsWith("http://")) && !(organizerTwitter.startsWith("https://"))) {
                            url = "http://" + organizerTwitter;
                        }
                        Uri uriUrl = Uri.parse(url);
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                    }
                }else if(savedMembership!=null && savedMembership.equalsIgnoreCase("P")){
                    showPaymentPendingDialog();
                }else{
                    showMembershipDialog();
                }
            }
        });
        final Button website=(Button)findViewById(R.id.organizer_website);
        final String organizerWebsite= festival.getOrganizerWebsite();
        // Same gate and URL handling again, for the organizer's website.
        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(savedMembership!=null && savedMembership.equalsIgnoreCase("A")) {
                    if ((TextUtils.isEmpty(organizerWebsite))) {
                        Toast.makeText(getApplicationContext(), "Website not available", Toast.LENGTH_SHORT).show();

                    } else {

                        String url = organizerWebsite;
                        if (!(organizerWebsite.startsWith("http://")) && !(organizerWebsite.startsWith("https://"))) {
                            url = "http://" + organizerWebsite;
                        }
                        Uri uriUrl = Uri.parse(url);
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                    }
                }else if(savedMembership!=null && savedMembership.equalsIgnoreCase("P")){
                    showPaymentPendingDialog();
                }else{
                    showMembershipDialog();
                }
            }
        });
        final Button whatsapp=(Button)findViewById(R.id.organizer_whatsapp);

        // The WhatsApp button, unlike the other three contact buttons, reads the organizer's
        // number from the festival field only at click time and does not check it for emptiness
        // before building the URL.
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(savedMembership!=null && savedMembership.equalsIgnoreCase("A")) {

                    if (whatsapp == null) {
                        Toast.makeText(getApplicationContext(), "WhatsApp not available", Toast.LENGTH_SHORT).show();
                    } else {
                        PackageManager packageManager = getPackageManager();
                        Intent i = new Intent(Intent.ACTION_VIEW);

                        try {
                            String toNumber = festival.getOrganizerWhatsApp();
                            // The greeting is URL-encoded as UTF-8, so its newlines and the
                            // exclamation mark travel safely in the query string. The number is
                            // appended as it is stored.
                            String url = "https://api.whatsapp.com/send?phone=" + toNumber + "&text=" + URLEncoder.encode("Hello\nMessage from Yo!Cinemate\n\n", "UTF-8");
                            // Pinning the intent to the WhatsApp package keeps a browser from
                            // handling the link in its place.
                            i.setPackage("com.whatsapp");
                            i.setData(Uri.parse(url));
                            // When no installed activity can handle the pinned intent,
                            // resolveActivity returns null and the click does nothing, with no
                            // message shown.
                            if (i.resolveActivity(packageManager) != null) {
                                startActivity(i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else if(savedMembership!=null && savedMembership.equalsIgnoreCase("P")){
                    showPaymentPendingDialog();
                }else{
                    showMembershipDialog();
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_home, menu);

        MenuItem itemCat = menu.findItem(R.id.add);
        itemCat.setTitle("membership");

        MenuItem item = menu.findItem(R.id.help);
        item.setVisible(false);
        MenuItem item1 = menu.findItem(R.id.home);
        item1.setVisible(false);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
       if(id == R.id.add){
           Intent i = new Intent(this, CreateMembershipFormActivity.class);
           startActivity(i);
           finish();
           return true;
       }else if (id == R.id.home) {
            Intent intent = new Intent(this, IndexActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
            return super.onOptionsItemSelected(item);

    }
}
