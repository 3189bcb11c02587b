/*
 * Lets an applicant enter the festival passed as "festivalModel". A live FESTIVAL_CATEGORY
 * listener fills the category list, and CategoryFilterAdapter keeps the chosen category in static
 * fields. Three one-time reads of PROJECT_FILM, PROJECT_MUSIC and PROJECT_SCRIPT turn the user's
 * active projects into prefilled applications, with their titles shown in the spinner. Submit
 * checks that a category is chosen and that a project exists. It then completes the chosen
 * application with festival, category, fee, submitter and device data and writes it under a new
 * APPLICATIONS key. On success it opens Confirm.
 */
package com.telnovo.yocinemate.filmFestival;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.myproject.MyProjectFilmModel;
import com.telnovo.yocinemate.myproject.MyProjectMusicModel;
import com.telnovo.yocinemate.myproject.MyProjectScriptModel;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Applying to the festival passed as "festivalModel": the applicant checks one of its categories
 * and picks one of their own projects; the application is written to APPLICATIONS as pending ("A").
 */
public class ViewListApplyCategoryFilterActivity extends AppCompatActivity {

    FestivalModel festivalModel;
    /**
     * Filled by the category listener and shared by reference with CategoryFilterAdapter, so
     * notifyDataSetChanged is enough to refresh the list.
     */
    final List<CategoryFilterModel> categories = new ArrayList<>();
    // One prefilled application per own project, in the order of projectTitles
    final List<ApplicationsModel> projects = new ArrayList<>();
    /**
     * Kept index-aligned with projects: both are appended in the same loop step, so spinner
     * position i selects projects.get(i).
     */
    final List<String> projectTitles = new ArrayList<>();
    RecyclerView recyclerView;
    Spinner projectSpinner;
    ArrayAdapter<String> projectAdapter;
    /**
     * Kept so that onDestroy can detach this listener from FESTIVAL_CATEGORY.
     */
    ValueEventListener categoryListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").removeEventListener(categoryListener);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_category_filter_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Apply");
        // The intent must carry extras holding "festivalModel"; the festival id is needed to
        // filter categories and to stamp the application.
        festivalModel = getIntent().getExtras().getParcelable("festivalModel");
        // The adapter keeps the chosen category in static fields: forget a choice made earlier
        CategoryFilterAdapter.selectedCategoryId = null;

        recyclerView = findViewById(R.id.note_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter renders categories, and a tap on a category stores the choice in its static
        // fields, which the submit handler reads back.
        recyclerView.setAdapter(new CategoryFilterAdapter(categories, this));
        projectSpinner = findViewById(R.id.project_spinner);
        projectAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, projectTitles);
        projectSpinner.setAdapter(projectAdapter);

        // Reads all of FESTIVAL_CATEGORY and keeps, on the client, only the entries whose festival
        // id equals this festival's id, ignoring letter case.
        categoryListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Cleared before each rebuild, so deleted categories disappear and updates do not
                // add duplicates.
                categories.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    CategoryFilterModel category = child.getValue(CategoryFilterModel.class);
                    if (festivalModel.getFestivalId().equalsIgnoreCase(category.getFestivalId())) {
                        categories.add(category);
                    }
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

        // The email is matched, ignoring case, against each project's createdBy in toApplication.
        // A signed-in user is required.
        final String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        // Issues three independent one-time reads, for example of PROJECT_FILM. The spinner order
        // follows the order the callbacks arrive in, so Music entries may come before Film ones.
        for (final String type : new String[]{"Film", "Music", "Script"}) {
            FirebaseDatabase.getInstance().getReference("PROJECT_" + type.toUpperCase()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    for (DataSnapshot child : snapshot.getChildren()) {
                        ApplicationsModel application = toApplication(type, child, email);
                        if (application != null) {
                            projects.add(application);
                            projectTitles.add(type + ": " + application.getProjectTitle());
                        }
                    }
                    // Refreshes the spinner after each project type's batch, since the three reads
                    // complete separately.
                    projectAdapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Log.e("dd", "Failed to read user", databaseError.toException());
                }
            });
        }

        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is checked first. With neither a category nor a project, only
                // "Select Category!" is shown.
                if (CategoryFilterAdapter.selectedCategoryId == null) {
                    Toast.makeText(getApplicationContext(), "Select Category!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This also fires while the three project reads have not yet returned, because
                // projects is still empty then.
                if (projects.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Add your project first!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The chosen list entry itself is completed and written. Submitting again reuses
                // that same object with a fresh push key and overwrites its fields.
                ApplicationsModel application = projects.get(projectSpinner.getSelectedItemPosition());
                SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                DatabaseReference applications = FirebaseDatabase.getInstance().getReference("APPLICATIONS");
                // push() creates a new unique key on the client. The same key serves as the
                // record's path and as its applicationId.
                String id = applications.push().getKey();
                application.setApplicationId(id);
                application.setFestivalId(festivalModel.getFestivalId());
                application.setFestivalName(festivalModel.getFestivalName());
                application.setCategoryId(CategoryFilterAdapter.selectedCategoryId);
                application.setCategoryName(CategoryFilterAdapter.selectedCategoryName);
                // Active members ("A") pay the membership fees, everyone else the standard fees
                application.setTotalAmount("A".equalsIgnoreCase(prefs.getString("memberShip", null))
                        ? CategoryFilterAdapter.selectedMembershipFees : CategoryFilterAdapter.selectedStandardFees);
                application.setSubmitter(prefs.getString("name", null));
                application.setResponseStatus("A");
                // Stores this device's OneSignal subscription id with the application.
                application.setEntryPlayerId(OneSignal.getDeviceState().getUserId());
                // Confirm opens only after a successful write. This screen is not finished, so it
                // stays in the back stack behind Confirm.
                applications.child(id).setValue(application).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Intent intent = new Intent(ViewListApplyCategoryFilterActivity.this, Confirm.class);
                            intent.putExtra("Message", "Application Successfully Submitted");
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Application could not be submitted!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * An application prefilled from one PROJECT_FILM / _MUSIC / _SCRIPT record, or null when the
     * project is not the signed-in user's or is not active ("A": a film without its upload is "I").
     */
    private ApplicationsModel toApplication(String type, DataSnapshot child, String email) {
        ApplicationsModel application = new ApplicationsModel();
        // Each type branch assigns both values; they are tested together at the return.
        String createdBy, status;
        if (type.equals("Film")) {
            MyProjectFilmModel film = child.getValue(MyProjectFilmModel.class);
            createdBy = film.getCreatedBy();
            status = film.getStatus();
            application.setProjectId(film.getMyProjectFilmId());
            application.setProjectTitle(film.getProjectTitle());
            application.setImage(film.getImagePath());
            application.setDuration(film.getDuration());
            // Only Film and Script set a project format, and only Film sets a link; Music leaves
            // both unset.
            application.setProjectFormat(film.getSelectedUpload());
            application.setExternalPath(film.getVideoUploadPath());
            application.setLink(film.getVideo());
        } else if (type.equals("Music")) {
            MyProjectMusicModel music = child.getValue(MyProjectMusicModel.class);
            createdBy = music.getCreatedBy();
            status = music.getStatus();
            application.setProjectId(music.getMyProjectMusicId());
            application.setProjectTitle(music.getProjectTitle());
            application.setImage(music.getImagePath());
            application.setDuration(music.getDuration());
            application.setExternalPath(music.getAudioPath());
        } else {
            MyProjectScriptModel script = child.getValue(MyProjectScriptModel.class);
            createdBy = script.getCreatedBy();
            status = script.getStatus();
            application.setProjectId(script.getMyProjectScriptId());
            application.setProjectTitle(script.getProjectTitle());
            application.setImage(script.getImagePath());
            // A script has no running time, so its page count is stored in the duration field.
            application.setDuration(script.getProjectPages());
            application.setProjectFormat(script.getSelectedUpload());
            application.setExternalPath(script.getPdfPath());
            application.setProjectScriptText(script.getOtherDetails());
        }
        application.setProjectType(type);
        // The application is built first and filtered afterwards. The email and status comparisons
        // ignore case, so a createdBy that differs only in letter case still matches, and a status
        // of "a" passes.
        return email.equalsIgnoreCase(createdBy) && "A".equalsIgnoreCase(status) ? application : null;
    }
}
