/*
 * Lists, for the MediaModel given in the arguments under "mediaModel", the MEDIA_RESPONSE records
 * with status "A" and a matching media id, showing a shimmer until data arrives. onCreateView
 * binds the views and registers a ValueEventListener; its onDataChange refills the shared
 * responses list and installs a new MediaResponseAdapter. A row tap looks up the same list by
 * position and hands the record to openResponsePortfolio. That method searches PORTFOLIO for the
 * record's portfolio and opens ViewResponsePortfolioSortedActivity. The options menu comes from
 * R.menu.home with help hidden, and its home item opens IndexActivity.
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

public class ListResponseSelectedFragment extends Fragment {

    View rootView;

    RecyclerView recyclerView;

    /**
     * Shared by the data listener and the click handler. It is emptied and refilled on each
     * onDataChange, so tapped positions map to the latest filtered contents.
     */
    final List<MediaResponseModel> responses = new ArrayList<>();
    private Activity activity;

    /**
     * Set from the arguments before the listener is registered. A missing argument, or a null
     * media id, makes the filter in onDataChange throw.
     */
    MediaModel mediaModel;

    private ShimmerFrameLayout shimmerLayout;
    private ValueEventListener responseListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment into the options-menu callbacks below.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.home, menu);
        // R.menu.home is shared with other screens, so the help entry is hidden after inflating
        // instead of being dropped from the resource.
        menu.findItem(R.id.help).setVisible(false);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);


        // Must precede the recyclerView calls below, since
        // ListResponseSelectedFragment_ViewBinding is what assigns that field.
        ButterKnife.bind(this,rootView);

        FirebaseApp.initializeApp(getActivity());

        activity = getActivity();

        FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));


        new ArrayList<>();


        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Requires non-null arguments; the "mediaModel" parcelable is the media whose responses
        // are shown.
        mediaModel = getArguments().getParcelable("mediaModel");
        final TextView messageView = (TextView) rootView.findViewById(R.id.message123);
        messageView.setText("");

        responseListener = FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Starting from an empty list on every callback avoids piling up
                        // duplicates across repeated deliveries.
                        responses.clear();
                        for (DataSnapshot postSnapshot: snapshot.getChildren()) {

                            MediaResponseModel response = postSnapshot.getValue(MediaResponseModel.class);

                            // Keeps a child only when its status equals "A" ignoring case and its
                            // media id equals the argument's, also ignoring case. A null status is
                            // simply rejected because "A" is the receiver. For example, with
                            // argument id m7, the children (a, m7), (R, m7) and (A, m8) leave just
                            // (a, m7).
                            if("A".equalsIgnoreCase(response.getResponseStatus())) {
                                if(mediaModel.getMediaId().equalsIgnoreCase(response.getMediaId())) {

                                    responses.add(response);
                                }
                            }
                        }

                        // When nothing matched, the message is shown, yet the adapter is still
                        // replaced, so stale rows disappear.
                        if(responses.size() != 0) {
                            messageView.setText("");
                        } else {
                            messageView.setText("No selected application!");
                        }
                        // Each callback creates a new adapter over the same list object instead of
                        // refreshing the old one.
                        MediaResponseAdapter adapter = new MediaResponseAdapter(responses, activity);
                        recyclerView.setAdapter(adapter);

                        // The shimmer is removed from layout after the first successful delivery,
                        // or by a cancelled read.
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read is logged; the previous rows remain and the shimmer goes.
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

                // Indexes responses by the adapter position, so the list and the displayed rows
                // must share order.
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
            // Only the home entry is consumed; others go to the superclass.
            case R.id.home:

                Intent intent1 = new Intent(getActivity(), IndexActivity.class);
                startActivity(intent1);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Iterates over all PORTFOLIO children and compares each portfolio id to the response's
     * mediaPortfolioId, ignoring case. Every hit launches ViewResponsePortfolioSortedActivity with
     * the portfolio, the "responseId" extra and the requirement. With zero hits nothing opens;
     * with several, several screens start.
     */
    private void openResponsePortfolio(MediaResponseModel response) {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("PORTFOLIO");
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for(DataSnapshot data : dataSnapshot.getChildren()){
                    PortfolioModel portfolio = data.getValue(PortfolioModel.class);

                    // A null mediaPortfolioId on the response would throw here, while a null
                    // portfolio id merely fails to match.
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
