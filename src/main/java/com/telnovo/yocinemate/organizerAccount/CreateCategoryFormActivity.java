/*
 * Collects a new festival category from the form and writes it to the Firebase Realtime Database.
 * The category has a name, a from and to duration as hour/minute/second text, standard and member
 * fees, optional details and three optional prize amounts. The launch intent must carry a
 * "festivalModel" parcelable extra. Its festival id is stamped on every saved category, and the
 * extra is passed on when the add menu item restarts the form. The submit listener checks the
 * fields in screen order and stops at the first problem, then range-checks each time part and
 * builds a CategoryFilterModel. It hands the model to saveCategory, whose asynchronous result
 * picks between the confirmation screen and an error toast.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.welcome.IndexActivity;

/**
 * Form fields are bound once in onCreate and read only when submit is pressed. festivalModel is
 * set from the intent before any of them are bound.
 */
public class CreateCategoryFormActivity extends CommonActivity {

    /**
     * The duration is kept as six separate text fields, and their trimmed text, not parsed
     * numbers, is what gets stored.
     */
    EditText categoryTitle, fromHour, fromMinute, fromSecond, toHour, toMinute, toSecond, standardFees, memberFees,
            otherDetails, prize1Amount, prize2Amount, prize3Amount;
    Button submitButton;
    FestivalModel festivalModel;

    /**
     * Reassigned to the FESTIVAL_CATEGORY node on every saveCategory call.
     */
    private DatabaseReference databaseReference;


