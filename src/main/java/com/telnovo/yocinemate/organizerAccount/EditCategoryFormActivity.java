/*
 * Edits one festival category passed in as the Parcelable "categoryFilterModel" extra and writes
 * it back to the database. onCreate fills thirteen input fields from the model and keeps the model
 * in the category field. The submit handler checks the required fields in screen order, copies
 * every field back onto that same model and calls saveCategory, which overwrites the
 * FESTIVAL_CATEGORY record under the model's category id. A successful write opens a confirmation
 * screen; a failed one shows a toast.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.welcome.IndexActivity;

public class EditCategoryFormActivity extends CommonActivity {
    EditText titleInput,
            fromHourInput,
            fromMinuteInput,
            fromSecInput,
            toHourInput,
            toMinuteInput,
            toSecInput,
            standardFeesInput,
            memberFeesInput,
            otherDetailsInput,
            prize1Input,
            prize2Input,
            prize3Input;
    /**
     * Copied from the incoming model and set back on it before saving, so the category stays
     * attached to the same festival.
     */
    String festivalId;
    Button submitButton;
    /**
     * Assigned only inside saveCategory.
     */
    private DatabaseReference categoryRef;
    /**
     * The model being edited; the submit handler changes it in place, so the add menu item passes
     * on any edits already submitted.
     */
    CategoryFilterModel category;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categoryform_update_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        FirebaseAuth.getInstance();

        setTitle("Category Details");

        // The starting intent must carry this extra, since every field below is prefilled from it.
        category = getIntent().getExtras().getParcelable("categoryFilterModel");


        titleInput = findViewById(R.id.category_title);
        titleInput.setText(category.getCategoryName());

        // Values move between fields and model as text; the setters later receive the trimmed
        // strings with no numeric parsing, so "abc" as an hour is saved unchanged.
        fromHourInput = findViewById(R.id.category_from_hour);
        fromHourInput.setText(category.getFromHour());

        fromMinuteInput = findViewById(R.id.category_from_minute);
        fromMinuteInput.setText(category.getFromMinute());

        fromSecInput = findViewById(R.id.category_from_sec);
        fromSecInput.setText(category.getFromSec());

        toHourInput = findViewById(R.id.category_to_hour);
        toHourInput.setText(category.getToHour());

        toMinuteInput = findViewById(R.id.category_to_minute);
        toMinuteInput.setText(category.getToMinute());

        toSecInput = findViewById(R.id.category_to_sec);
        toSecInput.setText(category.getToSec());

        standardFeesInput = findViewById(R.id.category_standard_fees);
        standardFeesInput.setText(category.getStandardFees());

        memberFeesInput = findViewById(R.id.category_member_fees);
        memberFeesInput.setText(category.getMemberFees());

        prize1Input = findViewById(R.id.prize1_amount);
        prize1Input.setText(category.getPrize1Amount());

        prize2Input = findViewById(R.id.prize2_amount);
        prize2Input.setText(category.getPrize2Amount());

        prize3Input = findViewById(R.id.prize3_amount);
        prize3Input.setText(category.getPrize3Amount());

        otherDetailsInput = findViewById(R.id.category_other_details);
        otherDetailsInput.setText(category.getOtherDetails());


        festivalId = category.getFestivalId();


        submitButton = findViewById(R.id.submit_button);
        // On API 23 and above, storage permissions are requested at runtime, each with its own
        // request code; the request is asynchronous and the screen carries on either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();




        // Validation stops at the first empty required field, in screen order, with a toast naming
        // it; nothing is written until all nine pass.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming first makes whitespace-only input count as empty, e.g. "   " fails the
                // check below.
                String title = titleInput.getText().toString().trim();

                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(getApplicationContext(), "Enter Category Name!", Toast.LENGTH_SHORT).show();
                    return;
                }



                String fromHour = fromHourInput.getText().toString().trim();
                if (TextUtils.isEmpty(fromHour)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Hour!", Toast.LENGTH_SHORT).show();
                    return;
                }

                String fromMinute = fromMinuteInput.getText().toString().trim();
                if (TextUtils.isEmpty(fromMinute)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Minute!", Toast.LENGTH_SHORT).show();
                    return;
                }

                String fromSec = fromSecInput.getText().toString().trim();
                if (TextUtils.isEmpty(fromSec)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Second!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The three end-time fields reuse the start-time toast texts, so the message alone
                // does not say which of the two times is empty.
                String toHour = toHourInput.getText().toString().trim();
                if (TextUtils.isEmpty(toHour)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Hour!", Toast.LENGTH_SHORT).show();
                    return;
                }

                String toMinute = toMinuteInput.getText().toString().trim();
                if (TextUtils.isEmpty(toMinute)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Minute!", Toast.LENGTH_SHORT).show();
                    return;
                }

                String toSec = toSecInput.getText().toString().trim();
                if (TextUtils.isEmpty(toSec)) {
                    Toast.makeText(getApplicationContext(), "Enter Duration Second!", Toast.LENGTH_SHORT).show();
                    return;
                }

                String standardFees = standardFeesInput.getText().toString().trim();
                if (TextUtils.isEmpty(standardFees)) {
                    Toast.makeText(getApplicationContext(), "Enter Standrad Fees!", Toast.LENGTH_SHORT).show();
                    return;
                }

                String memberFees = memberFeesInput.getText().toString().trim();
                if (TextUtils.isEmpty(memberFees)) {
                    Toast.makeText(getApplicationContext(), "Enter Premium Membership Fees!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Other details and the three prize amounts are optional and may be saved as empty
                // strings.
                String otherDetails = otherDetailsInput.getText().toString().trim();

                String prize1 = prize1Input.getText().toString().trim();

                String prize2 = prize2Input.getText().toString().trim();

                String prize3 = prize3Input.getText().toString().trim();


                // Writing onto the existing model keeps its category id, so saveCategory updates
                // the same record rather than creating a new one.
                category.setCategoryName(title);
                category.setFromHour(fromHour);
                category.setFromMinute(fromMinute);
                category.setFromSec(fromSec);
                category.setToHour(toHour);
                category.setToMinute(toMinute);
                category.setToSec(toSec);
                category.setStandardFees(standardFees);
                category.setMemberFees(memberFees);
                category.setOtherDetails(otherDetails);
                category.setPrize1Amount(prize1);
                category.setPrize2Amount(prize2);
                category.setPrize3Amount(prize3);
                category.setFestivalId(festivalId);

                // The confirmation screen opens only once the write has succeeded.
                saveCategory(category);


            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);

        // Hides the help item of the shared home menu on this screen.
        MenuItem menuItem=menu.findItem(R.id.help);
        menuItem.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.add) {
            // Restarts this activity with the current categoryFilterModel extra.
            Intent intent = new Intent(this, EditCategoryFormActivity.class);
            intent.putExtra("categoryFilterModel", category);
            startActivity(intent);
            finish();
            return true;
        } else if (id == R.id.home) {
            // Goes to IndexActivity and finishes this screen, dropping any input not yet
            // submitted.
            Intent intent = new Intent(this, IndexActivity.class);
            startActivity(intent);
            finish();
            return true;
        }


        // Other items, including the up arrow, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }


    // overwrites the stored category under its id
    private void saveCategory(CategoryFilterModel categoryFilterModel) {
        // A fresh reference is taken on each save; setValue replaces the whole child, so stored
        // fields the model does not carry are removed.
        categoryRef = FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY");
        categoryRef.child(categoryFilterModel.getCategoryId())
                .setValue(categoryFilterModel)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // On success Confirm opens with the text in its "Message" extra while this
                        // form stays on the back stack; on failure the user stays on the form with
                        // the input intact.
                        if (task.isSuccessful()) {
                            Intent intent = new Intent(EditCategoryFormActivity.this, Confirm.class);
                            intent.putExtra("Message", "Category Successfully Updated");
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Category could not be updated!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
