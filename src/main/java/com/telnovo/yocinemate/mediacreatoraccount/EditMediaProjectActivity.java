/*
 * Loads a requirement passed in the starting intent, prefills the shared form with it, and writes
 * the edited copy back to the same MEDIA node. The profession and project type spinners start with
 * the saved values and are filled out asynchronously from LOOKUP_MASTER; the other fields are text
 * boxes, two of which open a date picker. Submit checks eight required fields in order, copies
 * every field into the same model, overwrites the node with setValue, then opens Confirm or shows
 * a toast.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.lookup.LookUpModel;
import com.telnovo.yocinemate.mediaproject.MediaModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Edit twin of CreateMediaProjectActivity: the "mediaModel" extra fills the create form, and Submit
 * overwrites MEDIA/<mediaId> with the edited requirement.
 */
public class EditMediaProjectActivity extends AppCompatActivity {

    /**
     * The model being edited; Submit writes the form into this same object, so its mediaId and any
     * fields the form doesn't cover are saved as they were loaded.
     */
    MediaModel mediaModel;
    Spinner professionSpinner;
    Spinner projectTypeSpinner;
    /**
     * Backing lists of the two spinner adapters; the adapters read them directly, so entries added
     * here appear after notifyDataSetChanged.
     */
    List<String> professionTypes = new ArrayList<>();
    List<String> projectTypes = new ArrayList<>();

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediaproject_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        getSupportActionBar().setTitle("Edit Requirement");
        // The starting intent must carry extras with a "mediaModel" parcelable; without extras
        // getExtras() returns null and this line throws.
        mediaModel = getIntent().getExtras().getParcelable("mediaModel");