    /**
     * Treats the toolbar's up arrow as a back press, so the screen underneath is shown again
     * instead of a new parent activity being started.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categoryform_activity);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        ab.setTitle("Create Category");

        // getExtras() returns null when the intent carries no extras, so launching this form
        // without any extras fails here. A missing "festivalModel" key instead leaves
        // festivalModel null, and it is dereferenced at submit and when the add item restarts the
        // form.
        festivalModel = getIntent().getExtras().getParcelable("festivalModel");

        categoryTitle = (EditText) findViewById(R.id.category_title);
        fromHour = (EditText) findViewById(R.id.category_from_hour);
        fromMinute = (EditText) findViewById(R.id.category_from_minute);
        fromSecond = (EditText) findViewById(R.id.category_from_sec);
        toHour = (EditText) findViewById(R.id.category_to_hour);
        toMinute = (EditText) findViewById(R.id.category_to_minute);
        toSecond = (EditText) findViewById(R.id.category_to_sec);
        standardFees = (EditText) findViewById(R.id.category_standard_fees);
        memberFees = (EditText) findViewById(R.id.category_member_fees);
        otherDetails = (EditText) findViewById(R.id.category_other_details);

        prize1Amount = (EditText) findViewById(R.id.prize1_amount);
        prize2Amount = (EditText) findViewById(R.id.prize2_amount);
        prize3Amount = (EditText) findViewById(R.id.prize3_amount);

        submitButton = (Button) findViewById(R.id.submit_button);


        // On API 23 and above, storage access is a runtime permission. Write and read are
        // requested in separate calls with request codes 100 and 1. requestPermissions does not
        // block, so the form is usable while the system dialog is pending and after either answer.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,},100);
            }
        }

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,},1);
            }
        }
        FirebaseStorage storage = FirebaseStorage.getInstance();
        storage.getReference();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Required fields are checked one at a time in screen order. The first empty one
                // gets a toast plus an inline error, and the click ends without saving. Because
                // the text is trimmed first, input made only of spaces counts as empty.
                final String categoryName = categoryTitle.getText().toString().trim();
                if(TextUtils.isEmpty(categoryName)) {
                    Toast.makeText(getApplicationContext(), "Enter Category Name!", Toast.LENGTH_SHORT).show();
                    categoryTitle.setError("Enter Category Name!");
                    categoryTitle.requestFocus(categoryName.length() );
                    return;
                }
                final String fromHourText = fromHour.getText().toString().trim();
                if(TextUtils.isEmpty(fromHourText)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Hour!", Toast.LENGTH_SHORT).show();
                    fromHour.setError("Hour!");
                    fromHour.requestFocus(fromHourText.length() );
                    return;
                }

                final String fromMinuteText = fromMinute.getText().toString().trim();
                if(TextUtils.isEmpty(fromMinuteText)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Minute!", Toast.LENGTH_SHORT).show();
                    fromMinute.setError("Minute!");
                    fromMinute.requestFocus(fromMinuteText.length() );
                    return;
                }

                final String fromSecondText = fromSecond.getText().toString().trim();
                if(TextUtils.isEmpty(fromSecondText)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Second!", Toast.LENGTH_SHORT).show();
                    fromSecond.setError("Second!");
                    fromSecond.requestFocus(fromSecondText.length() );
                    return;
                }

                final String toHourText = toHour.getText().toString().trim();
                if(TextUtils.isEmpty(toHourText)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Hour!", Toast.LENGTH_SHORT).show();
                    toHour.setError("Hour!");
                    toHour.requestFocus(toHourText.length() );
                    return;
                }

                final String toMinuteText = toMinute.getText().toString().trim();
                if(TextUtils.isEmpty(toMinuteText)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Minute!", Toast.LENGTH_SHORT).show();
                    toMinute.setError("Minute!");
                    toMinute.requestFocus(toMinuteText.length() );
                    return;
                }

                final String toSecondText = toSecond.getText().toString().trim();
                if(TextUtils.isEmpty(toSecondText)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Second!", Toast.LENGTH_SHORT).show();
                    toSecond.setError("Second!");
                    toSecond.requestFocus(toSecondText.length() );
                    return;
                }

                final String standardFeesText = standardFees.getText().toString().trim();
                if(TextUtils.isEmpty(standardFeesText)) {
                    Toast.makeText(getApplicationContext(), "Enter Standard Fees!", Toast.LENGTH_SHORT).show();
                    standardFees.setError("Enter Standard Fees!");
                    standardFees.requestFocus(standardFeesText.length() );
                    return;
                }
                final String memberFeesText = memberFees.getText().toString().trim();
                if(TextUtils.isEmpty(memberFeesText)) {
                    Toast.makeText(getApplicationContext(), "Enter Premium Membership Fees!", Toast.LENGTH_SHORT).show();
                    memberFees.setError("Premium Membership Fees!");
                    memberFees.requestFocus(memberFeesText.length() );
                    return;
                }

                // Other details and the three prize amounts are optional and are stored as typed,
                // which may be an empty string.
                String otherDetailsText = otherDetails.getText().toString().trim();

                String prize1Text = prize1Amount.getText().toString().trim();
                String prize2Text = prize2Amount.getText().toString().trim();
                String prize3Text = prize3Amount.getText().toString().trim();

                // The from time is range-checked part by part: hour 0 to 24 inclusive, minute and
                // second 0 to 59. For example "24", "00", "00" passes. "25" stops at the hour
                // check with a toast, and "7", "60", "0" stops at the minute check.
                String fromHour = CreateCategoryFormActivity.this.fromHour.getText().toString().trim();
                String fromMinute = CreateCategoryFormActivity.this.fromMinute.getText().toString().trim();
                String fromSec = CreateCategoryFormActivity.this.fromSecond.getText().toString().trim();
                if(!TextUtils.isEmpty(fromHour) && !TextUtils.isEmpty(fromMinute)
                        && !TextUtils.isEmpty(fromSec) ) {

                    // Text that is not a whole number within int range, like "1.5", is parsed as
                    // -1, so the range checks below reject it.
                    int hours = parseTimePart(fromHour);
                    if(hours > 24 || hours < 0){
                        Toast.makeText(getApplicationContext(), "Incorrect Hour Value!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else{
                        int mins = parseTimePart(fromMinute);
                        if(mins > 59 || mins < 0){
                            Toast.makeText(getApplicationContext(), "Incorrect Minute Value!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else{
                            int sec = parseTimePart(fromSec);
                            if(sec > 59 || sec < 0){
                                Toast.makeText(getApplicationContext(), "Incorrect Second Value!", Toast.LENGTH_SHORT).show();
                                return;
                            }else{



                                // The to time gets the same part-by-part checks and the same toast
                                // texts as the from time. An "Incorrect Hour Value!" toast
                                // therefore does not say which of the two times was wrong.
                                String toHour = CreateCategoryFormActivity.this.toHour.getText().toString().trim();
                                String toMinute = CreateCategoryFormActivity.this.toMinute.getText().toString().trim();
                                String toSec = CreateCategoryFormActivity.this.toSecond.getText().toString().trim();
                                if(!TextUtils.isEmpty(toHour) && !TextUtils.isEmpty(toMinute)
                                        && !TextUtils.isEmpty(toSec) ) {

                                    int hours2 = parseTimePart(toHour);
                                    if(hours2 > 24 || hours2 < 0){
                                        Toast.makeText(getApplicationContext(), "Incorrect Hour Value!", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    else{
                                        int mins2 = parseTimePart(toMinute);
                                        if(mins2 > 59 || mins2 < 0){
                                            Toast.makeText(getApplicationContext(), "Incorrect Minute Value!", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        else{
                                            int sec2 = parseTimePart(toSec);
                                            if(sec2 > 59 || sec2 < 0){
                                                Toast.makeText(getApplicationContext(), "Incorrect Second Value!", Toast.LENGTH_SHORT).show();
                                                return;
                                            }else{

                                                // The model keeps the trimmed strings, not the
                                                // parsed numbers. A minute typed as "5" is stored as
                                                // "5", and one typed as "05" stays "05".
                                                CategoryFilterModel categoryFilterModel = new CategoryFilterModel();
                                                categoryFilterModel.setCategoryName(categoryName);
                                                categoryFilterModel.setFromHour(fromHourText);
                                                categoryFilterModel.setFromMinute(fromMinuteText);
                                                categoryFilterModel.setFromSec(fromSecondText);
                                                categoryFilterModel.setToHour(toHourText);
                                                categoryFilterModel.setToMinute(toMinuteText);
                                                categoryFilterModel.setToSec(toSecondText);
                                                categoryFilterModel.setStandardFees(standardFeesText);
                                                categoryFilterModel.setMemberFees(memberFeesText);
                                                categoryFilterModel.setOtherDetails(otherDetailsText);
                                                // Links the category to its festival through the id
                                                // of the festivalModel extra.
                                                categoryFilterModel.setFestivalId(festivalModel.getFestivalId());
                                                categoryFilterModel.setPrize1Amount(prize1Text);
                                                categoryFilterModel.setPrize2Amount(prize2Text);
                                                categoryFilterModel.setPrize3Amount(prize3Text);

                                                // The confirmation screen opens once the save has
                                                // succeeded. This activity is not finished, so going back returns to
                                                // the filled form, and a second submit creates
                                                // another category.
                                                saveCategory(categoryFilterModel).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(Task<Void> task) {
                                                        // The listener runs after onClick has returned, once
                                                        // the database write has finished. On failure the
                                                        // form keeps its input so submit can be pressed
                                                        // again.
                                                        if (task.isSuccessful()) {
                                                            Intent intent = new Intent(CreateCategoryFormActivity.this, ConfirmAndAddCategory.class);
                                                            intent.putExtra("Message", "Category Successfully Created");
                                                            startActivity(intent);
                                                        } else {
                                                            Toast.makeText(getApplicationContext(), "Category could not be created!", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });

                                            }
                                        }
                                    }
                                }else{
                                    Toast.makeText(getApplicationContext(), "Enter correct Duration!", Toast.LENGTH_SHORT).show();
                                    return;
                                }


                            }
                        }
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "Enter correct Duration!", Toast.LENGTH_SHORT).show();
                    return;
                }



            }
        });

    }


    /**
     * Reuses the shared home menu but hides its help item, so help is not offered on this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home, menu);
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // Home jumps to IndexActivity and finishes this form, so any unsaved input is dropped.
        if (itemId == R.id.home) {
            Intent intent = new Intent(this, IndexActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else if (itemId == R.id.add) {
            // Restarts this form with a fresh intent that carries the same "festivalModel" extra.
            Intent intent = new Intent(this, CreateCategoryFormActivity.class);
            intent.putExtra("festivalModel", festivalModel);
            startActivity(intent);
            finish();
            return true;
        } else {
            // Any other item id is handed to the superclass.
            return super.onOptionsItemSelected(item);
        }
    }


    // Stores the category under a newly generated key in FESTIVAL_CATEGORY
    private Task<Void> saveCategory(CategoryFilterModel categoryFilterModel) {
        // push() generates a new unique key on the client without waiting for the server. The id
        // is set on the model before setValue, so the stored record carries its own key. Each call
        // adds a new child and never overwrites an existing category. Two submits before the first
        // save finishes therefore produce two records. The returned Task completes when the write
        // succeeds or fails.
        databaseReference = FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY");
        String categoryId = databaseReference.push().getKey();
        categoryFilterModel.setCategoryId(categoryId);
        return databaseReference.child(categoryId).setValue(categoryFilterModel);
    }

}
