/*
 * Shows, for one MediaModel passed in the fragment arguments under "mediaModel", the
 * MEDIA_RESPONSE records whose status is "R" and whose media id matches. A shimmer placeholder is
 * shown until data arrives. onCreateView binds the views, reads the argument and registers a
 * ValueEventListener; its onDataChange rebuilds the shared responses list and sets a new
 * MediaResponseAdapter on it. Tapping a row indexes into that same list and calls
 * openResponsePortfolio, which scans PORTFOLIO for the matching portfolio and opens
 * ViewResponsePortfolioSortedActivity. The options menu reuses R.menu.home with the help item
 * hidden and routes the home item to IndexActivity.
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

import java.util.ArrayList;
import java.util.List;

public class ListResponseRejectedFragment extends Fragment {

    View rootView;

    RecyclerView recyclerView;

    /**
     * Holds the filtered rows. It is final so that the anonymous listener and the click handler
     * share one instance. It is cleared and refilled on every onDataChange, so a click position
     * indexes the contents of the most recent snapshot.
     */
    final List<MediaResponseModel> responses = new ArrayList<>();
    private Activity activity;

    /**
     * Read from the arguments in onCreateView. Its media id is the filter key, so it must be
     * present with a non-null id before any snapshot is handled, or the comparison in onDataChange
     * throws.
     */
    MediaModel mediaModel;

    private ShimmerFrameLayout shimmerLayout;
    private ValueEventListener responseListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.home, menu);
        // The shared home menu is inflated whole, so items not wanted here are hidden rather than
        // removed from the resource.
        menu.findItem(R.id.help).setVisible(false);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);


        // Binding must come before recyclerView is touched below, because the field is set by
        // ListResponseRejectedFragment_ViewBinding, not in this class.
        ButterKnife.bind(this,rootView);

        FirebaseApp.initializeApp(getActivity());

        activity = getActivity();

        FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));


        new ArrayList<>();


        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // getArguments() must be non-null here; the parcelable under "mediaModel" decides which
        // media's responses are listed.
        mediaModel = getArguments().getParcelable("mediaModel");
        final TextView messageView = (TextView) rootView.findViewById(R.id.message123);
        messageView.setText("");

        responseListener = FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Clearing first means repeated callbacks rebuild the list from scratch
                        // instead of appending duplicates.
                        responses.clear();
                        for (DataSnapshot postSnapshot: snapshot.getChildren()) {

                            MediaResponseModel response = postSnapshot.getValue(MediaResponseModel.class);

                            // Two case-insensitive filters apply: the status must equal "R" (so
                            // "r" also passes), and the media id must match the argument's. A null
                            // status fails the first test without error because the literal is the
                            // receiver. For example, children (R, m1), (A, m1) and (r, m2) with
                            // argument id m1 keep only the first.
                            if("R".equalsIgnoreCase(response.getResponseStatus())) {
                                if(mediaModel.getMediaId().equalsIgnoreCase(response.getMediaId())) {

                                    responses.add(response);
                                }
                            }
                        }

                        // An empty result shows the message but still installs an adapter, so an
                        // earlier non-empty list is replaced by an empty one.
                        if(responses.size() != 0) {
                            messageView.setText("");
                        } else {
                            messageView.setText("No closed application!");
                        }
                        // A fresh adapter is built on every callback over the same responses list,
                        // rather than notifying an existing adapter.
                        MediaResponseAdapter adapter = new MediaResponseAdapter(responses, activity);
                        recyclerView.setAdapter(adapter);

                        // Once any data arrives, the shimmer container is taken out of the layout;
                        // onCancelled does the same.
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Errors are only logged; the list and the message keep their previous
                        // state.
                        Log.e("dd", "Failed to read user", databaseError.toException());
                        messageView.setText("Could not load the list!");
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                    }
                });



        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, final int position) {

                // The position is used directly as an index into responses, so rows must appear in
                // the order they were added there.
                MediaResponseModel response = responses.get(position);

                openResponsePortfolio(response);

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
            // Only the home item is handled here; every other item falls through to the
            // superclass.
            case R.id.home:

                Intent intent1 = new Intent(getActivity(), IndexActivity.class);
                startActivity(intent1);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads every PORTFOLIO child and compares its id with the response's mediaPortfolioId. Each
     * match starts ViewResponsePortfolioSortedActivity with the portfolio, the response id and the
     * requirement. No
     * match opens nothing, and duplicate ids open one screen per match.
     */
    private void openResponsePortfolio(MediaResponseModel response) {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("PORTFOLIO");
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for(DataSnapshot data : dataSnapshot.getChildren()){
                    PortfolioModel portfolio = data.getValue(PortfolioModel.class);

                    // The response's portfolio id is the receiver, so it must be non-null; a null
                    // portfolio id on a PORTFOLIO child simply fails the match.
                    if(response.getMediaPortfolioId().equalsIgnoreCase(portfolio.getPortfolioId())){

                        Intent intent = new Intent(getActivity(), ViewResponsePortfolioSortedActivity.class);
                        intent.putExtra("portfolioModel", portfolio);
                        intent.putExtra("responseId", response.getMediaResponseId());
                        intent.putExtra("mediaModel", mediaModel);
                        startActivity(intent);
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
