/*
 * Shows every response to one media requirement, whatever its status, inside
 * ListResponseAllActivity. onCreateView takes the requirement from the "mediaModel" argument and
 * registers a ValueEventListener on "MEDIA_RESPONSE" that keeps the responses with the same
 * mediaId. A tap hands the chosen response to openPortfolioDetails. That method searches
 * "PORTFOLIO" for the matching portfolio and opens ViewResponsePortfolioDetailsActivity with the
 * portfolio, response id and requirement.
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

import com.google.firebase.FirebaseApp;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.artistcornerportfolio.PortfolioModel;
import com.telnovo.yocinemate.mediaproject.MediaModel;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ListResponseAllFragment extends Fragment {

    View view;
    MediaModel mediaModel;
    RecyclerView recyclerView;
    private Activity activity;
    private ShimmerFrameLayout shimmerView;
    private ValueEventListener responseListener;

    /**
     * Filled by the data listener and indexed by the click listener, so adapter positions map
     * directly to entries here.
     */
    final List<MediaResponseModel> responses = new ArrayList<>();

    public ListResponseAllFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home, menu);
        MenuItem helpItem = menu.findItem(R.id.help);
        helpItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);
        shimmerView = view.findViewById(R.id.shimmer_view_container);
        // Binds recyclerView through ListResponseAllFragment_ViewBinding, so it must come before
        // recyclerView is configured.
        ButterKnife.bind(this, view);
        FirebaseApp.initializeApp(getActivity());
        activity = getActivity();
        FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        new ArrayList<>();
        FirebaseDatabase.getInstance();
        // Supplied by ListResponseAllActivity.showFragment. It is assigned before the listener is
        // registered, because onDataChange dereferences mediaModel.
        mediaModel = getArguments().getParcelable("mediaModel");
        TextView messageView = (TextView) view.findViewById(R.id.message123);
        messageView.setText("");

        responseListener = FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE").addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                responses.clear();
                for (DataSnapshot eventSnapshot : dataSnapshot.getChildren()) {
                    MediaResponseModel mediaResponseModel = eventSnapshot.getValue(MediaResponseModel.class);
                    {
                        // No status filter applies here, unlike the pending screen. Any response
                        // whose mediaId matches ignoring case is kept, so mediaId "M1" matches a
                        // requirement with "m1".
                        if (mediaModel.getMediaId().equalsIgnoreCase(mediaResponseModel.getMediaId())) {
                            responses.add(mediaResponseModel);
                        }
                    }

                }
                if (responses.size() != 0) {
                    messageView.setText("");
                } else {
                    messageView.setText("No response found!");
                }
                // Receives the same list object the click listener indexes. The shimmer is hidden
                // once data arrives or the read is cancelled.
                MediaResponseAdapter adapter = new MediaResponseAdapter(responses, activity);
                recyclerView.setAdapter(adapter);
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                messageView.setText(databaseError.getMessage());
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MediaResponseModel mediaResponseModelItem = responses.get(position);
                openPortfolioDetails(mediaResponseModelItem);
            }
        }));
        return view;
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
        int id = item.getItemId();

        // Starts IndexActivity without finishing the host, so the response screens stay on the
        // back stack.
        if (id == R.id.home) {
            Intent intent = new Intent(getActivity(), IndexActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Scans every entry under "PORTFOLIO" and compares portfolio ids ignoring case. A matching
     * entry opens the details screen with the portfolio, the response id and the current
     * requirement. If nothing matches, nothing happens.
     */
    private void openPortfolioDetails(MediaResponseModel mediaResponseModel) {
        FirebaseDatabase.getInstance();
        FirebaseDatabase.getInstance().getReference("PORTFOLIO").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot eventSnapshot : dataSnapshot.getChildren()) {
                    PortfolioModel model = eventSnapshot.getValue(PortfolioModel.class);
                    if (mediaResponseModel.getMediaPortfolioId().equalsIgnoreCase(model.getPortfolioId())) {
                        Intent intent = new Intent(getActivity(), ViewResponsePortfolioDetailsActivity.class);
                        intent.putExtra("portfolioModel", model);
                        intent.putExtra("responseId", mediaResponseModel.getMediaResponseId());
                        // Passed along so the details screen knows which requirement the response
                        // belongs to.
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
