/*
 * Collects a signed-in user's membership application, stores it in the Firebase "MEMBERSHIP" list
 * and hands it to the payment screen. onCreate binds the form and attaches two live listeners: one
 * keeps the latest fee amounts from "FEES", and the other gathers every existing member code and,
 * if a record belongs to the signed-in email, fills the form and shows its status. The submit
 * handler reads these shared fields to validate input, build or update the record, write it and
 * start PayTMActivity. The listeners are detached in onDestroy.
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
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Form screen for a new or resubmitted membership. Which path submit takes depends on whether the
 * membership listener has already found a record for the current user.
 */
public class CreateMembershipFormActivity extends CommonActivity {

    private FirebaseAuth auth;

    EditText nameInput;
    EditText emailInput;
    EditText numberInput;
    EditText whatsappInput;
    EditText addressInput;
    EditText pinCodeInput;
    EditText websiteInput;
    CheckBox needWebsiteCheckBox;
    EditText occupationInput;
    /**
     * Holds "Y" or "N" for the need-website checkbox, set on each submit before it is written to
     * the record.
     */
    String needWebsiteFlag;
    CheckBox termsCheckBox;
    /**
     * Holds "Y" or "N" for the terms checkbox; submit stops while it is "N".
     */
    String termsAgreedFlag;
    Button submitButton;
    TextView termsLink;
    TextView termsPointsText;
    TextView memberIdText;
    TextView validityText;
    /**
     * Six-digit code produced on each submit; only a new record stores it.
     */
    String memberCode;

    private DatabaseReference databaseRef;
    /**
     * The signed-in user's stored record, set by the membership listener and edited in place on
     * resubmit.
     */
    MembershipModel membershipModel;
    FeesModel feesModel;
    /**
     * Stays null until the fees listener first delivers data; submit checks it before building a
     * record.
     */
    Long membershipFees;
    Long renewalFees;

    /**
     * Set to 0 before the listener finds the user's record and to 1 after, which sends submit down
     * the update path.
     */
    Integer isExistingMember = 0;
    /**
     * Every member code seen in "MEMBERSHIP", used to stop a new code from repeating one. Being a
     * set, repeated callbacks add no duplicates.
     */
    private final Set<String> memberCodes = new HashSet<>();
    /**
     * Kept in fields so onDestroy can detach the same listener objects that onCreate attached.
     */
    private ValueEventListener feesListener;
    private ValueEventListener membershipListener;

