/*
 * Lets the signed-in user renew a membership through a form backed by the Firebase Realtime
 * Database. onCreate attaches listeners to the MEMBERSHIP and FEES nodes. The first record whose
 * createdBy matches the user's email prefills the form, and that record's status decides whether
 * submit is enabled. On submit, the required fields are checked and the form is copied into that
 * same MembershipModel. The model is stamped with the renewal fee, today's date, a validity one
 * year later and status R, written back under its membershipId, and handed with the FeesModel to
 * PayTMActivity. Submit needs both listeners to have delivered data, and onDestroy detaches both
 * listeners.
 */
package com.telnovo.yocinemate.membership;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.paytm.PayTMActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CreateRenewalFormActivity extends CommonActivity {

    /**
     * Boxed so that null means the FEES listener has not delivered yet; submit refuses to go on
     * while renewalFees is null, and the terms dialog prints whatever value is held when it opens.
     */
    Long membershipFees, renewalFees;
    /**
     * The last FEES child read; it is passed unchanged to PayTMActivity as the feesModel extra.
     */
    FeesModel fees;
    EditText nameInput, emailInput, numberInput, whatsappInput, occupationInput, addressInput,
            pinCodeInput, websiteInput;
    TextView termsDialogLink, memberIdText, validityText, termsPointsText;
    CheckBox needWebsiteCheck, termsCheck;
    private FirebaseAuth auth;
    Button submitButton;
    TextView renewNotFoundText;
    /**
     * The matching MEMBERSHIP record. It stays null until the listener finds one, and submit edits
     * it in place before saving it and putting it into the Intent.
     */
    MembershipModel membership;
    /**
     * Y/N codes worked out from the two checkboxes on every submit and then stored on the model.
     */
    String needWebsiteValue, termsAgreedValue;

    private DatabaseReference membershipRef;
    /**
     * Held so onDestroy can detach exactly the instances attached in onCreate; removal matches by
     * listener object, so a new instance would not detach anything.
     */
    private ValueEventListener membershipListener, feesListener;

    /**
     * Opens an information dialog inflated from website_pricing_activity, with its toolbar text
     * set here; its OK button only dismisses it and changes no state.
     */
    private void showWebsitePricingDialog() {
        // The content root is passed only so the inflated layout gets proper layout params;
        // attachToRoot is false because the dialog, not the activity, hosts the view.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.website_pricing_activity,
                viewGroup, false);

        Toolbar toolbar = (Toolbar) dialogView.findViewById(R.id.toolbar1);
        toolbar.setTitle("Brightline Software");
        toolbar.setSubtitle("     Technology for Everyone!");


        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // Created before the button is wired so the click handler can capture this exact dialog
        // instance and dismiss it.
        final AlertDialog dialog = builder.create();

        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the terms text each time the dialog opens, from the fee fields as they are at that
     * moment; e.g. with membershipFees 500 and renewalFees 300 the first two bullets read Rs.500
     * and Rs.300.
     */
    private void showTermsDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.membership_terms_activity,
                viewGroup, false);

        //Now we need an AlertDialog.Builder object
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        // Reassigned on every opening to the view in the newly inflated dialog, so the field
        // always points at the latest dialog's text.
        termsPointsText = (TextView) dialogView.findViewById(R.id.terms_points);

        termsPointsText.setText("\n" + "\u2022 Membership fees is Rs." + membershipFees + "\n" +
                "\u2022 Membership Renewal Fees is Rs." + renewalFees + "\n" +
                "\u2022 Membership will be applicable for one year" + "\n" +
                "\u2022 Member can opt out membership at any time" + "\n" +
                "\u2022 Membership fees is non-refundable");

        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Makes the toolbar up arrow behave exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView so the keyboard stays hidden when the
        // form first shows, even though it opens on EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.membership_renewal_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        auth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance();
        getSupportActionBar().setTitle("Yo!Cinemate");

        nameInput = (EditText) findViewById(R.id.name);
        emailInput = (EditText) findViewById(R.id.email);
        numberInput = (EditText) findViewById(R.id.number);
        whatsappInput = (EditText) findViewById(R.id.whatsapp);
        addressInput = (EditText) findViewById(R.id.address);
        pinCodeInput = (EditText) findViewById(R.id.pin_code);
        websiteInput = (EditText) findViewById(R.id.website);
        needWebsiteCheck = (CheckBox) findViewById(R.id.need_website);
        occupationInput = (EditText) findViewById(R.id.occupation);
        termsCheck = (CheckBox) findViewById(R.id.terms);
        termsDialogLink = (TextView) findViewById(R.id.terms_dialog);
        memberIdText = (TextView) findViewById(R.id.member_id);
        validityText = (TextView) findViewById(R.id.member_validity);
        submitButton = (Button) findViewById(R.id.submit_button);
        renewNotFoundText = (TextView) findViewById(R.id.txt_renew_not_found);

        // Watches the whole MEMBERSHIP node, so any change to any member's record reruns this scan
        // over every child. It fires once with the current data and again after each write,
        // including the one saveMembership makes.
        FirebaseDatabase.getInstance().getReference("MEMBERSHIP").addValueEventListener(membershipListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot users : dataSnapshot.getChildren()) {
                    MembershipModel model = users.getValue(MembershipModel.class);
                    // The match compares the signed-in email with createdBy, ignoring case. If
                    // several records match, each one is applied in turn and the last in child
                    // order is left in membership.
                    if (auth.getCurrentUser().getEmail().equalsIgnoreCase(model.getCreatedBy())) {
                        // Only the signed-in user's record is kept for renewal
                        boolean firstLoad = membership == null;
                        membership = model;
                        // Form fields are filled only when a record is first found, so later
                        // callbacks, such as the echo of this screen's own save, do not overwrite
                        // what the user has typed; the ID and validity lines below refresh on
                        // every callback.
                        if (firstLoad) {
                            nameInput.setText(membership.getMemberName());
                            emailInput.setText(membership.getMemberAltEmail());
                            numberInput.setText(membership.getMemberNumber());
                            whatsappInput.setText(membership.getMemberWhatsapp());
                            addressInput.setText(membership.getMemberAddress());
                            pinCodeInput.setText(membership.getMemberPinCode());
                            websiteInput.setText(membership.getMemberWebsite());
                            occupationInput.setText(membership.getMemberOccupation());
                        }
                        memberIdText.setText("Member ID: " + membership.getMemberCode());
                        // Statuses R and A enable submit and hide the not-found notice. P only
                        // changes the label, and any other status leaves the button, label and
                        // notice as they were.
                        if (membership.getStatus().equalsIgnoreCase("R")) {
                            validityText.setText("Pending Renewal Payment");
                            submitButton.setEnabled(true);
                            submitButton.setBackground(getDrawable(R.drawable.button_capsule_maroon));
                            renewNotFoundText.setVisibility(View.GONE);
                        } else if (membership.getStatus().equalsIgnoreCase("P")) {
                            validityText.setText("Pending Payment");
                        } else if (membership.getStatus().equalsIgnoreCase("A")) {
                            validityText.setText("Valid till : " + membership.getValidity());
                            submitButton.setEnabled(true);
                            renewNotFoundText.setVisibility(View.GONE);
                            submitButton.setBackground(getDrawable(R.drawable.button_capsule_maroon));
                        }
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failures are only logged. If no record was loaded earlier, membership stays null
                // and submit answers with No Membership Found.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

        needWebsiteCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pricing dialog appears only when this click ticks the box, not when it
                // clears it.
                if (((CheckBox) view).isChecked()) {
                    showWebsitePricingDialog();
                }
            }
        });

        termsDialogLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTermsDialog();
            }
        });

        // FEES

        FirebaseDatabase.getInstance();

        // Each FEES child overwrites fees and both amounts, so with several children the last one
        // in key order wins. The getters return primitive long, which is autoboxed into the Long
        // fields.
        FirebaseDatabase.getInstance().getReference("FEES").addValueEventListener(feesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot users : dataSnapshot.getChildren()) {
                    fees = users.getValue(FeesModel.class);
                    membershipFees = fees.getMembershipFees();
                    renewalFees = fees.getRenewalFees();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        // Fees end

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Required fields are checked in screen order, and the first empty one stops
                // submit with a toast and an inline error. Alternate email, website and occupation
                // may be left empty.
                String MEMBER_NAME = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(MEMBER_NAME)) {
                    Toast.makeText(getApplicationContext(), "Enter your Name!", Toast.LENGTH_SHORT).show();
                    nameInput.setError("Enter your Name!");
                    nameInput.requestFocus(MEMBER_NAME.length());
                    return;
                }

                String MEMBER_ALT_EMAIL = emailInput.getText().toString().trim();

                String MEMBER_NUMBER = numberInput.getText().toString().trim();
                if (TextUtils.isEmpty(MEMBER_NUMBER)) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile Number!", Toast.LENGTH_SHORT).show();
                    numberInput.setError("Enter Mobile Number!");
                    numberInput.requestFocus(MEMBER_NUMBER.length());
                    return;
                }

                String MEMBER_WHATSAPP = whatsappInput.getText().toString().trim();
                if (TextUtils.isEmpty(MEMBER_WHATSAPP)) {
                    Toast.makeText(getApplicationContext(), "Enter WhatsApp Number!", Toast.LENGTH_SHORT).show();
                    whatsappInput.setError("Enter WhatsApp Number!");
                    whatsappInput.requestFocus(MEMBER_WHATSAPP.length());
                    return;
                }

                String MEMBER_ADDRESS = addressInput.getText().toString().trim();
                if (TextUtils.isEmpty(MEMBER_ADDRESS)) {
                    Toast.makeText(getApplicationContext(), "Enter Address!", Toast.LENGTH_SHORT).show();
                    addressInput.setError("Enter Address!");
                    addressInput.requestFocus(MEMBER_ADDRESS.length());
                    return;
                }

                String MEMBER_PIN_CODE = pinCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(MEMBER_PIN_CODE)) {
                    Toast.makeText(getApplicationContext(), "Enter Pin Code!", Toast.LENGTH_SHORT).show();
                    pinCodeInput.setError("Enter Pin Code!");
                    pinCodeInput.requestFocus(MEMBER_PIN_CODE.length());
                    return;
                }

                String MEMBER_WEBSITE = websiteInput.getText().toString().trim();
                String MEMBER_OCCUPATION = occupationInput.getText().toString().trim();

                if (!needWebsiteCheck.isChecked()) {
                    needWebsiteValue = "N";
                } else {
                    needWebsiteValue = "Y";
                }

                if (!termsCheck.isChecked()) {
                    termsAgreedValue = "N";
                } else {
                    termsAgreedValue = "Y";
                }

                // Because the flag was just set from the checkbox, every path past this check has
                // termsAgreedValue equal to Y.
                if (termsAgreedValue.equalsIgnoreCase("N")) {
                    Toast.makeText(getApplicationContext(), "Accept Terms and Conditions!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Guards against the asynchronous loads: submit can be tapped before either
                // listener has delivered, and a record without a member code cannot be renewed.
                if (membership == null || membership.getMemberCode() == null ) {
                    Toast.makeText(getApplicationContext(), "No Membership Found!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (renewalFees == null) {
                    Toast.makeText(getApplicationContext(), "Fees not loaded, please try again!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The same Calendar is read before and after adding one year, so created and
                // validity dates share the day and month. Both use the device's default time zone
                // and locale.
                Calendar calendar = Calendar.getInstance();
                Date currentDate = calendar.getTime();
                calendar.add(Calendar.YEAR, +1);
                Date newDate = calendar.getTime();

                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");

                String date_created = format.format(currentDate);
                String date_validity = format.format(newDate);

                // Edits the loaded record in place, keeping its membershipId and memberCode, so
                // the save overwrites the existing node instead of adding a new one.
                membership.setMemberName(MEMBER_NAME);
                membership.setMemberAltEmail(MEMBER_ALT_EMAIL);
                membership.setMemberNumber(MEMBER_NUMBER);
                membership.setMemberWhatsapp(MEMBER_WHATSAPP);
                membership.setMemberAddress(MEMBER_ADDRESS);
                membership.setMemberPinCode(MEMBER_PIN_CODE);
                membership.setMemberWebsite(MEMBER_WEBSITE);
                membership.setMemberOccupation(MEMBER_OCCUPATION);
                membership.setNeedWebsite(needWebsiteValue);
                membership.setTermsAgreed(termsAgreedValue);
                // The amount due is the renewal fee, not the membership fee.
                membership.setAmount(renewalFees);
                // Reset to the signed-in email, which is the key the listener matches on, so the
                // saved record still belongs to this user.
                membership.setCreatedBy(auth.getCurrentUser().getEmail());
                membership.setCreatedDate(date_created);
                membership.setValidity(date_validity);
                // Once the write comes back through the listener, status R makes the screen show
                // Pending Renewal Payment.
                membership.setStatus("R");


                // setValue is asynchronous and its result is not awaited; the payment screen opens
                // straight after, without knowing whether the write succeeded.
                saveMembership(membership);

                Intent payTmActivityIntent = new Intent(CreateRenewalFormActivity.this, PayTMActivity.class);
                // Both models go as Parcelable extras under the keys membershipModel and
                // feesModel; the receiving screen must read them under those names.
                payTmActivityIntent.putExtra("membershipModel", membership);
                payTmActivityIntent.putExtra("feesModel", fees);
                startActivity(payTmActivityIntent);

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_home, menu);
        // The shared add_home menu is reused here, with add and help hidden.
        menu.findItem(R.id.add).setVisible(false);
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.add:
                startActivity(new Intent(CreateRenewalFormActivity.this, CreateMembershipFormActivity.class));
                finish();
                return true;
            // Opens IndexActivity and finishes this screen so that it is not left on the back
            // stack.
            case R.id.home:
                startActivity(new Intent(CreateRenewalFormActivity.this, IndexActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Listeners are removed before super.onDestroy. The references are looked up afresh, which
     * works because removal is by path and listener object.
     */
    @Override
    protected void onDestroy() {
        FirebaseDatabase.getInstance().getReference("MEMBERSHIP").removeEventListener(membershipListener);
        FirebaseDatabase.getInstance().getReference("FEES").removeEventListener(feesListener);
        super.onDestroy();
    }

    /**
     * Writes the whole model to MEMBERSHIP/<membershipId>, replacing every field stored there; the
     * model must carry a non-null membershipId to form the path.
     */
    private void saveMembership(MembershipModel membership) {
        membershipRef = FirebaseDatabase.getInstance().getReference("MEMBERSHIP");
        membershipRef.child(membership.getMembershipId()).setValue(membership);
    }
}
