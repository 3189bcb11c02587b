/*
 * Shows the media responses whose status is "R", read from the MEDIA_RESPONSE node of the Firebase
 * Realtime Database, and opens the linked portfolio when a row is tapped. onCreate sets up the
 * toolbar and binds recyclerView through ButterKnife. It then registers a listener whose
 * onDataChange refills the shared responses list, sets a new MediaResponseAdapter and hides the
 * shimmer placeholder. The click handler reads responses by row position and passes the row to
 * openPortfolio. openPortfolio scans PORTFOLIO for the matching id and starts
 * ViewResponsePortfolioDetailsActivity with that entry.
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

public class ListResponseEntryRejectedActivity extends AppCompatActivity {

    /**
     * Filled only by the MEDIA_RESPONSE listener and read by the click handler. It is final, so
     * every adapter and the click handler share one list that each data delivery clears and
     * refills.
     */
    final List<MediaResponseModel> responses = new ArrayList<>();
    /**
     * Package-private so the ButterKnife binding class can assign it. It stays null until
     * ButterKnife.bind runs in onCreate.
     */
    RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerLayout;
    private Activity activity;
    private ValueEventListener responsesListener;

    public ListResponseEntryRejectedActivity() {
        // Bottom navigation listener; it is never attached to a view
        new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Item one opens the project film list and returns true. Item two starts the
                // festival form and then runs on into the three case, which also returns true. Any
                // other id returns false.
                switch (item.getItemId()) {
                    case R.id.one:
                        Intent intentMedia = new Intent(getApplicationContext(), DisplayMyProjectFilmListActivity.class);
                        startActivity(intentMedia);
                        return true;
                    case R.id.two:
                        Intent intentfest = new Intent(getApplicationContext(), CreateFestFormActivity.class);
                        startActivity(intentfest);
                    case R.id.three:
                        return true;

                }
                return false;
            }
        };
    }

    /**
     * The toolbar's up arrow acts like the back button and always reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This layout must contain shimmer_view_container, toolbar, message123 and
        // note_recycler_view, because each is looked up by id below and dereferenced directly.
        setContentView(R.layout.my_account_festival_main_activity);

        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // This must come first so that getSupportActionBar on the next lines returns the action
        // bar backed by this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        Bundle bundle = getIntent().getExtras();
        final MediaModel mediaModel = bundle.getParcelable("mediaModel");

        TextView message = (TextView) findViewById(R.id.message123);
        // Left blank while the data loads. The listener below sets the final text.
        message.setText("");

        setTitle("Rejected");

        // Kept in a field so the anonymous listeners can hand an Activity to the layout manager
        // and the adapter. Inside those listeners, this would refer to the listener itself.
        activity = this;


        // This must run before recyclerView is used on the next lines, because bind is what
        // assigns that field. Moving it later would make setHasFixedSize throw a
        // NullPointerException.
        ButterKnife.bind(this);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));


        final FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        // Reads the whole MEDIA_RESPONSE node and filters it on the device. Every child is
        // deserialized into a MediaResponseModel.
        responsesListener = mFirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first means a repeated delivery replaces the rows instead of appending
                // duplicates of rows already listed.
                responses.clear();

                for (DataSnapshot dsp : dataSnapshot.getChildren()) {
                    MediaResponseModel response = dsp.getValue(MediaResponseModel.class);

                    // Putting the constant first means a response with a null status is skipped
                    // rather than throwing, and the comparisons ignore case. Example: children
                    // (R, m1), (A, m1), (r, m1) and (R, m2) for requirement m1 give a two-item list.
                    if ("R".equalsIgnoreCase(response.getResponseStatus()) && mediaModel.getMediaId().equalsIgnoreCase(response.getMediaId())) {
                        responses.add(response);
                    }
                }


                // An empty result shows the notice instead of a blank screen. A non-empty result
                // clears the notice.
                if (responses.size() != 0) {
                    message.setText("");
                } else {
                    message.setText("No rejected application!");
                }
                // A fresh adapter is built on every delivery, but it wraps the same responses list
                // object.
                MediaResponseAdapter responseAdapter = new MediaResponseAdapter(responses, activity);

                recyclerView.setAdapter(responseAdapter);
                // The placeholder is removed on this path, and by onCancelled if the read is
                // cancelled.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Logs the error, keeps the list and hides the placeholder.
                Log.e("dd", "Failed to read user", databaseError.toException());
                message.setText("Could not load the list!");
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });


        // Tapping a response opens the portfolio it refers to
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position indexes responses directly, which holds because the adapter renders
                // that same list in the same order.
                MediaResponseModel mediaResponse = responses.get(position);

                openPortfolio(mediaResponse);
            }
        }));

    }

    @Override
    protected void onDestroy() {
        FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE").removeEventListener(responsesListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the shared home menu. Its home and add entries are handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both handled items start another activity and then finish this one, so pressing back
        // there does not return to this list. Any other id goes to the superclass.
        switch (item.getItemId()) {

            case R.id.home:
                Intent home = new Intent(this, IndexActivity.class);
                startActivity(home);
                finish();
                return true;
            case R.id.add:
                Intent add = new Intent(this, CreateFestFormActivity.class);
                startActivity(add);
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Finds the portfolio for a response by reading all of PORTFOLIO and comparing the response's
     * getMediaPortfolioId with each entry's getPortfolioId.
     */
    private void openPortfolio(final MediaResponseModel mediaResponse) {

        final FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        mFirebaseDatabase.getInstance().getReference("PORTFOLIO").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot dsp : dataSnapshot.getChildren()) {

                    PortfolioModel portfolio = dsp.getValue(PortfolioModel.class);

                    // The comparison ignores case, so the ids "Ab1" and "AB1" count as the same
                    // portfolio.
                    if (mediaResponse.getMediaPortfolioId().equalsIgnoreCase(portfolio.getPortfolioId())) {

                        Intent detailsIntent = new Intent(getApplicationContext(), ViewResponsePortfolioDetailsActivity.class);
                        // putExtra sends the whole PortfolioModel, which only compiles if it is
                        // Parcelable or Serializable. The response id travels alongside it under
                        // "responseId".
                        detailsIntent.putExtra("portfolioModel", portfolio);
                        detailsIntent.putExtra("responseId", mediaResponse.getMediaResponseId());
                        detailsIntent.putExtra("mediaModel", (MediaModel) getIntent().getParcelableExtra("mediaModel"));

                        startActivity(detailsIntent);


                        // Finishing right after the start closes this list, so pressing back on
                        // the details screen does not land here.
                        finish();

                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failure only logs, and no details screen is opened.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }

}
