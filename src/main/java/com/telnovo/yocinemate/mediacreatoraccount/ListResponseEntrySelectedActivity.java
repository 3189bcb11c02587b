/*
 * Lists the media responses whose status is "A" under the title "Shortlisted", reading them from
 * the MEDIA_RESPONSE node of the Firebase Realtime Database. onCreate prepares the toolbar and
 * binds recyclerView with ButterKnife. It then registers a listener that rebuilds the shared
 * responses list, sets a new MediaResponseAdapter and removes the shimmer placeholder on every
 * data delivery. A tapped row is looked up in responses by position and passed to openPortfolio.
 * openPortfolio searches PORTFOLIO for the matching id and starts
 * ViewResponsePortfolioDetailsActivity.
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

public class ListResponseEntrySelectedActivity extends AppCompatActivity {

    /**
     * Written only by the MEDIA_RESPONSE listener and read by the click handler. Being final keeps
     * the adapters and the click handler on a single list that each delivery empties and refills.
     */
    final List<MediaResponseModel> responses = new ArrayList<>();
    /**
     * Assigned by the ButterKnife binding class, so it must not be private. It is null until bind
     * runs.
     */
    RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerLayout;
    private Activity activity;
    private ValueEventListener responsesListener;

    public ListResponseEntrySelectedActivity() {
        // Bottom navigation listener; it is never attached to a view
        new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Item one opens the project film list and returns true. Item two starts the
                // festival form and then continues into the three case, which returns true.
                // Unknown ids return false.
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
     * The up arrow behaves like back, and the event is always reported as handled.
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
        // The layout must provide shimmer_view_container, toolbar, message123 and
        // note_recycler_view, since each is fetched by id here and dereferenced directly.
        setContentView(R.layout.my_account_festival_main_activity);

        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // This comes before getSupportActionBar so that the calls on the next lines act on this
        // toolbar's action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        Bundle bundle = getIntent().getExtras();
        final MediaModel mediaModel = bundle.getParcelable("mediaModel");

        TextView message = (TextView) findViewById(R.id.message123);
        // Kept blank until the listener decides which text to show.
        message.setText("");

        setTitle("Shortlisted");

        // Stored so the anonymous listeners can pass an Activity to the layout manager and the
        // adapter.
        activity = this;


        // bind assigns recyclerView, so it has to precede the setHasFixedSize call below, or that
        // call throws a NullPointerException.
        ButterKnife.bind(this);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));


        final FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        // Fetches the entire MEDIA_RESPONSE node and filters it locally, deserializing each child
        // into a MediaResponseModel.
        responsesListener = mFirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Without this clear, a second delivery would append duplicates of the rows
                // already shown.
                responses.clear();

                for (DataSnapshot dsp : dataSnapshot.getChildren()) {
                    MediaResponseModel response = dsp.getValue(MediaResponseModel.class);

                    // With the constant first, a null status is skipped instead of throwing, and
                    // case is ignored. Example: (A, m1), (a, m1), (P, m1) and (A, m2) for
                    // requirement m1 give a two-item list.
                    if ("A".equalsIgnoreCase(response.getResponseStatus()) && mediaModel.getMediaId().equalsIgnoreCase(response.getMediaId())) {
                        responses.add(response);
                    }
                }


                // An empty list shows the notice. Otherwise the message is cleared.
                if (responses.size() != 0) {
                    message.setText("");
                } else {
                    message.setText("No application received!");
                }
                // Each delivery builds a new adapter over the same responses list.
                MediaResponseAdapter responseAdapter = new MediaResponseAdapter(responses, activity);

                recyclerView.setAdapter(responseAdapter);
                // The placeholder is hidden on a successful read, and by onCancelled on a cancelled
                // one.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Logs the failure, keeps the list and hides the placeholder.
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

                // Indexing by position works because the adapter shows this same list in order.
                MediaResponseModel mediaResponse = responses.get(position);

                openPortfolio(mediaResponse);
            }
        }));

    }

    @Override
    protected void onDestroy() {
        if (responsesListener != null) {
            FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE").removeEventListener(responsesListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared home menu, whose home and add items onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // home and add each start another activity and finish this one, so back does not return to
        // this list. Other ids fall through to the superclass.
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
     * Resolves a response to its portfolio by scanning all of PORTFOLIO and matching ids
     * case-insensitively.
     */
    private void openPortfolio(final MediaResponseModel mediaResponse) {

        final FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        mFirebaseDatabase.getInstance().getReference("PORTFOLIO").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot dsp : dataSnapshot.getChildren()) {

                    PortfolioModel portfolio = dsp.getValue(PortfolioModel.class);

                    // The match ignores case, so "x7" and "X7" select the same portfolio.
                    if (mediaResponse.getMediaPortfolioId().equalsIgnoreCase(portfolio.getPortfolioId())) {

                        Intent detailsIntent = new Intent(getApplicationContext(), ViewResponsePortfolioDetailsActivity.class);
                        // The portfolio object itself travels as an extra, so putExtra needs it to
                        // be Parcelable or Serializable. The response id is sent under
                        // "responseId".
                        detailsIntent.putExtra("portfolioModel", portfolio);
                        detailsIntent.putExtra("responseId", mediaResponse.getMediaResponseId());
                        detailsIntent.putExtra("mediaModel", (MediaModel) getIntent().getParcelableExtra("mediaModel"));

                        startActivity(detailsIntent);


                        // Closes this list once the details screen is started, so back from the
                        // details screen does not come here.
                        finish();

                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only logs, and no navigation happens.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }

}
