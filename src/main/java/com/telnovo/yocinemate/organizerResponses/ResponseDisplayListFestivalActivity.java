/*
 * Shows the organizer's own festivals, meaning the entries under FESTIVAL_FORM whose createdBy
 * matches the signed-in user's email, and opens the category list for a tapped festival. onCreate
 * stores a FirebaseAuth instance and registers a live value listener. That listener rebuilds the
 * shared festivals list from each snapshot and installs a new FestivalAdapter. A tap passes the
 * chosen festival to ResponseDisplayListFestCategoryActivity under "festivalModel", the extra that
 * screen requires, and onDestroy detaches the listener.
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalAdapter;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ResponseDisplayListFestivalActivity extends AppCompatActivity {

    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerContainer;
    private Activity activity;
    private ValueEventListener festivalListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Read inside the data listener, so the current user is looked up again on every update, not
     * only once at creation.
     */
    private FirebaseAuth auth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_festival_main_activity);

        shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("My Festival List");
        activity = this;

        ButterKnife.bind(this);
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        final List<FestivalModel> festivals = new ArrayList<>();

        FirebaseDatabase.getInstance();

        // The entire node is read; filtering by owner happens on the device.
        festivalListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                festivals.clear();
                FestivalModel festivalModel = null;
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    festivalModel = postSnapshot.getValue(FestivalModel.class);
                    // Email comparison ignores letter case, so an address differing only in
                    // capitals still matches. A festival with a null createdBy never matches,
                    // since equalsIgnoreCase(null) is false.
                    if (auth.getCurrentUser().getEmail().equalsIgnoreCase(festivalModel.getCreatedBy())) {
                        festivals.add(festivalModel);
                    }
                }

                FestivalAdapter adapter = new FestivalAdapter(festivals, activity);
                recyclerView.setAdapter(adapter);

                // The success path hides the shimmer, and so does a cancelled read.
                shimmerContainer.hideShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
                shimmerContainer.hideShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }
        });


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Position indexes the filtered list, which is the list the adapter shows.
                FestivalModel festivalModel = festivals.get(position);
                Intent intent = new Intent(getApplicationContext(), ResponseDisplayListFestCategoryActivity.class);
                // The key must be "festivalModel", the one the category screen reads in its
                // onCreate.
                intent.putExtra("festivalModel", festivalModel);
                startActivity(intent);
            }
        }));

    }

    @Override
    protected void onDestroy() {
        if (festivalListener != null) {
            // Same reference path that the listener was registered on.
            FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").removeEventListener(festivalListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.home:
                // Opens IndexActivity and finishes this screen.
                startActivity(new Intent(this, IndexActivity.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
