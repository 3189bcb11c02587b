/*
 * Reads the festival from the intent once, shows its picture, hides the create-only controls,
 * fills every input and checkbox from it, and gives the five date inputs a date picker. Submit
 * stops at the first empty required field; otherwise it writes every input back into the same
 * festival object and saves the whole object at its id, so properties this form never shows come
 * through from the passed record unchanged. Success opens Confirm without closing the form, and
 * failure shows a toast and keeps the edits in place.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.filmFestival.FestivalModel;

import java.util.Calendar;

/**
 * Edit twin of CreateFestFormActivity: the festival passed as "festivalModel" fills the create
 * form, and submit overwrites FESTIVAL_FORM/<festivalId> with the edited values. The picture,
 * status and creator are kept.
 */
public class EditFestivalFormActivity extends CommonActivity {

    /**
     * The record being edited; submit changes it in place, so a retry after a failed save sends
     * the latest edits.
     */
    FestivalModel festival;
    /**
     * Kept as fields so the submit listener and the date pickers can reach them after onCreate.
     */
    EditText filmTitle, organizerName, organizerNumber, organizerWhatsapp, organizerEmail,
            organizerFacebook, organizerTwitter, organizerWebsite, openingDate, closingDate, eventDate,
            votingStartDate, votingEndDate, eventLocation, countryInput, eventPinCode, organizerAddress,
            eventDescription, sponsors, eventJury, eventGuests, eventTerms, achievements, totalTicket, ticketCost;
    CheckBox needVotingBox, needWebsiteBox, seatBookingBox;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festform_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        getSupportActionBar().setTitle("Edit Festival");
        // The screen must be started with a "festivalModel" extra; getExtras() and the record are
        // used without a check.
        festival = getIntent().getExtras().getParcelable("festivalModel");
        // The picture is only displayed; the save writes back whatever imagePath the passed record
        // already held.
        Glide.with(this).load(festival.getImagePath()).into((ImageView) findViewById(R.id.imgView));
        // Creator, terms and the optional-section toggle belong to creating only
        for (int id : new int[]{R.id.created_by, R.id.txt_optional_data, R.id.button_terms_conditions, R.id.read_terms}) {
            findViewById(id).setVisibility(View.GONE);
        }

