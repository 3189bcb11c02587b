/*
 * Builds one script project record, fills the form's inputs from it, and on submit copies the
 * trimmed inputs back into that same record and writes it whole under PROJECT_SCRIPT at its key.
 * project() runs only once, in onCreate, so the key is fixed for the life of the screen, and a
 * second submit after a failed save writes to the same child instead of making a new one. The edit
 * subclass overrides only project(), so the field wiring, the title check and the save are shared.
 * A successful write opens Confirm with a message and closes the form; a failed one shows a toast
 * and leaves the form open.
 */
package com.telnovo.yocinemate.myproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.OneSignal;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.Confirm;

/**
 * Form of a new script or lyrics project, saved under PROJECT_SCRIPT/<id> with createdBy,
 * createdDate, status "A" and its typed text as content. EditMyProjectScriptActivity runs the same
 * form on the project it is started with.
 */
public class CreateMyProjectScriptActivity extends CommonActivity {

    /** The project the form fills in and saves. */
    MyProjectScriptModel project() {
        MyProjectScriptModel project = new MyProjectScriptModel();
        // push().getKey() makes a new unique key on the device without writing anything; nothing
        // is stored until submit calls setValue on that key.
        project.setMyProjectScriptId(FirebaseDatabase.getInstance().getReference("PROJECT_SCRIPT").push().getKey());
        // createdBy is the signed-in user's e-mail, or null when nobody is signed in.
        project.setCreatedBy(getCurrentUserEmail());
        // The date uses the "dd-MM-yyyy" form: a two-digit day and month, then a four-digit year.
        project.setCreatedDate(getCurrentDate());
        project.setStatus("A");
        project.setScriptPlayerId(OneSignal.getDeviceState().getUserId());
        // "text" marks the content as typed text, which submit stores in otherDetails from the
        // content input.
        project.setSelectedUpload("text");
        return project;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_project_form_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Script Project");

        // This single instance is captured by the submit listener, so every submit fills and saves
        // the same object.
        final MyProjectScriptModel project = project();
        // Each input starts with the project's value; for a new project nothing has set these yet,
        // while the edit subclass's record pre-fills them.
        final EditText title = field(R.id.project_title, project.getProjectTitle());
        final EditText type = field(R.id.project_type, project.getProjectType());
        final EditText englishTitle = field(R.id.project_title_english, project.getProjectTitleEnglish());
        final EditText language = field(R.id.project_language, project.getProjectLanguage());
        final EditText text = field(R.id.project_content, project.getOtherDetails());
        text.setHint("Script / Lyrics Text");
        final EditText detail = field(R.id.project_description, project.getScriptDescription());
        final EditText name = field(R.id.submitter_name, project.getSubmitterName());
        final EditText number = field(R.id.submitter_number, project.getSubmitterNumber());
        final EditText email = field(R.id.submitter_email, project.getSubmitterEmail());

        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the title is required, and a title of spaces only counts as empty because
                // of the trim; every other field may be saved empty.
                if (TextUtils.isEmpty(title.getText().toString().trim())) {
                    title.setError("Enter Project Title!");
                    title.requestFocus();
                    return;
                }
                // The trimmed inputs overwrite whatever the project held, including values
                // pre-filled by the edit subclass.
                project.setProjectTitle(title.getText().toString().trim());
                project.setProjectType(type.getText().toString().trim());
                project.setProjectTitleEnglish(englishTitle.getText().toString().trim());
                project.setProjectLanguage(language.getText().toString().trim());
                project.setOtherDetails(text.getText().toString().trim());
                project.setScriptDescription(detail.getText().toString().trim());
                project.setSubmitterName(name.getText().toString().trim());
                project.setSubmitterNumber(number.getText().toString().trim());
                project.setSubmitterEmail(email.getText().toString().trim());
                // setValue replaces the whole child with the serialized project, so stored fields
                // the model does not carry are dropped.
                FirebaseDatabase.getInstance().getReference("PROJECT_SCRIPT").child(project.getMyProjectScriptId()).setValue(project).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Intent intent = new Intent(CreateMyProjectScriptActivity.this, Confirm.class);
                            intent.putExtra("Message", "Script Project Saved");
                            startActivity(intent);
                            // finish() removes the form, so going back from Confirm does not
                            // reopen it.
                            finish();
                        } else {
                            // The project keeps the typed values and its key, so submitting again
                            // retries the same write.
                            Toast.makeText(getApplicationContext(), "Project could not be saved!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up an input, sets its starting text and returns it, so onCreate can keep a reference
     * for submit.
     */
    private EditText field(int id, String value) {
        EditText field = (EditText) findViewById(id);
        field.setText(value);
        return field;
    }
}
