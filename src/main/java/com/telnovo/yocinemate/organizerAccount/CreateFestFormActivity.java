/*
 * Presents a form through which an organizer creates a film festival and stores it in Firebase.
 * onCreate binds the views, prefills contact fields from the "MyPrefs" shared preferences, and
 * attaches listeners for the date pickers, the optional-section toggle, the checkboxes and the
 * image picker. Tapping the image starts a picker, and onActivityResult stores the chosen imageUri
 * and shows a preview. The submit handler checks fields in a fixed order, builds a FestivalModel
 * and hands it to saveFestival. saveFestival uploads the image, then writes the model under a
 * generated key in the FESTIVAL_FORM node and opens ConfirmAndAddCategory.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.onesignal.OneSignal;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.IOException;
import java.util.Calendar;

/**
 * The activity is its own click listener, but only imageView is registered with it, so onClick
 * needs to handle just that view.
 */
public class CreateFestFormActivity extends CommonActivity implements View.OnClickListener {

    private FirebaseAuth auth;
    Button submitButton, termsButton;

    /**
     * Form inputs that are read and trimmed in the submit handler. Several are prefilled in
     * onCreate from saved preferences, so they can be non-empty before the user types anything.
     */
    EditText openingDate,organizerName,organizerNumber,organizerWhatsapp,
            organizerEmail, organizerFacebook, organizerTwitter, organizerWebsite,
            eventDescription, sponsors, eventJury, eventGuests, eventTerms, achievements,
             eventLocation, eventPinCode,  organizerAddress;




    ImageView imageView;
    DatePickerDialog datePicker;
    /**
     * Set only by onActivityResult when a picture is chosen. The submit handler refuses to save
     * while it is null, and saveFestival uses it both as the upload source and to derive the file
     * extension.
     */
    private Uri imageUri;
    /**
     * Root Firebase Storage reference, assigned in onCreate. saveFestival builds the image path as
     * a child of it, so it must be set before any submit can run.
     */
    private StorageReference storageRef;
    private DatabaseReference databaseRef;
    /**
     * Flags set to "Y" or "N" from the matching checkboxes on each submit, just before they are
     * copied into the model.
     */
    String needWebsite, needVoting, seatBooking;
    CheckBox termsCheckBox;

    LinearLayout optionalLayout ;
    TextView optionalDataText;
    CheckBox needVotingBox, needWebsiteBox, seatBookingBox;
    EditText votingStartDate, votingEndDate, totalTicket, ticketCost, countryInput,closingDate;
    /**
     * Values loaded from shared preferences in onCreate to prefill the form. Any of them may be
     * null when the key was never saved, and setText then leaves that field empty.
     */
    String email,pinCode,name,mobile, savedCountry;
    EditText createdBy, eventDate, filmTitle;

    /**
     * Tracks whether the optional section is shown. It starts as "Close" to match optionalLayout
     * being set to GONE in onCreate, and the toggle listener flips it between "Close" and "Open".
     */
    String toggleState = "Close";