        // The current choices come first; the lookups add the others.
        professionTypes.add(mediaModel.getProfession());
        // Index 0 is the item a spinner shows selected at first, so a spinner the user leaves
        // alone sends its saved value back unchanged.
        projectTypes.add(mediaModel.getProjectType());
        // A one-time read of every LOOKUP_MASTER child; the callback comes later on the main
        // thread and relies on both spinners having been assigned further down in onCreate.
        FirebaseDatabase.getInstance().getReference("LOOKUP_MASTER").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    LookUpModel lookUp = snapshot.getValue(LookUpModel.class);
                    // Type matches ignore case, and a name equal to the current choice ignoring
                    // case is skipped, so a saved "Actor" and a lookup "actor" give one entry, not
                    // two.
                    if ("ProfessionType".equalsIgnoreCase(lookUp.getLookupType()) && !lookUp.getLookupName().equalsIgnoreCase(mediaModel.getProfession())) {
                        professionTypes.add(lookUp.getLookupName());
                    }
                    if ("ProjectType".equalsIgnoreCase(lookUp.getLookupType()) && !lookUp.getLookupName().equalsIgnoreCase(mediaModel.getProjectType())) {
                        projectTypes.add(lookUp.getLookupName());
                    }
                }
                ((ArrayAdapter<?>) professionSpinner.getAdapter()).notifyDataSetChanged();
                ((ArrayAdapter<?>) projectTypeSpinner.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On failure the spinners keep only the saved values, which still lets the form be
                // submitted.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        professionSpinner = (Spinner) findViewById(R.id.project_profession_type);
        // The adapter wraps professionTypes itself, which is why adding to that list in the
        // callback and notifying is enough to show the lookups.
        professionSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item_black, professionTypes));
        projectTypeSpinner = (Spinner) findViewById(R.id.project_type);
        projectTypeSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item_black, projectTypes));

        // setField prefills each box from the model so unedited fields are saved back with their
        // old text.
        final EditText projectTitleField = setField(R.id.project_title, mediaModel.getProjectTitle());
        final EditText languageField = setField(R.id.media_project_language, mediaModel.getLanguage());
        final EditText startDateField = setField(R.id.media_project_start_date, mediaModel.getStartDate());
        final EditText endDateField = setField(R.id.media_project_end_date, mediaModel.getEndDate());
        final EditText locationField = setField(R.id.media_shooting_location, mediaModel.getLocation());
        final EditText contactPersonField = setField(R.id.media_contact_person, mediaModel.getContactPerson());
        final EditText contactNumberField = setField(R.id.media_contact_person_number, mediaModel.getContactNumber());
        final EditText contactWhatsappField = setField(R.id.media_contact_person_whatsapp, mediaModel.getContactWhatsapp());
        final EditText emailField = setField(R.id.media_contact_person_email, mediaModel.getEmailID());
        final EditText descriptionField = setField(R.id.media_requirement_description, mediaModel.getDescription());
        final EditText budgetField = setField(R.id.media_project_budget, mediaModel.getBudget());
        final EditText productionHouseField = setField(R.id.media_production_house, mediaModel.getProductionHouse());
        final EditText addressField = setField(R.id.media_address, mediaModel.getProductionAddress());
        final EditText websiteField = setField(R.id.media_website, mediaModel.getWebsite());
        final EditText termsField = setField(R.id.project_terms, mediaModel.getTerms());
        final CheckBox needWebsiteCheckBox = (CheckBox) findViewById(R.id.need_website);
        // needWebsite is stored as "Y" or "N"; any value other than "Y" in either case, including
        // null, leaves the box unchecked and is written back as "N" on Submit.
        needWebsiteCheckBox.setChecked("Y".equalsIgnoreCase(mediaModel.getNeedWebsite()));
        pickDateOnClick(startDateField);
        pickDateOnClick(endDateField);

        Button submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same fields as on the create form are required, checked in form order.
                EditText[] required = {projectTitleField, languageField, locationField, contactPersonField,
                        contactNumberField, contactWhatsappField, emailField, productionHouseField};
                // Parallel to required: message i belongs to field i, so a field added to one
                // array needs its message at the same index in the other.
                String[] errors = {"Enter Project Requirement Title!", "Enter required language!", "Enter Shooting Location!",
                        "Enter Contact Person Name!", "Enter Contact Number!", "Enter Whatsapp Number!", "Enter Email ID!",
                        "Enter Production House Name!"};
                // Stops at the first field whose trimmed text is empty, so only one error shows at
                // a time; a language of three spaces trims to empty and gets "Enter required
                // language!" even when later fields are empty too.
                for (int i = 0; i < required.length; i++) {
                    if (TextUtils.isEmpty(required[i].getText().toString().trim())) {
                        required[i].setError(errors[i]);
                        required[i].requestFocus();
                        return;
                    }
                }
                mediaModel.setProjectTitle(projectTitleField.getText().toString().trim());
                // Takes each spinner's selected item, which is the saved value unless the user
                // picked a lookup.
                mediaModel.setProfession(professionSpinner.getSelectedItem().toString().trim());
                mediaModel.setProjectType(projectTypeSpinner.getSelectedItem().toString().trim());
                mediaModel.setLanguage(languageField.getText().toString().trim());
                mediaModel.setStartDate(startDateField.getText().toString().trim());
                mediaModel.setEndDate(endDateField.getText().toString().trim());
                mediaModel.setLocation(locationField.getText().toString().trim());
                mediaModel.setContactPerson(contactPersonField.getText().toString().trim());
                mediaModel.setContactNumber(contactNumberField.getText().toString().trim());
                mediaModel.setContactWhatsapp(contactWhatsappField.getText().toString().trim());
                mediaModel.setEmailID(emailField.getText().toString().trim());
                mediaModel.setDescription(descriptionField.getText().toString().trim());
                mediaModel.setBudget(budgetField.getText().toString().trim());
                mediaModel.setProductionHouse(productionHouseField.getText().toString().trim());
                mediaModel.setProductionAddress(addressField.getText().toString().trim());
                mediaModel.setWebsite(websiteField.getText().toString().trim());
                // Maps the box back to the same "Y"/"N" form that was read on load.
                mediaModel.setNeedWebsite(needWebsiteCheckBox.isChecked() ? "Y" : "N");
                mediaModel.setTerms(termsField.getText().toString().trim());
                // setValue replaces the whole MEDIA/<mediaId> node with what this model
                // serialises; on failure the form stays open so the user can submit again.
                FirebaseDatabase.getInstance().getReference("MEDIA").child(mediaModel.getMediaId()).setValue(mediaModel).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Intent intent = new Intent(EditMediaProjectActivity.this, Confirm.class);
                            intent.putExtra("Message", "Project Requirement Updated!");
                            // This activity is not finished here, so it stays under Confirm in the
                            // back stack.
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Project could not be updated!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Finds a text box, prefills it with value and returns it so onCreate can read it again at
     * Submit.
     */
    private EditText setField(int id, String value) {
        EditText field = (EditText) findViewById(id);
        field.setText(value);
        return field;
    }

    /**
     * Each tap opens a picker set to today's date, not to the date already in the box.
     */
    private void pickDateOnClick(final EditText field) {
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(EditMediaProjectActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so +1 makes January 1; the parts come
                        // day first, joined by "-", and are not zero-padded.
                        field.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }
}