        // field() sets the stored value and returns the input; a null value shows as an empty box,
        // because a TextView treats null text as empty.
        filmTitle = field(R.id.film_title, festival.getFestivalName());
        organizerName = field(R.id.organizer_name, festival.getOrganizerName());
        organizerNumber = field(R.id.organizer_number, festival.getOrganizerNumber());
        organizerWhatsapp = field(R.id.organizer_whatsapp, festival.getOrganizerWhatsApp());
        organizerEmail = field(R.id.organizer_email, festival.getOrganizerEmail());
        organizerFacebook = field(R.id.organizer_facebook, festival.getOrganizerFacebook());
        organizerTwitter = field(R.id.organizer_twitter, festival.getOrganizerTwitter());
        organizerWebsite = field(R.id.organizer_website, festival.getOrganizerWebsite());
        openingDate = field(R.id.opening_date, festival.getOpeningDate());
        closingDate = field(R.id.closing_date, festival.getClosingDate());
        eventDate = field(R.id.event_date, festival.getEventDate());
        votingStartDate = field(R.id.voting_start_date, festival.getVotingDate());
        votingEndDate = field(R.id.voting_end_date, festival.getVotingEndDate());
        eventLocation = field(R.id.event_location, festival.getEventLocation());
        countryInput = field(R.id.country, festival.getCountry());
        eventPinCode = field(R.id.event_pin_code, festival.getPinCode());
        organizerAddress = field(R.id.organizer_address, festival.getOrganizerAddress());
        eventDescription = field(R.id.event_description, festival.getDescription());
        // The sponsors input edits festivalAwards, and submit writes it back to that same
        // property.
        sponsors = field(R.id.sponsors, festival.getFestivalAwards());
        eventJury = field(R.id.event_jury, festival.getFestivalJury());
        eventGuests = field(R.id.event_guests, festival.getFestivalGuests());
        eventTerms = field(R.id.event_terms, festival.getFestivalTerms());
        achievements = field(R.id.achievements, festival.getFestivalAchievements());
        totalTicket = field(R.id.total_ticket, festival.getTotalTicket());
        ticketCost = field(R.id.ticket_cost, festival.getTicketCost());
        needVotingBox = (CheckBox) findViewById(R.id.need_voting);
        // A flag is checked only when it equals "Y" in any case; null or any other value leaves
        // the box unchecked, and submit then saves "N".
        needVotingBox.setChecked("Y".equalsIgnoreCase(festival.getNeedVoting()));
        needWebsiteBox = (CheckBox) findViewById(R.id.need_website);
        needWebsiteBox.setChecked("Y".equalsIgnoreCase(festival.getNeedWebsite()));
        seatBookingBox = (CheckBox) findViewById(R.id.seat_booking);
        seatBookingBox.setChecked("Y".equalsIgnoreCase(festival.getSeatBooking()));
        // Only these five inputs get a picker; the other inputs stay typed.
        for (EditText date : new EditText[]{openingDate, closingDate, eventDate, votingStartDate, votingEndDate}) {
            pickDateOnTap(date);
        }

        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields the create form requires, in its order; the first empty one stops the save
                for (EditText required : new EditText[]{filmTitle, organizerName, organizerNumber, organizerWhatsapp,
                        organizerEmail, openingDate, closingDate, eventDate, eventLocation, countryInput, eventPinCode, organizerAddress}) {
                    // The input's own hint names it in both messages, so a hint of "Festival Name"
                    // yields "Enter Festival Name!"; only the first empty field in array order
                    // gets focus.
                    if (TextUtils.isEmpty(text(required))) {
                        Toast.makeText(getApplicationContext(), "Enter " + required.getHint() + "!", Toast.LENGTH_SHORT).show();
                        required.setError(required.getHint());
                        required.requestFocus();
                        return;
                    }
                }
                // Every value is trimmed, and optional fields may be empty, so clearing an input
                // stores an empty string over the earlier value.
                festival.setFestivalName(text(filmTitle));
                festival.setOrganizerName(text(organizerName));
                festival.setOrganizerNumber(text(organizerNumber));
                festival.setOrganizerWhatsApp(text(organizerWhatsapp));
                festival.setOrganizerEmail(text(organizerEmail));
                festival.setOrganizerFacebook(text(organizerFacebook));
                festival.setOrganizerTwitter(text(organizerTwitter));
                festival.setOrganizerWebsite(text(organizerWebsite));
                festival.setOpeningDate(text(openingDate));
                festival.setClosingDate(text(closingDate));
                festival.setEventDate(text(eventDate));
                festival.setVotingDate(text(votingStartDate));
                festival.setVotingEndDate(text(votingEndDate));
                festival.setEventLocation(text(eventLocation));
                festival.setCountry(text(countryInput));
                festival.setPinCode(text(eventPinCode));
                festival.setOrganizerAddress(text(organizerAddress));
                festival.setDescription(text(eventDescription));
                festival.setFestivalAwards(text(sponsors));
                festival.setFestivalJury(text(eventJury));
                festival.setFestivalGuests(text(eventGuests));
                festival.setFestivalTerms(text(eventTerms));
                festival.setFestivalAchievements(text(achievements));
                festival.setTotalTicket(text(totalTicket));
                festival.setTicketCost(text(ticketCost));
                // Checkbox states are stored as "Y" or "N", the same form the loading code above
                // reads.
                festival.setNeedVoting(needVotingBox.isChecked() ? "Y" : "N");
                festival.setNeedWebsite(needWebsiteBox.isChecked() ? "Y" : "N");
                festival.setSeatBooking(seatBookingBox.isChecked() ? "Y" : "N");
                // setValue replaces the whole FESTIVAL_FORM/<festivalId> child with this object,
                // and the record needs a non-null festivalId because child() rejects null.
                FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").child(festival.getFestivalId()).setValue(festival).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Intent intent = new Intent(EditFestivalFormActivity.this, Confirm.class);
                            intent.putExtra("Message", "Festival Successfully Updated");
                            // The form is not finished, so going back from Confirm returns to the
                            // edited form.
                            startActivity(intent);
                        } else {
                            // The festival object already holds the edits, so tapping submit again
                            // retries with them.
                            Toast.makeText(getApplicationContext(), "Festival could not be updated!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    private EditText field(int id, String value) {
        EditText editText = (EditText) findViewById(id);
        editText.setText(value);
        return editText;
    }

    /**
     * Trimming makes an input of spaces only count as empty in the required check.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    // Same picker as the create form: the date is written as day-month-year without zero padding
    private void pickDateOnTap(final EditText dateField) {
        dateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at today's date, not at the date already in the input.
                final Calendar cldr = Calendar.getInstance();
                new DatePickerDialog(EditFestivalFormActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1; day 5 with monthOfYear 2 gives
                        // "5-3-" and the year, unlike the two-digit "dd-MM-yyyy" of
                        // getCurrentDate.
                        dateField.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, cldr.get(Calendar.YEAR), cldr.get(Calendar.MONTH), cldr.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }
}
