/*
 * Shows a festival's shortlisted entries grouped by category. onCreate takes a FestivalModel from
 * the extras and listens on FESTIVAL_CATEGORY, keeping only the categories that carry that
 * festival's id. Each category change passes the same list object to loadApplications. That method
 * listens on APPLICATIONS, groups the applications with response status "S" under their category
 * id in applicationsByCategory, and sets a new CategoryResultAdapter over the categories and the
 * map. onDestroy detaches both listeners.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.myproject.DisplayMyProjectFilmListActivity;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListCategoryResultActivity  extends AppCompatActivity {
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    private Activity activity;
    /**
     * Maps a category id to its "S" applications; rebuilt by the applications listener and handed
     * to each new CategoryResultAdapter.
     */
    HashMap<String, ArrayList<ApplicationsModel>> applicationsByCategory= new HashMap<String, ArrayList<ApplicationsModel>>();
    FestivalModel festivalModel;
    /**
     * Holds the current APPLICATIONS listener so that loadApplications can swap it and onDestroy
     * can remove it.
     */
    ValueEventListener applicationsListener;
    private ValueEventListener categoryListener;
    private ShimmerFrameLayout shimmerView;
    /**
     * Routes the toolbar's up arrow to back handling; returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festival_shortlisted_main_activity);

        shimmerView = findViewById(R.id.shimmer_view_container);


        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must run before getSupportActionBar below, which returns null until a toolbar is
        // installed as the action bar.
        setSupportActionBar(toolbar);

        TextView messageView=(TextView)findViewById(R.id.message123);
        messageView.setText("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences. Editor editor;

        editor= pref.edit();
        String memberType = pref.getString("memberShip", null); // getting String


        Bundle data = getIntent().getExtras();
        // The intent must carry a FestivalModel under this key; its id drives the category filter
        // below and must be non-null.
        festivalModel = (FestivalModel) data.getParcelable("festivalModel");

        setTitle("Shortlisted Entries");
        activity = this;

        // Fills recyclerView through ListCategoryResultActivity_ViewBinding, so it must come after
        // setContentView and before recyclerView is configured.
        ButterKnife.bind(this);

        FirebaseAuth auth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);


        // A single list shared by the category callback and, through loadApplications, by the
        // applications listener, which reads it by index each time it fires.
        List<CategoryFilterModel> categories = new ArrayList<>();

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // The category list is rebuilt on each change, and every change replaces the
        // APPLICATIONS listener through loadApplications.
        categoryListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Refilled in place; the festival id comparison ignores letter case, and a
                // category with a null festival id is simply skipped.
                categories.clear();
                for (DataSnapshot singleSnapshot : snapshot.getChildren()) {
                    CategoryFilterModel categoryFilterModel = singleSnapshot.getValue(CategoryFilterModel.class);
                    if(festivalModel.getFestivalId().equalsIgnoreCase(categoryFilterModel.getFestivalId())) {
                        categories.add(categoryFilterModel);
                    }
                }

                // Called even when no category matched; the new applications listener then sets an
                // adapter over empty inputs.
                loadApplications(categories);

                if(categories.size()!=0){
                    messageView.setText("");
                }else{
                    messageView.setText("No category listed!");
                }

            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                // Only logs, so after a failed category read the shimmer keeps running and no
                // message is shown.
                Log.e("dd", "Failed to read user", firebaseError.toException());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // categoryListener is assigned as soon as onCreate runs, but applicationsListener stays
        // null until the first category callback, which is why both are checked.
        if (categoryListener != null) {
            FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").removeEventListener(categoryListener);
        }
        if (applicationsListener != null) {
            FirebaseDatabase.getInstance().getReference("APPLICATIONS").removeEventListener(applicationsListener);
        }
        super.onDestroy();
    }

    /**
     * Inflates the shared home menu with its help item hidden; returning true makes the menu show.
     */
    @Override public boolean onCreateOptionsMenu(final Menu menu){
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }


    /**
     * Id one opens the project film list, two opens the festival creation form, and three is
     * accepted without action; any other id returns false, so that item is not shown as selected.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new  BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {


                    switch (item.getItemId()) {
                        case R.id.one:
                            Intent intent1 = new Intent(getApplicationContext(), DisplayMyProjectFilmListActivity.class);
                            startActivity(intent1);
                            break;
                        case R.id.two:
                            Intent intent2 = new Intent(getApplicationContext(), CreateFestFormActivity.class);
                            startActivity(intent2);
                            break;
                        case R.id.three:
                            break;
                        default:
                            return false;
                    }


                    return true;
                }
            };

    /**
     * The menu's home item opens IndexActivity and add opens the festival creation form, each
     * finishing this screen; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.home:
                Intent intent=new Intent(this,IndexActivity.class);
                startActivity(intent);
                finish();
                return true;
            case R.id.add:
                Intent intent1=new Intent(this,CreateFestFormActivity.class);
                startActivity(intent1);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Removes any earlier APPLICATIONS listener before adding the new one, so only one is
     * registered at a time and onDestroy has a single instance to remove.
     */
    private void loadApplications(List<CategoryFilterModel> categories){

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        if(applicationsListener!=null){
            FirebaseDatabase.getInstance().getReference("APPLICATIONS").removeEventListener(applicationsListener);
        }
        applicationsListener = FirebaseDatabase.getInstance().getReference("APPLICATIONS").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The map is cleared first, so a category that later loses all its applications
                // has no entry.
                applicationsByCategory.clear();
                // Every snapshot child is deserialized once per category: 3 categories and 50
                // applications mean 150 getValue calls on each callback.
                for (int i = 0; i < categories.size(); i++) {

                    ArrayList<ApplicationsModel> applications= new ArrayList<ApplicationsModel>();

                    for (DataSnapshot singleSnapshot : snapshot.getChildren()) {
                        ApplicationsModel applicationsModel = singleSnapshot.getValue(ApplicationsModel.class);
                        // Status S matches in any letter case and a null status is skipped; each
                        // category needs a non-null id for the comparison below.
                        if("S".equalsIgnoreCase(applicationsModel.getResponseStatus())){
                            if(categories.get(i).getCategoryId().equalsIgnoreCase(applicationsModel.getCategoryId())){
                                applications.add(applicationsModel);
                            }

                        }
                    }

                    // A category with no match gets no key, so looking it up in the map returns
                    // null rather than an empty list.
                    if(applications.size()>0){
                        applicationsByCategory.put(categories.get(i).getCategoryId(),applications);
                    }

                }

                // A new adapter is built on every callback rather than the old one being updated.
                CategoryResultAdapter categoryResultAdapter = new CategoryResultAdapter(categories, applicationsByCategory, activity);
                recyclerView.setAdapter(categoryResultAdapter);

                // The shimmer stops here once applications arrive, or in onCancelled if this read
                // is cancelled.
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                // A cancelled read stops the shimmer but leaves the list and the message as they
                // were.
                Log.e("dd", "Failed to read user", firebaseError.toException());
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }
        });
    }
}
