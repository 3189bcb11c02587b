/*
 * Collects a video entry (title, link, type, contact number and optional description) and checks
 * that the first four are non-empty. It then builds a RewardVideoModel stamped with the signed-in
 * user's email, the current date and status "P". saveRewardVideo writes it under a fresh key in
 * the REWARD_VIDEO node of Firebase Realtime Database and hands back the write's Task. Only when
 * that Task succeeds does the screen open Confirm with a pending-approval message and close
 * itself. On failure it shows a toast and leaves the form filled in so the user can retry.
 */
package com.telnovo.yocinemate.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;

public class CreateRewardEntryActivity extends CommonActivity {
    EditText titleInput;
    EditText linkInput;
    EditText typeInput;
    EditText descriptionInput;
    EditText contactInput;
    Button submitButton ;
    private FirebaseAuth auth;

    /**
     * Reassigned on every save to the REWARD_VIDEO root, so it holds no state between submissions.
     */
    private DatabaseReference databaseReference;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the keyboard stays closed when the form
        // opens, even though an EditText may take focus first.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_reward_activity);
        final androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        getSupportActionBar().setTitle("Add my content");

        auth = FirebaseAuth.getInstance();

        titleInput = (EditText)findViewById(R.id.reward_title);
        linkInput = (EditText)findViewById(R.id.youtube_link);
        typeInput = (EditText)findViewById(R.id.video_type);
        descriptionInput = findViewById(R.id.video_description);
        contactInput = findViewById(R.id.contact_number);
        submitButton = findViewById(R.id.submit_button);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in the order title, link, type, contact, and the first empty
                // one stops the submit. For example, a title of "   " trims to "", so the user
                // sees "Enter Title!" and the later fields are not checked.
                String title = titleInput.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(getApplicationContext(), "Enter Title!", Toast.LENGTH_SHORT).show();
                    titleInput.setError(" Title!");
                    titleInput.requestFocus(title.length());
                    return ;
                }

                String link = linkInput.getText().toString().trim();
                if (TextUtils.isEmpty(link)) {
                    Toast.makeText(getApplicationContext(), "Enter Link!", Toast.LENGTH_SHORT).show();
                    linkInput.setError("Link!");
                    linkInput.requestFocus(link.length());
                    return ;
                }

                String type = typeInput.getText().toString().trim();
                if (TextUtils.isEmpty(type)) {
                    Toast.makeText(getApplicationContext(), "Enter Type!", Toast.LENGTH_SHORT).show();
                    typeInput.setError("Video Type!");
                    typeInput.requestFocus(type.length());
                    return ;
                }

                String contact = contactInput.getText().toString().trim();
                if (TextUtils.isEmpty(contact)) {
                    Toast.makeText(getApplicationContext(), "Enter Contact Number!", Toast.LENGTH_SHORT).show();
                    contactInput.setError("Contact Number!");
                    contactInput.requestFocus(contact.length());
                    return ;
                }
                // Description is never validated, so an empty string is saved when the field is
                // left blank.
                String description = descriptionInput.getText().toString().trim();

                // prepare the Reward Video model to persist into the database
                RewardVideoModel rewardVideoModel = new RewardVideoModel();
                rewardVideoModel.setTitle(title);
                rewardVideoModel.setLink(link);
                rewardVideoModel.setType(type);
                rewardVideoModel.setNumber(contact);
                rewardVideoModel.setDescription(description);
                // The creator is the email of the current Firebase user, so this screen expects
                // someone to be signed in when Submit is pressed.
                rewardVideoModel.setCreatedBy(auth.getCurrentUser().getEmail()) ;
                rewardVideoModel.setCreatedDate(CommonActivity.getCurrentDate());
                // Every new entry is stored with status "P", which goes with the "Pending for
                // Approval" text shown on success.
                rewardVideoModel.setStatus("P") ;

                // The callback runs after the database write finishes. Navigation happens only on
                // success, so a failed write never shows the confirmation.
                saveRewardVideo(rewardVideoModel).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Intent intent = new Intent(CreateRewardEntryActivity.this, Confirm.class);
                            intent.putExtra("Message", "Video Successfully Added \n" +
                                    " \n" + "\n" + "Pending for Approval");
                            startActivity(intent);
                            // Closing the form means back from Confirm does not return to an
                            // already-submitted entry.
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "Video could not be saved!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });



            }
        });
    }

    // stores the video under a newly generated key in REWARD_VIDEO
    private Task<Void> saveRewardVideo(RewardVideoModel rewardVideoModel) {
        // push().getKey() creates a unique, time-ordered key on the device without a network round
        // trip. The key is also copied into the model's rewardCreatorId, so the stored record
        // carries its own key. The returned Task lets the caller react once the write completes.
        databaseReference = FirebaseDatabase.getInstance().getReference("REWARD_VIDEO");
        String key = databaseReference.push().getKey();
        rewardVideoModel.setRewardCreatorId(key);
        return databaseReference.child(key).setValue(rewardVideoModel) ;
    }
}
