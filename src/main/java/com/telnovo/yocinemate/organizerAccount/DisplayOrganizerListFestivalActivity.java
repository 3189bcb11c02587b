/*
 * Shows the signed-in organizer's own festivals in a list that updates live while the screen
 * exists. onCreate sets up the toolbar, the floating button and a three-item bottom bar, binds the
 * RecyclerView through ButterKnife, then attaches a listener to the whole FESTIVAL_FORM node. Each
 * change rebuilds the shared festivals list, keeping records whose creator matches the user's
 * email, and installs a fresh adapter. Item taps index that same list by position. onDestroy
 * detaches the listener so updates stop reaching a finished activity.
 */
package com.telnovo.yocinemate.organizerAccount;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalAdapter;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestivalResponse.DisplayListFestivalResponseActivity;
import com.telnovo.yocinemate.organizerAccountFestResult.DisplayListOrganizerFestivalResultActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DisplayOrganizerListFestivalActivity extends AppCompatActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate through the companion binding class; it is null
     * before that call, so no RecyclerView setup may come earlier.
     */
    RecyclerView recyclerView;
    private Activity activity;
    /**
     * Kept so onDestroy can detach the exact listener instance that was registered on
     * FESTIVAL_FORM.
     */
    private ValueEventListener festivalListener;
    private FirebaseAuth auth;
    /**
     * Placeholder animation shown until the first read completes or fails; both database callbacks
     * hide it.
     */
    private ShimmerFrameLayout shimmerView;


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festival_main_activity);
        shimmerView = findViewById(R.id.shimmer_view_container);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        // Opens the festival creation form and finishes this screen, so pressing back from the
        // form does not return here.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),CreateFestFormActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Retitles and re-icons the menu's three generic items (one, two, three) for the
        // organizer's sections; navigationListener is already set here because field initializers
        // run before onCreate.
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        Menu menu = navigation.getMenu();
        MenuItem menuItem = menu.findItem(R.id.one);
        menuItem.setTitle("My Festival");
        menuItem.setIcon(R.drawable.icon_white_festival);
        menuItem = menu.findItem(R.id.two);
        menuItem.setTitle("Responses");
        menuItem.setIcon(R.drawable.icon_white_responses);
        menuItem = menu.findItem(R.id.three);
        menuItem.setTitle("Declare Result");
        menuItem.setIcon(R.drawable.icon_white_declare_winner);
        setTitle("My Festival List");
        // Starts blank; the database callbacks later set it to an empty-list notice, an error
        // notice, or blank again.
        final TextView message = findViewById(R.id.message123);
        message.setText("");

        activity = this;
        // Must run before recyclerView is used on the following lines, since this call is what
        // assigns it.
        ButterKnife.bind(this);
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Shared by the database callback, which refills it, and the click handler, which indexes
        // it; it is final so both anonymous classes can capture it.
        final List<FestivalModel> festivals = new ArrayList<>();

        FirebaseDatabase.getInstance();

        // Listens to every festival record rather than a query, so filtering by creator happens on
        // the device; the callback fires once with the current data and again after each change.
        festivalListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first so each snapshot replaces the list instead of appending copies of
                // records from earlier snapshots.
                festivals.clear();
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    DataSnapshot childDataSnapshot = iterator.next();
                    FestivalModel model = childDataSnapshot.getValue(FestivalModel.class);

                    // only festivals created by the signed-in organizer
                    if (auth.getCurrentUser().getEmail().equalsIgnoreCase(model.getCreatedBy())) {
                        festivals.add(model);
                    }
                }
                // The notice depends on the filtered count: zero matches shows "No festival
                // listed", and any match clears it.
                if(festivals.size()!=0){
                    message.setText("");
                }else{
                    message.setText("No festival listed");
                }
                // A new adapter is built on every change instead of notifying the old one; it
                // receives the same list object the click handler reads.
                FestivalAdapter adapter = new FestivalAdapter(festivals, activity);
                recyclerView.setAdapter(adapter);
                // The shimmer is hidden on success, and in onCancelled if the read is cancelled.
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Logs and shows a notice only; the list and adapter keep whatever the last
                // successful read left in them.
                Log.e("dd", "Failed to read user",
                        databaseError.toException());
                message.setText("Could not load the list!");
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }
        });

        // The tapped position indexes festivals directly, and the chosen model goes to the detail
        // screen as the "festivalModel" extra, which putExtra accepts only for a Parcelable or
        // Serializable value.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FestivalModel model = festivals.get(position);

                Intent intent = new Intent(getApplicationContext(), ViewOrganizerFilmFestivalActivity.class);
                intent.putExtra("festivalModel", model);
                startActivity(intent);
            }

        }));

    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that never reached registration; removing through a
        // new reference to the same path detaches the listener added earlier.
        if (festivalListener != null) {
            FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").removeEventListener(festivalListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // R.id.add goes to the creation form and R.id.home to IndexActivity; both finish this
        // screen.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.add) {
            Intent intent = new Intent(this, CreateFestFormActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else if (id == R.id.home) {
            Intent intent = new Intent(this, IndexActivity.class);
            startActivity(intent);
            finish();
            return true;
        }

        // Other items, including the up arrow, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }


    //click on bottom navigation view
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {

                // Each item starts its section's screen without finishing this one; item one
                // starts another copy of this activity on top of the current one. Returning true
                // lets the bar show the item as selected, and unknown ids return false.
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {

                    switch (item.getItemId()) {
                        case R.id.one:
                            Intent intent = new Intent(getApplicationContext(), DisplayOrganizerListFestivalActivity.class);
                            startActivity(intent);
                            return true;

                        case R.id.two:
                            intent = new Intent(getApplicationContext(), DisplayListFestivalResponseActivity.class);
                            startActivity(intent);
                            return true;

                        case R.id.three:
                            intent = new Intent(getApplicationContext(), DisplayListOrganizerFestivalResultActivity.class);
                            startActivity(intent);
                            return true;

                    }
                    return false;
                }
            };
}
