/*
 * Builds one MyProjectMusicModel per onCreate through project(), prefills nine text boxes from it,
 * and on Submit copies the trimmed text back into that same model and writes it to
 * PROJECT_MUSIC/<id>. Only the title is required. The screen moves to Confirm and finishes once
 * the write succeeds; on failure it shows a toast and stays, keeping the model and its key.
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
 * Form of a new music project, saved under PROJECT_MUSIC/<id> with createdBy, createdDate and
 * status "A". EditMyProjectMusicActivity runs the same form on the project it is started with.
 */
public class CreateMyProjectMusicActivity extends CommonActivity {

    /** The project the form fills in and saves. */
    MyProjectMusicModel project() {
        MyProjectMusicModel project = new MyProjectMusicModel();
        // The key is generated locally by push() without writing, so the id exists before any save
        // and stays the same across retries.
        project.setMyProjectMusicId(FirebaseDatabase.getInstance().getReference("PROJECT_MUSIC").push().getKey());
        project.setCreatedBy(getCurrentUserEmail());
        project.setCreatedDate(getCurrentDate());
        // Status "A" is set on creation; the film form sets "I" instead.
        project.setStatus("A");
        // Records the device's OneSignal user id on the project.
        project.setMusicPlayerId(OneSignal.getDeviceState().getUserId());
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
        setTitle("Music Project");

        // Called once here; because project() is package-private and not final, a subclass in this
        // package can supply an existing project, and the form then prefills from it.
        final MyProjectMusicModel project = project();
        final EditText title = field(R.id.project_title, project.getProjectTitle());
        final EditText type = field(R.id.project_type, project.getProjectType());
        final EditText englishTitle = field(R.id.project_title_english, project.getEnglishTitle());
        final EditText language = field(R.id.project_language, project.getLanguage());
        final EditText video = field(R.id.project_content, project.getVideo());
        // On the music form this box holds the video link; the film form reuses it for genre.
        video.setHint("YouTube Link");
        final EditText detail = field(R.id.project_description, project.getDetail());
        final EditText name = field(R.id.submitter_name, project.getName());
        final EditText number = field(R.id.submitter_number, project.getNumber());
        final EditText email = field(R.id.submitter_email, project.getEmail());

        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the title is required; other fields may be saved empty.
                if (TextUtils.isEmpty(title.getText().toString().trim())) {
                    title.setError("Enter Project Title!");
                    title.requestFocus();
                    return;
                }
                project.setProjectTitle(title.getText().toString().trim());
                project.setProjectType(type.getText().toString().trim());
                project.setEnglishTitle(englishTitle.getText().toString().trim());
                project.setLanguage(language.getText().toString().trim());
                project.setVideo(video.getText().toString().trim());
                project.setDetail(detail.getText().toString().trim());
                project.setName(name.getText().toString().trim());
                project.setNumber(number.getText().toString().trim());
                project.setEmail(email.getText().toString().trim());
                // setValue replaces the node at this project's key; pressing Submit again after a
                // failure writes to the same key, not a new one.
                FirebaseDatabase.getInstance().getReference("PROJECT_MUSIC").child(project.getMyProjectMusicId()).setValue(project).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Intent intent = new Intent(CreateMyProjectMusicActivity.this, Confirm.class);
                            intent.putExtra("Message", "Music Project Saved");
                            startActivity(intent);
                            // finish() runs only after a successful write, so Back from Confirm
                            // skips the form.
                            finish();
                        } else {
                            // The form stays open with its text, so Submit can be pressed again.
                            Toast.makeText(getApplicationContext(), "Project could not be saved!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Finds a text box, sets its text to value and returns it for reading on Submit.
     */
    private EditText field(int id, String value) {
        EditText field = (EditText) findViewById(id);
        field.setText(value);
        return field;
    }
}
