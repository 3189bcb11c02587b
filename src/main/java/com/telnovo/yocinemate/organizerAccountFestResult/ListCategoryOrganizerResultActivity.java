/*
 * Lists the categories of the festival passed in the launching intent, together with each
 * category's applications whose response status is "S". onCreate binds the views, then attaches a
 * live listener on FESTIVAL_CATEGORY. Each change refills the shared categoryList, resets the
 * adapter and calls listApplicationsbyCat. That method swaps in a listener on APPLICATIONS, which
 * rebuilds applicationsByCategory and resets the adapter again. Tapping a row opens the category
 * detail screen, and onDestroy detaches both listeners.
 */
package com.telnovo.yocinemate.organizerAccountFestResult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.myproject.DisplayMyProjectFilmListActivity;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import debug.log.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public
class ListCategoryOrganizerResultActivity extends AppCompatActivity {
    /**
     * Assigned by the binding class when ButterKnife.bind runs in onCreate, so it is null before
     * that call; it needs package access for that class to set it.
     */
    RecyclerView recyclerView;

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act like the back button; returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }
    private Activity activity;
    CategoryFilterModel selectedCategory;
    FestivalModel festivalModel;
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.one:
                    Intent intent= new Intent(getApplicationContext(), DisplayMyProjectFilmListActivity.class);
                    startActivity(intent);
                    return true;
                case R.id.two:
                    Intent intent1= new Intent(getApplicationContext(), CreateFestFormActivity.class);
                    startActivity(intent1);
                    return true;
                case R.id.three:
                    // Item three is consumed without starting anything; any id not listed returns
                    // false.
                    return true;
            }
            return false;
        }

    };

    private ShimmerFrameLayout shimmerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_festival_main_activity);
        // The shimmer placeholder stays visible until the first category result or a read error
        // arrives.
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final TextView message =findViewById(R.id.message123);
        // Cleared so that no stale text shows while the categories load.
        message.setText("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        // The festival from the extras supplies the id that every category below is filtered
        // against.
        festivalModel = getIntent().getExtras().getParcelable("festivalModel");
        setTitle("My Categories");
        activity=this;
        // Must run before recyclerView is touched on the next lines, because this call is what
        // assigns that field.
        ButterKnife.bind(this);
        FirebaseAuth auth;
        auth=FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //for the festival category
        final List<CategoryFilterModel> categoryList=new ArrayList<>();
        FirebaseDatabase firebaseDatabase;
        firebaseDatabase=FirebaseDatabase.getInstance();
        // addValueEventListener delivers the current data once and again on every later change to
        // the whole FESTIVAL_CATEGORY node, which is filtered on the client; the listener is kept
        // so onDestroy can remove it.
        categoryListener = firebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                //clear categoryList
                categoryList.clear();
                //insert categories
                for (DataSnapshot value : dataSnapshot.getChildren()) {

                    CategoryFilterModel categoryFilterModel = value.getValue(CategoryFilterModel.class);
                    // Ids are compared ignoring case, so a category with "fest1" matches a
                    // festival with "FEST1".
                    if (festivalModel.getFestivalId().equalsIgnoreCase(categoryFilterModel.getFestivalId())) {
                        categoryList.add(categoryFilterModel);
                    }
                }
                if (categoryList.size() != 0) {
                    message.setText("");
                } else {
                    message.setText("No category listed!");
                }
                // Built from the shared map, which may still hold groups from an earlier
                // applications read until the applications callback installs its own adapter.
                CategoryOrganizerResultAdapter adapter = new CategoryOrganizerResultAdapter(categoryList,applicationsByCategory,activity);
                recyclerView.setAdapter(adapter);

                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);

                // Applications are fetched only after categories are known, because grouping needs
                // the category ids; each category update replaces the applications listener.
                listApplicationsbyCat(categoryList);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On failure the list keeps whatever it last showed, and only the message and
                // shimmer change.
                Log.e("dd", "Failed to read user", databaseError.toException());
                message.setText("Could not load the list!");
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is used directly as an index into categoryList.
                selectedCategory=categoryList.get(position);
                Intent intent = new Intent(getApplicationContext(), ViewFestOrganizerCategoryActivity.class);
                intent.putExtra("categoryFilterModel", selectedCategory);
                intent.putExtra("festivalModel", festivalModel);
                // DebugLog.log takes a format string followed by its arguments.
                DebugLog.log("festivalModel%S",festivalModel);
                startActivity(intent);
            }
        }));

    }
    @Override
    protected void onDestroy() {
        // Each listener is removed only if it was set; applicationsListener stays null until the
        // first category result arrives.
        if (categoryListener != null) {
            FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").removeEventListener(categoryListener);
        }
        if (applicationsListener != null) {
            FirebaseDatabase.getInstance().getReference("APPLICATIONS").removeEventListener(applicationsListener);
        }
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home, menu);

        return true;

    }

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The creation form replaces this screen, so pressing back from it does not return
            // here.
            case R.id.add:
                startActivity(new Intent(this, CreateFestFormActivity.class));
                this.finish();
                return true;
            // This is the app's own home item, not the toolbar up arrow, which onSupportNavigateUp
            // handles.
            case R.id.home:
                startActivity(new Intent(this, IndexActivity.class));
                this.finish();
                return true;


            default:
                // Any other item falls through to the default handling.
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Maps a category id to its applications with status "S"; it is shared by both listeners and
     * handed to every adapter built here.
     */
    HashMap<String, ArrayList<ApplicationsModel>> applicationsByCategory = new HashMap<>();
    private ValueEventListener categoryListener;
    private ValueEventListener applicationsListener;

    /**
     * Rebuilds the category-to-applications grouping each time APPLICATIONS changes, using the
     * category list it was last called with.
     */
    private void listApplicationsbyCat(final List<CategoryFilterModel> categoryFilterModels) {

        FirebaseDatabase  firebaseDatabase;
        firebaseDatabase = FirebaseDatabase.getInstance();
        // Dropping the previous listener first keeps exactly one APPLICATIONS listener, even
        // though every category update calls this method again.
        if (applicationsListener != null) {
            firebaseDatabase.getReference("APPLICATIONS").removeEventListener(applicationsListener);
        }
        applicationsListener = firebaseDatabase.getInstance().getReference("APPLICATIONS").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The whole snapshot is scanned once per category, so the cost is categories times
                // applications; for example, 3 categories and 10 applications give 30 checks.
                for (int i=0;i<categoryFilterModels.size();i++){
                    ArrayList<ApplicationsModel> applicationsModels = new ArrayList<>();
                    for (DataSnapshot value : dataSnapshot.getChildren()) {
                        ApplicationsModel applicationsModel = value.getValue(ApplicationsModel.class);
                        // Only applications whose response status is "S", ignoring case, are
                        // counted; the constant comes first so a null status simply fails the
                        // test.
                        if ("S".equalsIgnoreCase(applicationsModel.getResponseStatus())) {
                            // Category ids are matched ignoring case, as with the festival ids
                            // above.
                            if (categoryFilterModels.get(i).getCategoryId().equalsIgnoreCase(applicationsModel.getCategoryId())) {
                                applicationsModels.add(applicationsModel);
                                System.out.println("applicationsModels.add(value)" + applicationsModels);
                            }
                        }
                    }
                    if (applicationsModels.size() >0) {
                        System.out.println("categoryFilterModels.get(i).getCategoryId()" + categoryFilterModels.get(i).getCategoryId());
                        System.out.println("applicationsModelsapplicationsModels" + applicationsModels.size());
                        System.out.println("applicationsModelsapplicationsModels" + applicationsModels);
                        // Entries are overwritten per category id, and removed when a category
                        // has no matching applications left.
                        applicationsByCategory.put(categoryFilterModels.get(i).getCategoryId(), applicationsModels);
                    } else {
                        applicationsByCategory.remove(categoryFilterModels.get(i).getCategoryId());
                    }
                }
                System.out.println("catRescatRescatRescatRescatRescatRescatRes" + applicationsByCategory);
                // A fresh adapter receives the same category list and the updated map, which
                // refreshes the rows.
                CategoryOrganizerResultAdapter adapter = new CategoryOrganizerResultAdapter(categoryFilterModels,applicationsByCategory,activity);
                recyclerView.setAdapter(adapter);

            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On failure the map and the current adapter stay as they were.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        return ;
    }

}
