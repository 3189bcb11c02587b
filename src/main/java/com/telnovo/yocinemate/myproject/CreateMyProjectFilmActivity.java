/*
 * Collects nine text fields for a film project, requiring only the title, then builds a
 * MyProjectFilmModel with a fresh PROJECT_FILM key, the current user's email, the current date,
 * status "I" and the device's OneSignal user id. The model is written to PROJECT_FILM/<id> and,
 * without waiting for the write, passed to EditMyProjectFilmUploadActivity while this form
 * finishes.
 */
package com.telnovo.yocinemate.myproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.OneSignal;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;

/**
 * Form of a new film project, saved under PROJECT_FILM/<id> with createdBy, createdDate and status
 * "I" (incomplete) before EditMyProjectFilmUploadActivity takes its film.
 */
public class CreateMyProjectFilmActivity extends CommonActivity {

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
        setTitle("Film Project");

        final EditText title = (EditText) findViewById(R.id.project_title);
        final EditText type = (EditText) findViewById(R.id.project_type);
        final EditText englishTitle = (EditText) findViewById(R.id.project_title_english);
        final EditText language = (EditText) findViewById(R.id.project_language);
        final EditText genre = (EditText) findViewById(R.id.project_content);
        // The layout is shared with the music form, which hints this box as a YouTube link, so the
        // hint is set to Genre here.
        genre.setHint("Genre");
        final EditText detail = (EditText) findViewById(R.id.project_description);
        final EditText name = (EditText) findViewById(R.id.submitter_name);
        final EditText number = (EditText) findViewById(R.id.submitter_number);
        final EditText email = (EditText) findViewById(R.id.submitter_email);

        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the title is required; every other field may be saved as an empty string.
                if (TextUtils.isEmpty(title.getText().toString().trim())) {
                    title.setError("Enter Project Title!");
                    title.requestFocus();
                    return;
                }
                MyProjectFilmModel project = new MyProjectFilmModel();
                project.setProjectTitle(title.getText().toString().trim());
                project.setType(type.getText().toString().trim());
                project.setEnglishTitle(englishTitle.getText().toString().trim());
                project.setLanguage(language.getText().toString().trim());
                project.setGenre(genre.getText().toString().trim());
                project.setDescription(detail.getText().toString().trim());
                project.setName(name.getText().toString().trim());
                project.setNumber(number.getText().toString().trim());
                project.setEmail(email.getText().toString().trim());
                // push().getKey() creates a unique key locally without writing anything, so the id
                // is known before the save.
                project.setMyProjectFilmId(FirebaseDatabase.getInstance().getReference("PROJECT_FILM").push().getKey());
                project.setCreatedBy(getCurrentUserEmail());
                project.setCreatedDate(getCurrentDate());
                project.setStatus("I");
                project.setFilmPlayerId(OneSignal.getDeviceState().getUserId());
                // setValue has no completion listener, so a failed write is not reported and the
                // upload screen opens either way.
                FirebaseDatabase.getInstance().getReference("PROJECT_FILM").child(project.getMyProjectFilmId()).setValue(project);
                Intent intent = new Intent(CreateMyProjectFilmActivity.this, EditMyProjectFilmUploadActivity.class);
                // The upload screen receives the whole model, id included, under
                // "myProjectFilmModel".
                intent.putExtra("myProjectFilmModel", project);
                startActivity(intent);
                // finish() drops the form from the back stack, so Back from the upload screen does
                // not reopen it.
                finish();
            }
        });
    }
}
