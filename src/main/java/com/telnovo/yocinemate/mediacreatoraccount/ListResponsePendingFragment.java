/*
 * A fragment that lists the responses with status "P" belonging to one media item, which is passed
 * in as the "mediaModel" argument. onCreateView inflates the layout, binds recyclerView with
 * ButterKnife and reads the argument. It then registers a MEDIA_RESPONSE listener that refills the
 * shared responses list, sets a new adapter and hides the shimmer placeholder. Tapped rows go to
 * openPortfolio, which scans PORTFOLIO and starts the details activity with the portfolio, the
 * response id and the media model. The fragment also adds the home menu, with help hidden, to the
 * host's options menu.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.artistcornerportfolio.PortfolioModel;
import com.telnovo.yocinemate.mediaproject.MediaModel;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import com.google.firebase.FirebaseApp;
import debug.log.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class ListResponsePendingFragment extends Fragment {
    private ShimmerFrameLayout shimmerLayout;
    private ValueEventListener responseListener;

    RecyclerView recyclerView;

    View rootView;
    /**
     * Shared between the MEDIA_RESPONSE listener, which refills it, and the click handler, which
     * indexes it by row position.
     */
    final List<MediaResponseModel> responses = new ArrayList<>();
private Activity activity;

/**
 * Taken from the arguments in onCreateView. It serves both as the filter key and as an extra for
 * the details screen.
 */
MediaModel mediaModel;

    /**
     * A public no-argument constructor lets the framework recreate the fragment. Its input arrives
     * through getArguments.
     */
    public ListResponsePendingFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected would
        // not be invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.home, menu);
        // Hides the help entry of the shared menu. The home entry stays, and onOptionsItemSelected
        // handles it.
        menu.findItem(R.id.help).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.home_fragment, container, false);

        shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);

        // Binding against rootView assigns recyclerView, so it must precede the recyclerView calls
        // below.
        ButterKnife.bind(this, rootView);

        FirebaseApp.initializeApp(getActivity());

        activity = getActivity();

        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        final List<MediaResponseModel> filmEntityList = new ArrayList<>();
        final FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();

        // The arguments must carry a Parcelable under the key "mediaModel". It has to be read
        // before the listener fires, because every row is filtered against it.
        mediaModel = getArguments().getParcelable("mediaModel");


        final TextView message = (TextView) rootView.findViewById(R.id.message123);
        message.setText("");

        DatabaseReference myRef = mFirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE");

        DebugLog.log("mediaModel%S", mediaModel);

        responseListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                responses.clear();

                for (DataSnapshot dsp : dataSnapshot.getChildren()) {
                    MediaResponseModel mediaResponse = dsp.getValue(MediaResponseModel.class);

                    // A row is kept only if its status is P in any case and its media id equals
                    // this fragment's media id, ignoring case. Example: for media id M1, the
                    // responses (P, M1), (A, M1) and (p, m1) keep the first and the third.
                    if ("P".equalsIgnoreCase(mediaResponse.getResponseStatus())
                            && mediaModel.getMediaId().equalsIgnoreCase(mediaResponse.getMediaId())) {
                        responses.add(mediaResponse);
                    }
                }

                // No matching response shows the notice. Any match clears it.
                if (responses.size() != 0) {
                    message.setText("");
                } else {
                    message.setText("No response found!");
                }
                // A new adapter is built over the same list on every delivery.
                MediaResponseAdapter responseAdapter = new MediaResponseAdapter(responses, activity);

                recyclerView.setAdapter(responseAdapter);
                // The placeholder is hidden here, or in onCancelled if the read is cancelled.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                message.setText("Could not load the list!");
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });

        // Tapping a response opens the portfolio it refers to
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position maps straight into responses, because the adapter renders that list
                // in order.
                MediaResponseModel mediaResponse = responses.get(position);
                openPortfolio(mediaResponse);
            }
        }));


        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (responseListener != null) {
            FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE").removeEventListener(responseListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the home screen but, unlike the activities, leaves the host activity running.
            case R.id.home:
                Intent homeIntent = new Intent(getActivity(), IndexActivity.class);
                startActivity(homeIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Does the same portfolio lookup as the activities, but it also forwards mediaModel and never
     * finishes the host, so back from the details screen returns here.
     */
    private void openPortfolio(final MediaResponseModel mediaResponse) {

        final FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        mFirebaseDatabase.getInstance().getReference("PORTFOLIO").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot dsp : dataSnapshot.getChildren()) {

                    PortfolioModel portfolio = dsp.getValue(PortfolioModel.class);

                    // Ids are compared ignoring case, so "p9" matches "P9".
                    if (mediaResponse.getMediaPortfolioId().equalsIgnoreCase(portfolio.getPortfolioId())) {

                        Intent detailsIntent = new Intent(getActivity(), ViewResponsePortfolioDetailsActivity.class);
                        detailsIntent.putExtra("portfolioModel", portfolio);
                        detailsIntent.putExtra("responseId", mediaResponse.getMediaResponseId());
                        // Passes the media item on, so the details screen has the same context
                        // this list was filtered by.
                        detailsIntent.putExtra("mediaModel", mediaModel);

                        startActivity(detailsIntent);
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Logs only, and no details screen opens.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }


}
