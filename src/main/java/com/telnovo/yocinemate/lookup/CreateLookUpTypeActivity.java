/*
 * Collects a lookup entry (a type from a spinner, plus a name and a description) and saves it to
 * LOOKUP_MASTER under its name. The submit handler validates the input and shows the progress bar.
 * saveLookup then reads any existing entry at that name, refuses a clash with another type, writes
 * the model and opens the lookup list. The progress bar is hidden again when the read finishes or
 * fails, and on every resume.
 */
package com.telnovo.yocinemate.lookup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;

public class CreateLookUpTypeActivity extends CommonActivity {

    /**
     * defining auth object
     */
    private FirebaseAuth firebaseAuth;
    private EditText lookupNameEditText;
    private EditText lookupDescriptionEditText;
    private Button submitButton;
    private ProgressBar progressBar;
    Spinner lookupTypeSpinner;
    /**
     * The root of LOOKUP_MASTER; entries are its children, keyed by lookup name.
     */
    private DatabaseReference lookupDatabaseRef;
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lookup_entry);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        getSupportActionBar().setTitle("Add New Entry");
        firebaseAuth = FirebaseAuth.getInstance();
        lookupNameEditText = (EditText) findViewById(R.id.txt_lookup_name);
        lookupDescriptionEditText = (EditText) findViewById(R.id.txt_lookup_description);
        lookupTypeSpinner = (Spinner) findViewById(R.id.lookup_type);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        submitButton = (Button) findViewById(R.id.sign_up_button);
        FirebaseStorage.getInstance().getReference();
        lookupDatabaseRef = FirebaseDatabase.getInstance().getReference("LOOKUP_MASTER");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner value is trimmed, and an empty value stops the save.
                String lookupType = lookupTypeSpinner.getSelectedItem().toString().trim();
                if (TextUtils.isEmpty(lookupType)) {
                    Toast.makeText(getApplicationContext(), "Enter Type!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String lookupName = lookupNameEditText.getText().toString().trim();
                String lookupDescription = lookupDescriptionEditText.getText().toString().trim();
                if (TextUtils.isEmpty(lookupName)) {
                    Toast.makeText(getApplicationContext(), "Enter Name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The name becomes a database key, so . # $ [ ] / and control characters are
                // rejected, and (?s) lets the pattern match across line breaks. For example,
                // Sci.Fi is refused.
                if (lookupName.matches("(?s).*[.#$\\[\\]/\\p{Cntrl}].*")) {
                    Toast.makeText(getApplicationContext(), "Name cannot contain . # $ [ ] /", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(lookupDescription)) {
                    Toast.makeText(getApplicationContext(), "Enter Description !", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when all three fields are filled; the bar stays visible until
                // saveLookup's read returns.
                progressBar.setVisibility(View.VISIBLE);
                saveLookup(lookupType, lookupName, lookupDescription);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a progress bar left visible, for example after the user comes back from the list
        // screen.
        progressBar.setVisibility(View.GONE);
    }

    // stores the new entry under its name in LOOKUP_MASTER
    private void saveLookup(final String lookupType, String lookupName, String lookupDescription) {
        final LookUpModel model = new LookUpModel();
        model.setLookupType(lookupType);
        model.setLookupName(lookupName);
        model.setLookupDescription(lookupDescription);
        // A signed-in Firebase user is required, because the creator email comes from the current
        // user.
        model.setCreatedBy(firebaseAuth.getCurrentUser().getEmail());
        model.setCreatedDate(getCurrentDate());
        // Keying by name allows one entry per name across all types.
        final DatabaseReference entryRef = lookupDatabaseRef.child(lookupName);
        entryRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                progressBar.setVisibility(View.GONE);
                LookUpModel existing = snapshot.getValue(LookUpModel.class);
                // Rejects only when an entry already exists under another type. If Action is
                // stored as a Genre, saving Action as Genre again replaces its description and
                // creation fields, while saving it as Language is refused. An existing entry with
                // no type is also refused.
                if (existing != null && !lookupType.equals(existing.getLookupType())) {
                    Toast.makeText(getApplicationContext(), "Name already used by another type", Toast.LENGTH_SHORT).show();
                    return;
                }
                entryRef.setValue(model).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // The list activity is started on success, but this screen is not
                            // finished, so Back returns to the form.
                            Intent intent = new Intent(CreateLookUpTypeActivity.this, LookUpListTypeActivity.class);
                            intent.putExtra("Message", "Entry Successfully Created");
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Entry could not be saved!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError error) {
                progressBar.setVisibility(View.GONE);
                // A cancelled read means nothing was written.
                Toast.makeText(getApplicationContext(), "Could not save entry", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