    /**
     * Shows a modal dialog built from the website_pricing_activity layout,
     * with a toolbar title and subtitle. It is called only when the need-website box becomes
     * checked. The OK button just dismisses the dialog and changes no form state.
     */
    private void showWebsitePricingDialog(){
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The parent is passed only so layout params resolve. attachToRoot is false, so the view
        // is not added to the activity content and lives only inside the dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.website_pricing_activity, viewGroup, false);
        Toolbar myToolbar = dialogView.findViewById(R.id.toolbar1);
        myToolbar.setTitle("Example Studio");
        myToolbar.setSubtitle("     Technology for Everyone!");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // The dialog is created before the button listener is attached, so the listener can
        // capture the final dialog and dismiss it.
        final AlertDialog dialog = builder.create();
        Button buttonOK = (Button) dialogView.findViewById(R.id.buttonOk);
        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Opens a system chooser for any image content. The request code 234 must match the check in
     * onActivityResult, or the result is ignored.
     */
    private void pickImage(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Select Picture"), 234);
    }

    /**
     * Treats the toolbar's up arrow like the back button, so the activity returns to whatever
     * screen launched it rather than to a fixed parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Accepts only the image-pick result (code 234, RESULT_OK, with a content URI). Cancelled
     * picks and other requests leave imageUri unchanged, so an earlier pick is kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        if(requestCode == 234 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // imageUri is assigned before decoding. If loading the preview then throws
            // IOException, the URI stays set and a later submit still uploads it.
            imageUri = data.getData();
            Log.i("filePath", imageUri.toString());
            try {

                if(imageUri != null){
                    // Decodes the full image for the preview via MediaStore from the content
                    // resolver.
                    Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(),imageUri);
                    imageView.setImageBitmap(bm);
                }else{
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    imageView.setImageBitmap(photo);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Starts the image picker when the preview image is tapped.
     */
    @Override
    public void onClick(View view) {
        if(view == imageView){
            pickImage();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keyboard mode is set before super.onCreate and the layout inflation, so the soft
        // keyboard stays hidden when the form first opens even though it starts with editable
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festform_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        getSupportActionBar().setTitle("Create Festival");

        auth = FirebaseAuth.getInstance();

        // Only reads here. The values come from the "MyPrefs" file and default to null for missing
        // keys.
        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefs.edit();
        email = prefs.getString("email", null);
        pinCode = prefs.getString("pinCode", null);
        name = prefs.getString("name", null);
        mobile = prefs.getString("mobile", null);
        prefs.getString("countryCode", null);
        savedCountry = prefs.getString("country", null);

        optionalLayout = (LinearLayout) findViewById(R.id.linearLayoutOptional);
        // The optional section starts hidden, which matches toggleState's initial "Close". If one
        // of them changes, the other must change too, or the first tap will do nothing visible.
        optionalLayout.setVisibility(View.GONE);
        optionalDataText = (TextView) findViewById(R.id.txt_optional_data);

        createdBy = (EditText) findViewById(R.id.created_by);
        // The created-by field shows the saved name, but the stored model's createdBy comes from
        // the signed-in account's email, not from this field.
        createdBy.setText(name);
        countryInput = (EditText) findViewById(R.id.country);
        countryInput.setText(savedCountry);

        organizerNumber = (EditText) findViewById(R.id.organizer_number);
        organizerNumber.setText(mobile);

        organizerWhatsapp = (EditText) findViewById(R.id.organizer_whatsapp);
        // The WhatsApp number is prefilled with the same saved mobile number as the phone field.
        // The user can change them separately.
        organizerWhatsapp.setText(mobile);

        organizerEmail = (EditText) findViewById(R.id.organizer_email);
        organizerEmail.setText(email);

        eventPinCode = (EditText) findViewById(R.id.event_pin_code);
        eventPinCode.setText(pinCode);

        openingDate = (EditText) findViewById(R.id.opening_date);
        closingDate = (EditText) findViewById(R.id.closing_date);
        eventDate = (EditText) findViewById(R.id.event_date);

        filmTitle = (EditText) findViewById(R.id.film_title);

        organizerName = (EditText) findViewById(R.id.organizer_name);
        organizerFacebook = (EditText) findViewById(R.id.organizer_facebook);
        organizerTwitter = (EditText) findViewById(R.id.organizer_twitter);
        organizerWebsite = (EditText) findViewById(R.id.organizer_website);
        eventLocation = (EditText) findViewById(R.id.event_location);

        totalTicket = (EditText) findViewById(R.id.total_ticket);
        ticketCost = (EditText) findViewById(R.id.ticket_cost);

        eventDescription = (EditText) findViewById(R.id.event_description);
        sponsors = (EditText) findViewById(R.id.sponsors);
        eventJury = (EditText) findViewById(R.id.event_jury);
        eventGuests = (EditText) findViewById(R.id.event_guests);
        eventTerms = (EditText) findViewById(R.id.event_terms);
        achievements = (EditText) findViewById(R.id.achievements);

        organizerAddress = (EditText) findViewById(R.id.organizer_address);

        needVotingBox = (CheckBox) findViewById(R.id.need_voting);
        needWebsiteBox = (CheckBox) findViewById(R.id.need_website);

        votingStartDate = (EditText) findViewById(R.id.voting_start_date);
        votingEndDate = (EditText) findViewById(R.id.voting_end_date);

        seatBookingBox = (CheckBox) findViewById(R.id.seat_booking);

        termsButton = (Button) findViewById(R.id.button_terms_conditions);
        termsCheckBox = (CheckBox) findViewById(R.id.read_terms);

        // Opens the terms page in WebViewActivity and ticks the terms checkbox at once. Opening
        // the page is therefore enough to pass the terms check on submit.
        termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "https://cinema-app.example/festival_terms.html");
                startActivity(intent);
                termsCheckBox.setChecked(true);
            }
        });

        // Toggles the optional section. The arrow icon on the right of the text and the layout
        // visibility are switched together. Any toggleState other than "Close" or "Open" matches
        // no case, so the tap would do nothing.
        optionalDataText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (toggleState){
                    case "Close":
                        optionalDataText.setCompoundDrawablesWithIntrinsicBounds( null, null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.up_arrow_show), null );
                        optionalLayout.setVisibility(View.VISIBLE);
                        toggleState = "Open";
                        break;
                    case "Open":
                        optionalDataText.setCompoundDrawablesWithIntrinsicBounds( null, null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.down_arrow_hide), null );
                        optionalLayout.setVisibility(View.GONE);
                        toggleState = "Close";
                        break;
                }

            }
        });

        // Shows the pricing dialog only on the change to checked. Unchecking shows nothing; it
        // only changes the flag read on submit.
        needWebsiteBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Is the view now checked?
                boolean checked = ((CheckBox) v).isChecked();

                // Show the website pricing dialog when checked
                if (checked) {
                    showWebsitePricingDialog();
                }
            }
        });

        // The ticket fields start disabled and are enabled only by the seat-booking box's handler.
        // Disabling keeps any typed text, and the submit handler still reads it and stores it
        // whatever the box state.
        totalTicket.setEnabled(false);
        ticketCost.setEnabled(false);

        // Keeps the ticket inputs' enabled state in step with the seat-booking box on every click,
        // in both directions.
        seatBookingBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Is the view now checked?
                boolean checked = ((CheckBox) v).isChecked();

                // Ticket fields are only editable when seat booking is enabled
                if (checked) {
                    totalTicket.setEnabled(true);
                    ticketCost.setEnabled(true);
                } else
                {
                    totalTicket.setEnabled(false);
                    ticketCost.setEnabled(false);

                }
            }
        });

        submitButton = (Button) findViewById(R.id.submit_button);
        imageView = (ImageView) findViewById(R.id.imgView);
        imageView.setOnClickListener(this);

        // Asks for storage write and read permissions at runtime on API 23 and later, where they
        // are granted at run time. The two requests are made one after the other, with request
        // codes 100 and 1.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

        // Must be assigned here, before the submit button can reach saveFestival, which builds its
        // upload path from this reference.
        storageRef = FirebaseStorage.getInstance().getReference();

        // All five date fields follow the same pattern. Each tap opens a DatePickerDialog preset
        // to today and writes the chosen date as day-month-year without zero padding. The shared
        // datePicker field is overwritten by whichever picker was opened last.
        openingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh Calendar on every tap, so the picker always starts at the current date,
                // not at a date already typed in the field.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                datePicker = new DatePickerDialog(CreateFestFormActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year1,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                System.out.println("yearyear1" + year1);
                                // DatePicker months are zero-based, hence the +1. For example,
                                // dayOfMonth 5 and monthOfYear 0 produce "5-1-" followed by the
                                // year.
                                openingDate.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year1);


                            }
                        }, year, month, day);
                datePicker.show();
            }
        });

        // Same picker pattern as for the opening date. The submit handler's message describes this
        // as the submission end date.
        closingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                datePicker = new DatePickerDialog(CreateFestFormActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year1,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text

                                closingDate.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year1);


                            }
                        }, year, month, day);
                datePicker.show();
            }
        });

        // Same picker pattern. The submit handler's message describes this value as the result
        // announcement date.
        eventDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                datePicker = new DatePickerDialog(CreateFestFormActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year1,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text

                                eventDate.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year1);


                            }
                        }, year, month, day);
                datePicker.show();
            }
        });

        // Voting start and end dates are required on submit only when the need-voting box is
        // checked. Otherwise they are stored as typed, possibly empty.
        votingStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                datePicker = new DatePickerDialog(CreateFestFormActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year1,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text

                                votingStartDate.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year1);


                            }
                        }, year, month, day);
                datePicker.show();
            }
        });

        // Same picker pattern, filling the voting end date.
        votingEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                datePicker = new DatePickerDialog(CreateFestFormActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year1,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text

                                votingEndDate.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year1);


                            }
                        }, year, month, day);
                datePicker.show();
            }
        });

        // Checks inputs in a fixed order and returns at the first missing required value, so only
        // one complaint is shown per tap. Text fields get an inline error and focus; dates,
        // tickets, terms and the image get a short toast instead. Only when everything passes is a
        // FestivalModel built and saved.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String organizerNameString;
                String organizerNumberString;
                String organizerWhatsappString;
                String organizerEmailString;
                String organizerFacebookString;
                String organizerTwitterString;
                String organizerWebsiteString;
                String eventLocationString;
                String totalTicketString;
                String ticketCostString;
                String countryString;
                String eventPinCodeString;
                String eventDescriptionString;
                String sponsorsString, eventJuryString, eventGuestsString,
                        eventTermsString, achievementsString, organizerAddressString;
                String openingDateString, eventDateString, filmTitleString, closingDateString;
                String votingStartDateString, votingEndDateString;

                // Every value is trimmed first, so input made only of whitespace counts as empty.
                filmTitleString = filmTitle.getText().toString().trim();

                if(TextUtils.isEmpty(filmTitleString)) {
                    filmTitle.setError("Enter Film Festival Title!");
                    // requesting focus over edit text
                    filmTitle.requestFocus(filmTitleString.length());
                    return;
                }

                organizerNameString = organizerName.getText().toString().trim();

                if(TextUtils.isEmpty(organizerNameString)) {
                    organizerName.setError("Organizer or Production House Name!");
                    // requesting focus over edit text
                    organizerName.requestFocus(organizerNameString.length());
                    return;
                }

                organizerNumberString = organizerNumber.getText().toString().trim();

                if(TextUtils.isEmpty(organizerNumberString)) {
                    organizerNumber.setError("Phone Number!");
                    // requesting focus over edit text
                    organizerNumber.requestFocus(organizerNumberString.length());
                    return;
                }

                organizerWhatsappString = organizerWhatsapp.getText().toString().trim();

                if(TextUtils.isEmpty(organizerWhatsappString)) {
                    organizerWhatsapp.setError("Enter WhatsApp Number!");
                    // requesting focus over edit text
                    organizerWhatsapp.requestFocus(organizerWhatsappString.length());
                    return;
                }

                organizerEmailString = organizerEmail.getText().toString().trim();

                if(TextUtils.isEmpty(organizerEmailString)) {
                    organizerEmail.setError("Email ID!");
                    // requesting focus over edit text
                    organizerEmail.requestFocus(organizerEmailString.length());
                    return;
                }

                // Facebook, Twitter and website are optional and are stored even when empty.
                organizerFacebookString = organizerFacebook.getText().toString().trim();

                organizerTwitterString = organizerTwitter.getText().toString().trim();

                organizerWebsiteString = organizerWebsite.getText().toString().trim();

                totalTicketString = totalTicket.getText().toString().trim();

                ticketCostString = ticketCost.getText().toString().trim();

                // Ticket count and cost are required only while seat booking is checked. With the
                // box unchecked, empty or leftover values pass and are stored.
                if(TextUtils.isEmpty(totalTicketString) && seatBookingBox.isChecked()) {
                    Toast.makeText(getApplicationContext(), "Enter Total Available Tickets!", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(TextUtils.isEmpty(ticketCostString) && seatBookingBox.isChecked()) {
                    Toast.makeText(getApplicationContext(), "Enter Ticket Cost!", Toast.LENGTH_SHORT).show();
                    return;
                }

                openingDateString = openingDate.getText().toString().trim();

                if(TextUtils.isEmpty(openingDateString)) {
                    Toast.makeText(getApplicationContext(), "Enter Opening Date!", Toast.LENGTH_SHORT).show();
                    return;
                }

                closingDateString = closingDate.getText().toString().trim();

                if(TextUtils.isEmpty(closingDateString)) {
                    Toast.makeText(getApplicationContext(), "Enter submission End Date!", Toast.LENGTH_SHORT).show();
                    return;
                }

                votingStartDateString = votingStartDate.getText().toString().trim();

                // Voting dates are required only when the need-voting box is checked.
                if(TextUtils.isEmpty(votingStartDateString) && needVotingBox.isChecked()) {
                    Toast.makeText(getApplicationContext(), "Public Voting Start Date!", Toast.LENGTH_SHORT).show();
                    return;
                }

                votingEndDateString = votingEndDate.getText().toString().trim();

                if(TextUtils.isEmpty(votingEndDateString) && needVotingBox.isChecked()) {
                    Toast.makeText(getApplicationContext(), "Public Voting End Date!", Toast.LENGTH_SHORT).show();
                    return;
                }

                eventDateString = eventDate.getText().toString().trim();

                if(TextUtils.isEmpty(eventDateString)) {
                    Toast.makeText(getApplicationContext(), "Enter result announcement Date!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The three checkboxes are turned into "Y"/"N" strings here, after the date checks
                // and before the location checks. This keeps the flags current for the model built
                // below.
                if(!needWebsiteBox.isChecked()){
                    needWebsite = "N";
                }
                else{
                    needWebsite = "Y";
                }

                if(!needVotingBox.isChecked()){
                    needVoting = "N";
                }
                else{
                    needVoting = "Y";
                }

                if(!seatBookingBox.isChecked()){
                    seatBooking = "N";
                }
                else{
                    seatBooking = "Y";
                }

                eventLocationString = eventLocation.getText().toString().trim();

                if(TextUtils.isEmpty(eventLocationString)) {
                    eventLocation.setError("Enter Location!");
                    // requesting focus over edit text
                    eventLocation.requestFocus(eventLocationString.length());
                    return;
                }

                countryString = countryInput.getText().toString().trim();

                if(TextUtils.isEmpty(countryString)) {
                    countryInput.setError("Enter Country!");
                    // requesting focus over edit text
                    countryInput.requestFocus(countryString.length());
                    return;
                }

                eventPinCodeString = eventPinCode.getText().toString().trim();

                if(TextUtils.isEmpty(eventPinCodeString)) {
                    eventPinCode.setError("Enter Pin Code!");
                    // requesting focus over edit text
                    eventPinCode.requestFocus(eventPinCodeString.length());
                    return;
                }

                // Description, sponsors, jury, guests, terms and achievements are optional free
                // text. They are not checked before saving.
                eventDescriptionString = eventDescription.getText().toString().trim();

                sponsorsString = sponsors.getText().toString().trim();

                eventJuryString = eventJury.getText().toString().trim();

                eventGuestsString = eventGuests.getText().toString().trim();

                eventTermsString = eventTerms.getText().toString().trim();

                achievementsString = achievements.getText().toString().trim();

                organizerAddressString = organizerAddress.getText().toString().trim();

                if(TextUtils.isEmpty(organizerAddressString)) {
                    organizerAddress.setError("Enter Address!");
                    // requesting focus over edit text
                    organizerAddress.requestFocus(organizerAddressString.length());
                    return;
                }

                // The terms box is also ticked by opening the terms page, so this check passes
                // once the user has tapped that button.
                if(!termsCheckBox.isChecked()) {
                    Toast.makeText(getApplicationContext(), "Please Read Terms & Conditions!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The last gate: an image must have been picked. saveFestival is therefore always
                // reached with a non-null imageUri from this handler.
                if(imageUri == null){
                    Toast.makeText(getApplicationContext(), "Upload Image!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Copies every trimmed value into the model. The sponsors text goes into the
                // festival awards property.
                FestivalModel festivalModel = new FestivalModel();
                festivalModel.setFestivalName(filmTitleString);
                festivalModel.setOpeningDate(openingDateString);
                festivalModel.setClosingDate(closingDateString);
                festivalModel.setEventDate(eventDateString);
                festivalModel.setOrganizerName(organizerNameString);
                festivalModel.setOrganizerNumber(organizerNumberString);
                festivalModel.setOrganizerEmail(organizerEmailString);
                festivalModel.setOrganizerFacebook(organizerFacebookString);
                festivalModel.setOrganizerTwitter(organizerTwitterString);
                festivalModel.setOrganizerWebsite(organizerWebsiteString);
                festivalModel.setEventLocation(eventLocationString);
                festivalModel.setTotalTicket(totalTicketString);
                festivalModel.setTicketCost(ticketCostString);
                festivalModel.setCountry(countryString);
                festivalModel.setPinCode(eventPinCodeString);
                festivalModel.setDescription(eventDescriptionString);
                festivalModel.setOrganizerAddress(organizerAddressString);
                festivalModel.setNeedWebsite(needWebsite);
                festivalModel.setFestivalAwards(sponsorsString);
                festivalModel.setFestivalJury(eventJuryString);
                festivalModel.setFestivalGuests(eventGuestsString);
                festivalModel.setFestivalTerms(eventTermsString);
                // New festivals are saved with status "P". The confirmation message shown after
                // saving describes them as pending approval.
                festivalModel.setStatus("P");
                festivalModel.setFestivalAchievements(achievementsString);
                festivalModel.setOrganizerWhatsApp(organizerWhatsappString);
                // Assumes a signed-in Firebase user. The stored creator is the account email, not
                // the prefilled created-by field.
                festivalModel.setCreatedBy(auth.getCurrentUser().getEmail());
                festivalModel.setCreatedDate(CommonActivity.getCurrentDate());
                festivalModel.setNeedVoting(needVoting);
                festivalModel.setVotingDate(votingStartDateString);
                festivalModel.setSeatBooking(seatBooking);
                festivalModel.setVotingEndDate(votingEndDateString);
                // Display priority is fixed at 99 for every new festival.
                festivalModel.setDisplayPriority(99f);
                // Records the current device's OneSignal user id with the festival.
                festivalModel.setFestPlayerId(OneSignal.getDeviceState().getUserId());

                // The boolean result is ignored here. saveFestival always returns true, and upload
                // success or failure is handled inside its callbacks.
                saveFestival(festivalModel);

            }
        });


    }


    /**
     * Uses the shared home menu but hides the help item. Its handler case below can then only run
     * if another path shows that item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){

            // Going home opens IndexActivity and finishes this form, so anything entered is
            // discarded.
            case R.id.home:
                startActivity(new Intent(this, IndexActivity.class));
                finish();
                return true;

            case R.id.help:
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "https://cinema-app.example/help.html");
                startActivity(intent);
                return true;
            // Restarts the form as a fresh activity and finishes this one. All entered values and
            // the picked image are dropped.
            case R.id.add:
                startActivity(new Intent(this, CreateFestFormActivity.class));
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }



    // Opens the confirmation once the record is saved; a failed write is told and the form stays.
    private final OnCompleteListener<Void> confirmWhenSaved = new OnCompleteListener<Void>() {
        @Override
        public void onComplete(Task<Void> task) {
            if (task.isSuccessful()) {
                Intent intent = new Intent(CreateFestFormActivity.this, ConfirmAndAddCategory.class);
                intent.putExtra("Message", "Festival Successfully Created \n \n\nPending for Approval");
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Festival could not be created, please try again!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Generates a new push key, stores it as the festival id, and uses the same key for both the
     * database node and the image file name. The record and its picture can then be matched. With
     * an image, the record is written only after the upload and the download URL lookup succeed;
     * without one, it is written at once. It always returns true, whatever happens later.
     */
    private boolean saveFestival(FestivalModel festivalModel) {



        // Taken again on every call and pointed at the FESTIVAL_FORM node, under which each
        // festival becomes a child keyed by its push id.
        databaseRef = FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM");

        //if there is some image
        if (imageUri != null) {

            //displaying progress dialog while image is uploading
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();

            // push().getKey() creates a unique, time-ordered key on the client without writing
            // anything. The key must exist before the storage path is built, because the path
            // includes it.
            String id = databaseRef.push().getKey();
            festivalModel.setFestivalId(id);
            //getting the storage reference
            final StorageReference sRef = storageRef.child("FESTIVAL_FORM/" + festivalModel.getFestivalId() + CommonActivity.nameSuffix("a") + "." + getFileExtension(imageUri));
            //adding the file to reference

            sRef.putFile(imageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {

                @Override
                public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception  {
                    // Rethrowing the upload's exception makes the chained task fail. Control then
                    // reaches onComplete with an unsuccessful task, and the URL lookup is never
                    // attempted.
                    if (!task.isSuccessful()) {
                        progressDialog.dismiss();
                        throw task.getException();
                    }

                    // Continue with the task to get the download URL
                    return sRef.getDownloadUrl();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(@NonNull Task<Uri> task) {

                    // Only a successful chain with a non-null URL leads to the database write and
                    // the confirmation screen. Any failure closes the progress dialog and shows a
                    // short message, and nothing is written.
                    if (task.isSuccessful()) {
                        progressDialog.dismiss();

                        Uri downloadUri = task.getResult();
                        if (downloadUri != null) {
                            String myUrl = downloadUri.toString();
                            // The public download URL, not the local content URI, is stored as the
                            // image path. Other screens can then load it from storage.
                            festivalModel.setImagePath(myUrl);
                            // The confirmation activity opens only once the write has succeeded.
                            databaseRef.child(id).setValue(festivalModel).addOnCompleteListener(confirmWhenSaved);
                        }

                    } else {
                        progressDialog.dismiss();            // Handle failures
                        Toast.makeText(getApplicationContext(), "Festival could not be created, please try again!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            // Without an image, the record is written at once under a new key with no image path
            // set, and the confirmation opens once it is saved.
            String id = databaseRef.push().getKey();
            festivalModel.setFestivalId(id);
            databaseRef.child(id).setValue(festivalModel).addOnCompleteListener(confirmWhenSaved);
        }
        return true;
    }

    /**
     * Turns the picked content's MIME type into a file extension through the content resolver and
     * the platform's MIME map. For example, image/png gives "png".
     */
    public String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

}
