/*
 * Lists the categories stored under FESTIVAL_CATEGORY that belong to the festival passed in by the
 * launching screen, and opens an edit screen for the tapped one. onCreate first reads the
 * "festivalModel" extra, then registers a live value listener. On each update, that listener
 * filters every category by festival id into the shared categories list and installs a new
 * CategoryListAdapter. Taps index that same filtered list. The options menu can start category
 * creation for this festival, and onDestroy detaches the listener and clears the field.
 */
package com.telnovo.yocinemate.organizerResponses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.telnovo.yocinemate.myproject.DisplayMyProjectFilmListActivity;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.organizerAccount.CategoryListAdapter;
import com.telnovo.yocinemate.organizerAccount.CreateCategoryFormActivity;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.organizerAccount.EditCategoryFormActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ResponseDisplayListFestCategoryActivity extends AppCompatActivity {

    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    /**
     * Set once in onCreate from the Intent and read both by the filter and by the add action in
     * the options menu.
     */
    FestivalModel festivalModel;
    private ShimmerFrameLayout shimmerContainer;
    private Activity activity;
    private ValueEventListener categoryListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_festival_main_activity);

        shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        // The launcher must supply a Parcelable under "festivalModel"; with no extras at all
        // getExtras() returns null and onCreate stops here. The festival id filter below depends
        // on this value.
        festivalModel = getIntent().getExtras().getParcelable("festivalModel");

        setTitle("Category List");
        activity = this;

        ButterKnife.bind(this);
        FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Final so the data listener and the click listener share this one list.
        final List<CategoryFilterModel> categories = new ArrayList<>();

        FirebaseDatabase.getInstance();


        // The whole FESTIVAL_CATEGORY node is downloaded and then filtered on the device; no query
        // narrows it by festival.
        categoryListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                categories.clear();
                CategoryFilterModel categoryFilterModel = null;
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    categoryFilterModel = postSnapshot.getValue(CategoryFilterModel.class);

                    // The match ignores letter case, so a category stored with "abc" is kept for
                    // festival "ABC". A category whose festival id is null fails the match,
                    // because equalsIgnoreCase(null) is false.
                    if (festivalModel.getFestivalId().equalsIgnoreCase(categoryFilterModel.getFestivalId())) {
                        categories.add(categoryFilterModel);
                    }
                }

                // Adapter and click handler share the filtered list, so positions count only
                // matches: with children belonging to festivals A, B, A and this festival A,
                // position 1 is the third child.
                CategoryListAdapter adapter = new CategoryListAdapter(categories, activity);
                recyclerView.setAdapter(adapter);

                shimmerContainer.hideShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Only logged under "dd"; the user sees no message, and rows from an earlier
                // update stay.
                Log.e("dd", "Failed to read user", error.toException());
                shimmerContainer.hideShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }
        });


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Position indexes the filtered list, not the raw snapshot.
                CategoryFilterModel categoryFilterModel = categories.get(position);

                Intent intent = new Intent(getApplicationContext(), EditCategoryFormActivity.class);
                // The full category is handed to the edit screen under the "categoryFilterModel"
                // key.
                intent.putExtra("categoryFilterModel", categoryFilterModel);
                startActivity(intent);

            }
        }));

    }


    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.one:
                    Intent intent1 = new Intent(getApplicationContext(), DisplayMyProjectFilmListActivity.class);
                    startActivity(intent1);
                    return true;
                case R.id.two:
                    Intent intent2 = new Intent(getApplicationContext(), CreateFestFormActivity.class);
                    startActivity(intent2);
                case R.id.three:
                    return true;
            }
            return false;
        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.add:
                // The current festival is forwarded so the new category can be tied to it.
                // finish() then removes this list from the back stack.
                Intent intent = new Intent(this, CreateCategoryFormActivity.class);
                intent.putExtra("festivalModel", festivalModel);
                startActivity(intent);
                finish();
                return true;
            case R.id.home:
                // Jumps to IndexActivity and closes this screen.
                startActivity(new Intent(this, IndexActivity.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (categoryListener != null) {
            FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").removeEventListener(categoryListener);
            // Nulled after removal so a second pass through this block does nothing.
            categoryListener = null;
        }
        super.onDestroy();
    }

}
