/*
 * Shows the applications for one festival category whose response status is "A", ignoring case, as
 * a live list with a bottom navigation bar. onCreate sets up the toolbar and navigation, reads the
 * category filter and festival from the intent, binds the recycler view, and attaches a listener
 * to "APPLICATIONS". That listener rebuilds a list shared with the item-tap handler on every
 * change. A tap looks up the project once by its type and opens an unsorted details screen.
 * onDestroy detaches the live listener.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.myproject.MyProjectFilmModel;
import com.telnovo.yocinemate.myproject.MyProjectMusicModel;
import com.telnovo.yocinemate.myproject.MyProjectScriptModel;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ListApplicationsPendingActivity extends AppCompatActivity {

    /**
     * Both come from the launching intent; the filter picks which applications are listed, and
     * both are passed on when this screen relaunches itself.
     */
    CategoryFilterModel categoryFilter;
    FestivalModel festivalModel;

    private Activity activity;
    RecyclerView recyclerView;

    /**
     * Each holds the project found by the latest lookup of its type and is overwritten by the next
     * lookup of that type.
     */
    MyProjectScriptModel myProjectScript;
    MyProjectMusicModel myProjectMusic;
    MyProjectFilmModel myProjectFilm;

    private ShimmerFrameLayout shimmerLayout;

    /**
     * Kept so that onDestroy can detach the live listener from "APPLICATIONS".
     */
    private ValueEventListener applicationsListener;

    /**
     * Only item "one" is handled: it starts a new instance of this screen with the same filter and
     * festival. Returning false for other items leaves them unselected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {

                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {

                    int id = menuItem.getItemId();

                    if (id ==  R.id.one) {
                        Intent newActivity = new Intent(ListApplicationsPendingActivity.this, ListApplicationsPendingActivity.class);
                        newActivity.putExtra("categoryFilterModel", categoryFilter);
                        newActivity.putExtra("festivalModel", festivalModel);

                        startActivity(newActivity);
                        return true;
                    }

                    return false;
                }
            };

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts the same as the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_list_activity);
        shimmerLayout = findViewById(R.id.shimmer_view_container);

        // Set the support action bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        final TextView message = findViewById(R.id.message123);
        message.setText("");

        BottomNavigationView navigation =  findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        // The three bottom items get their titles and icons in code, not from the menu resource.
        Menu menu = navigation.getMenu();

        MenuItem menuItem = menu.findItem(R.id.one);
        menuItem.setTitle("Responses");
        menuItem.setIcon(R.drawable.icon_white_responses);
        MenuItem menuItem1 = menu.findItem(R.id.two);
        menuItem1.setTitle("Shortlisted");
        menuItem1.setIcon(R.drawable.icon_white_selected);
        MenuItem menuItem2 = menu.findItem(R.id.three);
        menuItem2.setTitle("Rejected");
        menuItem2.setIcon(R.drawable.icon_white_rejected);
        setTitle("Pending Applications");

        // The intent must carry extras holding "categoryFilterModel", because every snapshot is
        // filtered by its category id.
        Bundle extra = getIntent().getExtras();
        categoryFilter = extra.getParcelable("categoryFilterModel");
        festivalModel = extra.getParcelable("festivalModel");

        activity = this;

        // Fills recyclerView through the generated binding class, so this call must come after
        // setContentView and before recyclerView is first used.
        ButterKnife.bind(this);

        FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        final List<ApplicationsModel> applications = new ArrayList<>();

        final DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("APPLICATIONS");

        // The listener gets the whole "APPLICATIONS" node once at first and then again on every
        // change under it, so the list is rebuilt each time.
        applicationsListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first keeps the rows from being added again on each update.
                applications.clear();

                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    ApplicationsModel application = postSnapshot.getValue(ApplicationsModel.class);

                    // A child is kept only if its category id matches the filter, ignoring case,
                    // and its response status is "A", ignoring case.
                    if (categoryFilter.getCategoryId().equalsIgnoreCase(application.getCategoryId())) {

                        if ("A".equalsIgnoreCase(application.getResponseStatus())) {
                            applications.add(application);
                        }
                    }

                }

                if(applications.size() != 0){
                    message.setText("");
                } else {
                    message.setText("No application received!");
                }

                // Unlike the shortlisted list, this one is shown in the order the children were
                // read, with no reversal.
                ApplicationsAdapter adapter = new ApplicationsAdapter(applications,activity);
                recyclerView.setAdapter(adapter);
                // The shimmer is hidden after a successful read, and by onCancelled after a failed one.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                message.setText("Could not load the list!");
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // Position i indexes the list built by the last snapshot, which is the list the
                // adapter shows.
                ApplicationsModel application = applications.get(i);

                // The project type is matched against "Film", "Music" and "Script", ignoring case;
                // any other type does nothing on tap.
                if (application.getProjectType().equalsIgnoreCase("Film")) {

                    openFilmDetails(application.getProjectId(), application.getApplicationId());

                } else if (application.getProjectType().equalsIgnoreCase("Music")) {

                    openMusicDetails(application.getProjectId(), application.getApplicationId());

                } else if (application.getProjectType().equalsIgnoreCase("Script")) {

                    openScriptDetails(application.getProjectId(), application.getApplicationId());

                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // The listener is detached before super.onDestroy, using a new reference to the same path.
        if (applicationsListener != null) {
            FirebaseDatabase.getInstance().getReference("APPLICATIONS").removeEventListener(applicationsListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both handled items start another screen and then finish this one, so back does not
        // return here; any other item is passed to the superclass.
        switch(id) {
            case R.id.add:
                Intent intent = new Intent(this, CreateFestFormActivity.class);
                startActivity(intent);
                finish();

                return true;
            case R.id.home:
                Intent index = new Intent(this, IndexActivity.class);
                startActivity(index);
                finish();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the whole "PROJECT_SCRIPT" node and picks the child whose id equals projectId,
     * ignoring case; if more than one matches, the last one read is used. It then starts the
     * script details screen with the project, the application id and the festival, but not the
     * category filter.
     */
    private void openScriptDetails(final String projectId, final String applicationId) {
        final DatabaseReference myRef2 = FirebaseDatabase.getInstance().getReference("PROJECT_SCRIPT");

        // A single read is made, so each tap opens the details screen once.
        myRef2.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    MyProjectScriptModel model = postSnapshot.getValue(MyProjectScriptModel.class);
                    if (projectId.equalsIgnoreCase(model.getMyProjectScriptId())) {
                        myProjectScript = model;
                    }
                }
                Intent intent = new Intent(ListApplicationsPendingActivity.this, ViewDetailsResponseProjectScriptActivity.class);
                intent.putExtra("myProjectScriptModel", myProjectScript);
                intent.putExtra("applicationId", applicationId);
                intent.putExtra("festivalModel", festivalModel);
                startActivity(intent);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    /**
     * Works like openScriptDetails, but reads "PROJECT_FILM", matches on the film id and opens the
     * film details screen.
     */
    private void openFilmDetails(final String projectId, final String applicationId) {
        final DatabaseReference myRef2 = FirebaseDatabase.getInstance().getReference("PROJECT_FILM");

        myRef2.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    MyProjectFilmModel model = postSnapshot.getValue(MyProjectFilmModel.class);
                    if (projectId.equalsIgnoreCase(model.getMyProjectFilmId())) {
                        myProjectFilm = model;
                    }
                }
                Intent intent = new Intent(ListApplicationsPendingActivity.this, ViewDetailsResponseProjectFilmActivity.class);
                intent.putExtra("myProjectFilmModel", myProjectFilm);
                intent.putExtra("applicationId", applicationId);
                intent.putExtra("festivalModel", festivalModel);
                startActivity(intent);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    /**
     * Works like openScriptDetails, but reads "PROJECT_MUSIC", matches on the music id and opens
     * the music details screen.
     */
    private void openMusicDetails(final String projectId, final String applicationId) {
        final DatabaseReference myRef2 = FirebaseDatabase.getInstance().getReference("PROJECT_MUSIC");

        myRef2.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    MyProjectMusicModel model = postSnapshot.getValue(MyProjectMusicModel.class);
                    if (projectId.equalsIgnoreCase(model.getMyProjectMusicId())) {
                        myProjectMusic = model;
                    }
                }
                Intent intent = new Intent(ListApplicationsPendingActivity.this, ViewDetailsResponseProjectMusicActivity.class);
                intent.putExtra("myProjectMusicModel", myProjectMusic);
                intent.putExtra("applicationId", applicationId);
                intent.putExtra("festivalModel", festivalModel);
                startActivity(intent);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }
}
