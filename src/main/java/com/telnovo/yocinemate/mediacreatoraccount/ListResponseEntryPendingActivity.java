/*
 * Standalone screen listing only the pending responses to one media requirement passed in as the
 * "mediaModel" extra. onCreate registers a ValueEventListener on "MEDIA_RESPONSE" that keeps
 * entries whose status is "P" and whose mediaId matches. The matches are shown through
 * MediaResponseAdapter in a list the click listener shares. A tap looks up the response's
 * portfolio under "PORTFOLIO", opens its details and finishes this activity. The options menu
 * offers home and add actions that also finish this screen.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.artistcornerportfolio.PortfolioModel;
import com.telnovo.yocinemate.mediaproject.MediaModel;
import com.telnovo.yocinemate.myproject.DisplayMyProjectFilmListActivity;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ListResponseEntryPendingActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before the data listener is registered, because the listener compares
     * every response against its mediaId.
     */
    MediaModel mediaModel;
    RecyclerView recyclerView;
    private Activity activity;
    private ShimmerFrameLayout shimmerView;

    /**
     * Shared between the data listener and the click listener so that a tapped position indexes
     * the row the adapter shows.
     */
    final List<MediaResponseModel> pendingResponses = new ArrayList<>();

    private ValueEventListener responseListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_festival_main_activity);
        shimmerView = findViewById(R.id.shimmer_view_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        // Requires the launching intent to carry a Parcelable under "mediaModel".
        mediaModel = getIntent().getExtras().getParcelable("mediaModel");

        TextView messageView = (TextView) findViewById(R.id.message123);
        messageView.setText("");

        setTitle("Response List");
        activity = this;
        // Assigns recyclerView through ListResponseEntryPendingActivity_ViewBinding, so it has to
        // run before recyclerView is configured below.
        ButterKnife.bind(this);
        FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);

        FirebaseDatabase.getInstance();
        FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE").addValueEventListener(responseListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first keeps a repeated onDataChange from appending duplicates.
                pendingResponses.clear();
                for (DataSnapshot eventSnapshot : dataSnapshot.getChildren()) {
                    MediaResponseModel mediaResponseModel = eventSnapshot.getValue(MediaResponseModel.class);
                    // Both checks must pass and both ignore case. A response with status "p" for
                    // mediaId "m1" is kept for requirement "M1"; one with any other status is
                    // dropped.
                    if ("P".equalsIgnoreCase(mediaResponseModel.getResponseStatus()))
                    {
                        if (mediaModel.getMediaId().equalsIgnoreCase(mediaResponseModel.getMediaId())) {
                            pendingResponses.add(mediaResponseModel);
                        }
                    }
                }
                // The message reflects only pending matches, so a requirement with responses that
                // are all shortlisted or rejected still shows "No pending application!".
                if (pendingResponses.size() != 0) {
                    messageView.setText("");
                } else {
                    messageView.setText("No pending application!");
                }
                MediaResponseAdapter adapter = new MediaResponseAdapter(pendingResponses, activity);
                recyclerView.setAdapter(adapter);
                // The placeholder is hidden after a successful read; onCancelled hides it too.
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                messageView.setText("Could not load the list!");
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        MediaResponseModel mediaResponseModelItemModel = pendingResponses.get(position);
                        openPortfolioDetails(mediaResponseModelItemModel);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE").removeEventListener(responseListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Unlike the other screens, the help item of the shared menu is left visible here.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Both handled items finish this activity after starting the target screen.
        if (id == R.id.home) {
            Intent intent = new Intent(this, IndexActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else if (id == R.id.add) {
            Intent intent = new Intent(this, CreateFestFormActivity.class);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public ListResponseEntryPendingActivity() {
        // This listener is created but never attached to a view.
        new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.one:
                        Intent intent = new Intent(getApplicationContext(), DisplayMyProjectFilmListActivity.class);
                        startActivity(intent);
                        return true;
                    case R.id.two:
                        Intent intent1 = new Intent(getApplicationContext(), CreateFestFormActivity.class);
                        startActivity(intent1);
                        return true;
                    case R.id.three:
                        return true;
                }
                return false;
            }
        };
    }

    /**
     * Scans all portfolios and matches the response's portfolio id ignoring case. It also passes
     * the mediaModel extra, like the fragment version. It finishes this activity, so going back
     * from the details screen skips this list.
     */
    private void openPortfolioDetails(MediaResponseModel mediaResponseModel) {
        FirebaseDatabase.getInstance();
        FirebaseDatabase.getInstance().getReference("PORTFOLIO").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot eventSnapshot : dataSnapshot.getChildren()) {
                    PortfolioModel model = eventSnapshot.getValue(PortfolioModel.class);
                    if (mediaResponseModel.getMediaPortfolioId().equalsIgnoreCase(model.getPortfolioId())) {
                        Intent intent = new Intent(getApplicationContext(), ViewResponsePortfolioDetailsActivity.class);
                        intent.putExtra("portfolioModel", model);
                        intent.putExtra("responseId", mediaResponseModel.getMediaResponseId());
                        intent.putExtra("mediaModel", mediaModel);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }
}
