/*
 * Lists the festivals created by the signed-in user and lets the organizer tap one to open
 * ListCategoryOrganizerResultActivity for it. onCreate binds the views, then registers a live
 * Firebase listener on FESTIVAL_FORM that rebuilds festivalList and a new FestivalAdapter on every
 * change. The click handler reads the same festivalList by position, so rows and entries stay
 * aligned. onDestroy removes the listener. The bottom bar and the options menu move between
 * organizer screens.
 */
package com.telnovo.yocinemate.organizerAccountFestResult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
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
import com.telnovo.yocinemate.filmFestival.FestivalAdapter;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestivalResponse.DisplayListFestivalResponseActivity;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.organizerAccount.DisplayOrganizerListFestivalActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class DisplayListOrganizerFestivalResultActivity extends AppCompatActivity {
    private FirebaseAuth firebaseAuth;
    RecyclerView recyclerView;
    private Activity activity;
    private ShimmerFrameLayout shimmerViewContainer;
    private ValueEventListener festivalListener;

    /**
     * Handles the three bottom-bar tabs; returning true marks the tapped item as selected, and
     * false is returned for any id not handled here.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.one:
                    Intent intent1 = new Intent(getApplicationContext(), DisplayOrganizerListFestivalActivity.class);
                    startActivity(intent1);
                    return true;
                case R.id.two:
                    Intent intent2 = new Intent(getApplicationContext(), DisplayListFestivalResponseActivity.class);
                    startActivity(intent2);
                    return true;
                // The "Declare Result" tab starts a fresh instance of this same activity, since no
                // Intent flags are set.
                case R.id.three:
                    Intent intent = new Intent(getApplicationContext(), DisplayListOrganizerFestivalResultActivity.class);
                    startActivity(intent);
                    return true;
            }
            return false;
        }
    };

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festival_main_activity);
        shimmerViewContainer = findViewById(R.id.shimmer_view_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Back arrow drawable for the toolbar; pressing it reaches onSupportNavigateUp, which goes back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        // The titles and icons of the three tabs are set here in code, replacing whatever the menu
        // resource supplies.
        Menu menu = navigation.getMenu();
        MenuItem item = menu.findItem(R.id.one);
        item.setTitle("My Festival");
        item.setIcon(R.drawable.icon_white_festival);
        MenuItem item2 = menu.findItem(R.id.two);
        item2.setTitle("Responses");
        item2.setIcon(R.drawable.icon_white_responses);
        MenuItem item3 = menu.findItem(R.id.three);
        item3.setTitle("Declare Result");
        item3.setIcon(R.drawable.icon_white_declare_winner);
        setTitle("Declare");
        final TextView message = findViewById(R.id.message123);
        message.setText("");
        activity = this;
        // Must run before recyclerView is used below, because the field is assigned only by
        // DisplayListOrganizerFestivalResultActivity_ViewBinding; without this call the next line
        // would hit a null field.
        ButterKnife.bind(this);
        firebaseAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final List<FestivalModel> festivalList = new ArrayList<>();
        FirebaseDatabase firebaseDatabase=FirebaseDatabase.getInstance();
        // Only festivals created by the signed-in user are listed
        festivalListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The list is cleared and refilled in place on each change, so it is the same
                // object the click handler below reads, and stale entries from an earlier snapshot
                // are dropped.
                festivalList.clear();
                for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                    FestivalModel festivalModel = childSnapshot.getValue(FestivalModel.class);
                    // The user's email is the receiver, so a festival with a null createdBy simply
                    // fails to match; the comparison ignores case, so emails that differ only in
                    // letter case still match.
                    if (firebaseAuth.getCurrentUser().getEmail().equalsIgnoreCase(festivalModel.getCreatedBy())) {
                        festivalList.add(festivalModel);
                    }
                }
                // Zero matches, including an empty FESTIVAL_FORM node, shows "No festival listed!"
                // instead of the list.
                if (festivalList.size() != 0) {
                    message.setText("");
                } else {
                    message.setText("No festival listed!");
                }
                // A new adapter is built from festivalList on every snapshot rather than an
                // existing one being notified.
                FestivalAdapter festivalAdapter = new FestivalAdapter(festivalList, activity);
                recyclerView.setAdapter(festivalAdapter);
                // The shimmer stops after the first successful read; if the read is cancelled
                // it is stopped there and the message shows the error.
                shimmerViewContainer.stopShimmer();
                shimmerViewContainer.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                message.setText(databaseError.getMessage());
                shimmerViewContainer.stopShimmer();
                shimmerViewContainer.setVisibility(View.GONE);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from RecyclerItemClickListener and indexes festivalList, the
                // same list handed to the adapter, so the tapped row maps to its festival; that
                // model is passed on as the "festivalModel" extra.
                FestivalModel festivalModel = festivalList.get(position);
                Intent homeIntent = new Intent(getApplicationContext(), ListCategoryOrganizerResultActivity.class);
                homeIntent.putExtra("festivalModel", festivalModel);
                startActivity(homeIntent);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        if (festivalListener != null) {
            // The listener was stored when it was added, and removing it from the same
            // FESTIVAL_FORM reference stops further updates from reaching this finished activity;
            // the null check covers the case where it was never registered.
            FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").removeEventListener(festivalListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle menu
        int id = item.getItemId();
        switch (id) {
            // Both menu actions finish this screen after starting the next one, so back does not
            // return here.
            case R.id.add:
                startActivity(new Intent(this, CreateFestFormActivity.class));
                finish();
                return true;
            case R.id.home:
                startActivity(new Intent(this, IndexActivity.class));
                finish();
                return true;
        }
        // Any other item, including the toolbar's up arrow, falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