    /**
     * Shows the website pricing layout as a modal dialog whose OK button only dismisses it. It is
     * opened when the need-website box becomes checked.
     */
    private void showWebsitePricingDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.website_pricing_activity, viewGroup, false);
        Toolbar toolbar = dialogView.findViewById(R.id.toolbar1);
        toolbar.setTitle("Sample Studio");
        toolbar.setSubtitle("     Technology for Everyone!");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        Button buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the terms text from the current fee fields when the dialog opens, so the amounts
     * reflect whatever the fees listener last stored.
     */
    private void showTermsDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.membership_terms_activity, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        termsPointsText = dialogView.findViewById(R.id.terms_points);
        String termsPoints = "\n• Membership fees is Rs." + membershipFees + "\n" +
                             "• Membership Renewal Fees is Rs." + renewalFees + "\n" +
                             "• Membership will be applicable for one year\n" +
                             "• Member can opt out membership at any time\n" +
                             "• Membership fees is non-refundable";

        termsPointsText.setText(termsPoints);
        Button buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Treats the toolbar up arrow as a back press.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard starts hidden when the form opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.membership_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        auth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance();

        getSupportActionBar().setTitle("Yo!Cinemate");

        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        numberInput = findViewById(R.id.number);
        whatsappInput = findViewById(R.id.whatsapp);
        addressInput = findViewById(R.id.address);
        pinCodeInput = findViewById(R.id.pin_code);
        websiteInput = findViewById(R.id.website);
        needWebsiteCheckBox = findViewById(R.id.need_website);
        occupationInput = findViewById(R.id.occupation);
        termsCheckBox = findViewById(R.id.terms);
        termsLink = findViewById(R.id.terms_dialog);
        memberIdText = findViewById(R.id.member_id);
        validityText = findViewById(R.id.member_validity);
        submitButton = findViewById(R.id.submit_button);

        // Reacts only to checking the box; unchecking shows nothing.
        needWebsiteCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = ((CheckBox) view).isChecked();
                if (isChecked) {
                    showWebsitePricingDialog();
                }
            }
        });

        termsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTermsDialog();
            }
        });

        // A value listener fires on every change under "FEES", not once. Each child overwrites the
        // fee fields in turn, so with several children the last one read wins.
        FirebaseDatabase.getInstance().getReference("FEES").addValueEventListener(feesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    feesModel = postSnapshot.getValue(FeesModel.class);
                    membershipFees = feesModel.getMembershipFees();
                    renewalFees = feesModel.getRenewalFees();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

        // Runs again on every change under "MEMBERSHIP", each time scanning all records to refresh
        // the code set and the current user's status.
        FirebaseDatabase.getInstance().getReference("MEMBERSHIP").addValueEventListener(membershipListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    MembershipModel model = postSnapshot.getValue(MembershipModel.class);
                    memberCodes.add(model.getMemberCode());
                    // Compares against the signed-in email ignoring case. If several records
                    // match, the last one scanned becomes membershipModel.
                    if (auth.getCurrentUser().getEmail().equalsIgnoreCase(model.getCreatedBy())) {
                        // Only the signed-in user's record is kept for resubmitting
                        boolean firstLoad = isExistingMember == 0;
                        membershipModel = model;
                        isExistingMember = 1;
                        if (firstLoad) {
                            nameInput.setText(membershipModel.getMemberName());
                            emailInput.setText(membershipModel.getMemberAltEmail());
                            numberInput.setText(membershipModel.getMemberNumber());
                            whatsappInput.setText(membershipModel.getMemberWhatsapp());
                            addressInput.setText(membershipModel.getMemberAddress());
                            pinCodeInput.setText(membershipModel.getMemberPinCode());
                            websiteInput.setText(membershipModel.getMemberWebsite());
                            occupationInput.setText(membershipModel.getMemberOccupation());
                        }
                        memberIdText.setText("Member ID: " + membershipModel.getMemberCode());
                        // Status "R" blocks submitting, and "A" shows the expiry and enables
                        // submitting again. "P" changes only the label and leaves the button as it
                        // was.
                        if (membershipModel.getStatus().equalsIgnoreCase("R")) {
                            validityText.setText("Pending Renewal Payment");
                            submitButton.setEnabled(false);
                        } else {
                            if (membershipModel.getStatus().equalsIgnoreCase("P")) {
                                validityText.setText("Pending Payment");
                            } else if (membershipModel.getStatus().equalsIgnoreCase("A")) {
                                validityText.setText("Valid till : " + membershipModel.getValidity());
                                submitButton.setEnabled(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

        submitButton = findViewById(R.id.submit_button);

        // Validates in a fixed order, stopping at the first empty required field with a toast and
        // a field error. Alternate email, website and occupation may be empty.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name!", Toast.LENGTH_SHORT).show();
                    nameInput.setError("Enter Your Name!");
                    nameInput.requestFocus(name.length());
                    return;
                }

                String altEmail = emailInput.getText().toString().trim();

                String number = numberInput.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile Number!", Toast.LENGTH_SHORT).show();
                    numberInput.setError("Enter Mobile Number!");
                    numberInput.requestFocus(number.length());
                    return;
                }

                String whatsapp = whatsappInput.getText().toString().trim();
                if (TextUtils.isEmpty(whatsapp)) {
                    Toast.makeText(getApplicationContext(), "Enter WhatsApp Number!", Toast.LENGTH_SHORT).show();
                    whatsappInput.setError("Enter WhatsApp Number!");
                    whatsappInput.requestFocus(whatsapp.length());
                    return;
                }

                String address = addressInput.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(getApplicationContext(), "Enter Address!", Toast.LENGTH_SHORT).show();
                    addressInput.setError("Enter Address!");
                    addressInput.requestFocus(address.length());
                    return;
                }

                String pinCode = pinCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(pinCode)) {
                    Toast.makeText(getApplicationContext(), "Enter Pin Code!", Toast.LENGTH_SHORT).show();
                    pinCodeInput.setError("Enter Pin Code!");
                    pinCodeInput.requestFocus(pinCode.length());
                    return;
                }

                String website = websiteInput.getText().toString().trim();
                String occupation = occupationInput.getText().toString().trim();

                // Checkbox states become "Y"/"N" strings because the record stores them that way.
                if (!needWebsiteCheckBox.isChecked()) {
                    needWebsiteFlag = "N";
                } else {
                    needWebsiteFlag = "Y";
                }

                if (!termsCheckBox.isChecked()) {
                    termsAgreedFlag = "N";
                } else {
                    termsAgreedFlag = "Y";
                }

                if (termsAgreedFlag.equalsIgnoreCase("N")) {
                    Toast.makeText(getApplicationContext(), "Accept Terms and Conditions!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Stops submitting while the fees listener has not yet delivered an amount, so the
                // record never carries a null fee.
                if (membershipFees == null) {
                    Toast.makeText(getApplicationContext(), "Loading fees, please try again!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The same Calendar is read before and after adding one year, giving a creation
                // date and an expiry exactly one calendar year later, both formatted
                // day-month-year.
                Calendar c = Calendar.getInstance();
                Date todayDate = c.getTime();
                c.add(Calendar.YEAR, 1);
                Date expiryDate = c.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String todayDateString = sdf.format(todayDate);
                String expiryDateString = sdf.format(expiryDate);

                // Six-digit member code starting with 1 or 2
                final Random r = new Random(System.currentTimeMillis());
                do {
                    // nextInt(2) yields 0 or 1, so the prefix is 100000 or 200000, plus 0 to
                    // 99999, giving 100000 to 299999. For example, draws of 1 and 4321 give
                    // 2*100000+4321 = 204321. The loop draws again while the code is already in
                    // memberCodes.
                    memberCode = String.valueOf(((1 + r.nextInt(2)) * 100000 + r.nextInt(100000)));
                } while (memberCodes.contains(memberCode));

                // No record has been found for this user yet, so a fresh record is built with
                // status "P" (pending payment).
                if (isExistingMember == 0) {
                    MembershipModel membershipModel = new MembershipModel();
                    membershipModel.setMemberName(name);
                    membershipModel.setMemberAltEmail(altEmail);
                    membershipModel.setMemberNumber(number);
                    membershipModel.setMemberWhatsapp(whatsapp);
                    membershipModel.setMemberAddress(address);
                    membershipModel.setMemberPinCode(pinCode);
                    membershipModel.setNeedWebsite(needWebsiteFlag);
                    membershipModel.setMemberWebsite(website);
                    membershipModel.setMemberOccupation(occupation);
                    membershipModel.setAmount(membershipFees);
                    membershipModel.setTermsAgreed(termsAgreedFlag);
                    membershipModel.setCreatedBy(auth.getCurrentUser().getEmail());
                    membershipModel.setCreatedDate(todayDateString);
                    membershipModel.setValidity(expiryDateString);
                    membershipModel.setStatus("P");
                    membershipModel.setMemberCode(memberCode);

                    // Written before payment starts, so the stored record and the one passed on
                    // share the key that saveMembership puts on it.
                    saveMembership(membershipModel);

                    Intent payTMActivity = new Intent(CreateMembershipFormActivity.this, PayTMActivity.class);
                    // The model travels as an Intent extra, which requires MembershipModel to be
                    // Serializable or Parcelable.
                    payTMActivity.putExtra("membershipModel", membershipModel);
                    startActivity(payTMActivity);
                } else {
                    // Resubmit path: the loaded record is edited in place and keeps its stored
                    // membershipId and memberCode. Dates, amount and status are reset just as for
                    // a new record.
                    membershipModel.setMemberName(name);
                    membershipModel.setMemberAltEmail(altEmail);
                    membershipModel.setMemberNumber(number);
                    membershipModel.setMemberWhatsapp(whatsapp);
                    membershipModel.setMemberAddress(address);
                    membershipModel.setMemberPinCode(pinCode);
                    membershipModel.setNeedWebsite(needWebsiteFlag);
                    membershipModel.setMemberWebsite(website);
                    membershipModel.setMemberOccupation(occupation);
                    membershipModel.setAmount(membershipFees);
                    membershipModel.setTermsAgreed(termsAgreedFlag);
                    membershipModel.setCreatedBy(auth.getCurrentUser().getEmail());
                    membershipModel.setCreatedDate(todayDateString);
                    membershipModel.setValidity(expiryDateString);
                    membershipModel.setStatus("P");

                    // Overwrites the record at its existing key instead of adding a new one.
                    updateMembership(membershipModel);

                    Intent payTMActivity = new Intent(CreateMembershipFormActivity.this, PayTMActivity.class);
                    payTMActivity.putExtra("membershipModel", membershipModel);
                    // Only this path also passes the fee model to the payment screen.
                    payTMActivity.putExtra("feesModel", feesModel);
                    startActivity(payTMActivity);
                }
            }
        });
    }

    /**
     * Reuses the add_home menu: the add item is retitled "Renew" and help is hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_home, menu);
        menu.findItem(R.id.add).setTitle("Renew");
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id) {
            // Both navigation choices finish this screen, so back does not return to the form.
            case R.id.home:
                startActivity(new Intent(this, IndexActivity.class));
                finish();
                return true;
            case R.id.add:
                startActivity(new Intent(this, CreateRenewalFormActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Removes the listeners attached in onCreate so they stop updating this screen's views after
     * it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirebaseDatabase.getInstance().getReference("FEES").removeEventListener(feesListener);
        FirebaseDatabase.getInstance().getReference("MEMBERSHIP").removeEventListener(membershipListener);
    }

    /**
     * push() creates a new unique child key. It is stored in the model before writing, so the
     * saved record holds its own key, which updateMembership later uses as the child path.
     */
    private void saveMembership(MembershipModel membershipModel) {
        databaseRef = FirebaseDatabase.getInstance().getReference("MEMBERSHIP");
        String key = databaseRef.push().getKey();
        membershipModel.setMembershipId(key);
        databaseRef.child(key).setValue(membershipModel);
    }

    /**
     * Needs a membershipId that is not null, as carried by a record read back from "MEMBERSHIP".
     * setValue replaces the whole child with the model's fields.
     */
    private void updateMembership(MembershipModel membershipModel) {
        databaseRef = FirebaseDatabase.getInstance().getReference("MEMBERSHIP");
        databaseRef.child(membershipModel.getMembershipId()).setValue(membershipModel);
    }
}
