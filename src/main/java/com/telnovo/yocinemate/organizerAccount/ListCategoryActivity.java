/*
 * Shows, as a list, the categories that belong to one festival, which arrives in the launching
 * intent under festivalModel. onCreate binds the views and then registers a database listener on
 * FESTIVAL_CATEGORY and a tap listener on the list. Both share the categoryFilters field: the data
 * callback rebuilds it and the tap handler reads it by position. When no category matches, the
 * screen hands off to CreateCategoryFormActivity and closes itself. The floating button does the
 * same on demand, and a tapped category opens EditCategoryFormActivity.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ListCategoryActivity extends AppCompatActivity {
    /**
     * Assigned by ListCategoryActivity_ViewBinding during ButterKnife.bind, so it stays null until
     * onCreate reaches that call.
     */
    RecyclerView recyclerView;
    FestivalModel festivalModel;
    /**
     * Holds the current festival's categories in the order the snapshot yields them; row positions
     * in the list map one to one onto these indices.
     */
    List<CategoryFilterModel> categoryFilters = new ArrayList<>();
    private Activity activity;
    private ShimmerFrameLayout shimmerLayout;
    private DatabaseReference categoryRef;
    private ValueEventListener categoryListener;


    // toolbar up arrow behaves like the back button
    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_festival_catagory_activity);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // action bar back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        // The intent extras must hold a FestivalModel under festivalModel; its festival id is the
        // filter key for the categories read below.
        festivalModel = getIntent().getExtras().getParcelable("festivalModel");
        TextView text = findViewById(R.id.message123);
        text.setText("");
        setTitle("Category List");

        activity = this;
        // Must run after setContentView so note_recycler_view can be found; the recyclerView calls
        // that follow depend on the field being set here.
        ButterKnife.bind(this);
        FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final FirebaseDatabase database = FirebaseDatabase.getInstance();
        /// floating button for category form
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the same festival on so the form knows which festival the new category
                // belongs to, then finishes this screen instead of leaving it under the form.
                Intent intent = new Intent(getApplicationContext(), CreateCategoryFormActivity.class);
                intent.putExtra("festivalModel", festivalModel);
                startActivity(intent);
                finish();

            }
        });

////firebase
        categoryRef = database.getReference("FESTIVAL_CATEGORY");
        categoryListener = categoryRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Cleared first so each callback rebuilds the list from its own snapshot instead
                // of appending to earlier results.
                categoryFilters.clear();

                for (DataSnapshot userSnapshot : snapshot.getChildren()) {

                    CategoryFilterModel category = userSnapshot.getValue(CategoryFilterModel.class);

                    // Keeps a category only when its festival id equals the current festival's,
                    // ignoring case; for example Fest01 matches FEST01, but Fest02 does not.
                    if (festivalModel.getFestivalId().equalsIgnoreCase(category.getFestivalId())) {
                        categoryFilters.add(category);
                    }


                }

                // An empty result sends the organizer straight to CreateCategoryFormActivity with
                // the same festival and finishes this activity, so a festival with no categories
                // leads to the create form rather than to a list.
                if (categoryFilters.size() != 0) {
                    text.setText("");
                } else {
                    text.setText("Create category!");
                    Intent intent = new Intent(getApplicationContext(), CreateCategoryFormActivity.class);
                    intent.putExtra("festivalModel", festivalModel);
                    startActivity(intent);
                    finish();
                }


                // A fresh adapter is built over the shared list on every callback and replaces the
                // previous one, and then the shimmer container is hidden.
                CategoryListAdapter categoryListAdapter = new CategoryListAdapter(categoryFilters, activity);

                recyclerView.setAdapter(categoryListAdapter);

                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });


        ///...clicking a category
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position indexes the same categoryFilters list the adapter was built on, so
                // row order and list order stay aligned.
                CategoryFilterModel categoryFilterModel = categoryFilters.get(position);

                System.out.println("categoryFilterModelcategoryFilterModel" + categoryFilterModel);

                Intent i = new Intent(getApplicationContext(), EditCategoryFormActivity.class);
                i.putExtra("categoryFilterModel", categoryFilterModel);
                startActivity(i);

            }
        }));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home_only, menu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only the home item is handled here: it opens IndexActivity and finishes this screen, and
        // any other item goes to the superclass.
        int id = item.getItemId();

        switch (id) {
            case R.id.home:
                Intent i = new Intent(this, IndexActivity.class);
                startActivity(i);
                finish();

                return true;

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (categoryRef != null && categoryListener != null) {
            categoryRef.removeEventListener(categoryListener);
        }
        super.onDestroy();
    }

}
