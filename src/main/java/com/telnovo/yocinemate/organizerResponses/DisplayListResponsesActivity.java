/*
 * Displays every record under the FESTIVAL_FORM database node as a list and opens a detail screen
 * for the tapped festival. onCreate sets up the toolbar and binds the RecyclerView through
 * ButterKnife. It then relabels the bottom navigation items and registers a live value listener.
 * Each database update rebuilds the shared festivals list and installs a fresh FestivalAdapter
 * over it. The click listener reads that same list by position, so the list is the state that ties
 * database callbacks to taps, and onDestroy detaches the listener.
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
import android.widget.Toast;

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
import com.telnovo.yocinemate.filmFestival.FestivalAdapter;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestival.ViewFilmFestivalActivity;
import com.telnovo.yocinemate.myproject.DisplayMyProjectFilmListActivity;
import com.telnovo.yocinemate.organizerAccount.DisplayMainActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class DisplayListResponsesActivity extends AppCompatActivity {

    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerContainer;
    private Activity activity;
    /**
     * Kept so onDestroy can pass the same instance to removeEventListener; addValueEventListener
     * returns the listener it was given.
     */
    private ValueEventListener festivalListener;

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow acts like Back and returns to whatever screen is below on the stack, not to
        // a fixed parent.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festival_main_activity);

        shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Festival List");
        activity = this;

        // Must run after setContentView so the bound view exists; recyclerView is null until this
        // call, which is why the setHasFixedSize call comes after it.
        ButterKnife.bind(this);
        FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Final local so both anonymous listeners capture this one list; it lives on through them
        // after onCreate returns.
        final List<FestivalModel> festivals = new ArrayList<>();

        FirebaseDatabase.getInstance();

        BottomNavigationView navigation = findViewById(R.id.navigation);
        // navigationListener is a field initialiser, which runs before onCreate, so it is already
        // non-null here.
        navigation.setOnNavigationItemSelectedListener(navigationListener);

        Menu menu = navigation.getMenu();

        // Titles and icons for ids one, two and three are set in code, replacing whatever the
        // navigation menu resource supplied.
        MenuItem menuItem1 = menu.findItem(R.id.one);
        menuItem1.setTitle("Submitter Projects");
        menuItem1.setIcon(R.drawable.icon_white_project_bag);


        MenuItem menuItem2 = menu.findItem(R.id.two);
        menuItem2.setTitle("Help");
        menuItem2.setIcon(R.drawable.icon_white_help);

        MenuItem menuItem3 = menu.findItem(R.id.three);
        menuItem3.setTitle("Organizer Account");
        menuItem3.setIcon(R.drawable.icon_white_winner);


        // A value listener fires once with the current data and again on every change under the
        // node, so the list can be rebuilt many times while the screen is open.
        festivalListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first so each snapshot replaces the previous contents instead of adding
                // to them: three festivals followed by an update holding four yields four rows,
                // not seven.
                festivals.clear();
                FestivalModel festivalModel = null;
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    festivalModel = postSnapshot.getValue(FestivalModel.class);
                    festivals.add(festivalModel);
                }

                // A new adapter is created on every update. It holds the same list instance that
                // the click handler indexes, so rows and positions stay aligned.
                FestivalAdapter adapter = new FestivalAdapter(festivals, activity);
                recyclerView.setAdapter(adapter);

                // The shimmer is hidden once data arrives; a read failure hides it as well.
                shimmerContainer.hideShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Logs under the tag "dd". The adapter is not touched here, so rows from an
                // earlier successful update stay on screen.
                Log.e("dd", "Failed to read user", error.toException());
                shimmerContainer.hideShimmer();
                shimmerContainer.setVisibility(View.GONE);
                Toast.makeText(activity, "Failed to load festivals", Toast.LENGTH_SHORT).show();
            }
        });


        // Taps are detected by a touch listener on the RecyclerView rather than inside the
        // adapter, and the listener is given the application context.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Position comes from the touch listener and indexes festivals directly; it assumes festivals
                // still match what the adapter shows.
                FestivalModel festivalModel = festivals.get(position);
                Intent intent = new Intent(getApplicationContext(), ViewFilmFestivalActivity.class);
                // The model travels as an Intent extra under the "festivalModel" key, which
                // requires the type to be Parcelable or Serializable.
                intent.putExtra("festivalModel", festivalModel);
                startActivity(intent);


            }
        }));

    }

    @Override
    protected void onDestroy() {
        if (festivalListener != null) {
            // Removal must use the same FESTIVAL_FORM reference the listener was added to.
            FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").removeEventListener(festivalListener);
        }
        super.onDestroy();
    }


    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        // One Intent field shared by every selection and overwritten each time.
        Intent intent;

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the item as selected; ids not matched by this switch return
            // false and leave the selection unchanged.
            switch (item.getItemId()) {
                case R.id.one:

                    intent = new Intent(getApplicationContext(), DisplayMyProjectFilmListActivity.class);
                    startActivity(intent);
                    return true;
                case R.id.two:

                case R.id.three:
                    intent = new Intent(getApplicationContext(), DisplayMainActivity.class);
                    startActivity(intent);
                    return true;
            }
            return false;
        }

    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates the home menu; onOptionsItemSelected below acts only on its home id and passes
        // everything else to super.
        menuInflater.inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.home:
                // Opens IndexActivity and finishes this screen, so Back from there does not come
                // back here.
                startActivity(new Intent(this, IndexActivity.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
