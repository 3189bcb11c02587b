/*
 * Shows a live list of festival records from the FESTIVAL_FORM node of the Firebase Realtime
 * Database and opens ListCategoryResultActivity for a tapped entry. Only records whose status
 * equals "A", ignoring case, are kept. onCreateView inflates the layout and binds the recycler
 * view. It then registers a value listener whose callbacks rebuild a list that the item click
 * handler also reads. onDestroyView detaches that listener, and the options menu hides the help
 * item and sends the add and home items to IndexActivity.
 */
package com.telnovo.yocinemate.filmFestivalResult;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestival.FestivalAdapter;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ListShortlistedFestivalFragment extends Fragment {
    View rootView;
    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null until the view has been created.
     */
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    private Activity activity;
    private ShimmerFrameLayout shimmerContainer;
    /**
     * Kept with festivalListener so that onDestroyView can detach the exact listener that
     * onCreateView registered.
     */
    private DatabaseReference festivalRef;
    private ValueEventListener festivalListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework does not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);

    }

    //Menu on actionbar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.home, menu);
        // The shared home menu must contain an item with the id help, because the result of
        // findItem is used without a check.
        MenuItem helpItem = menu.findItem(R.id.help);
        helpItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.home_fragment_shortlisted, container, false);
        ButterKnife.bind(this, rootView);
        // Runs before FirebaseDatabase.getInstance below, so the default app exists when the
        // database is requested.
        FirebaseApp.initializeApp(getActivity());
        activity = getActivity();

        FirebaseAuth m_firebaseAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);

        FirebaseDatabase mfirebaseDatabase = FirebaseDatabase.getInstance();
        Bundle bundle = getArguments();
        final TextView text = (TextView) rootView.findViewById(R.id.message123);
        text.setText("");
        // Shared by both callbacks. Each data change empties and refills it, so a tap's position
        // indexes the same list the current adapter shows.
        final List<FestivalModel> festivalList = new ArrayList<FestivalModel>();
        festivalRef = mfirebaseDatabase.getReference("FESTIVAL_FORM");
        // addValueEventListener returns the listener it was given, so the field holds the
        // registered object. Firebase calls onDataChange once with the current data and again
        // after every change under FESTIVAL_FORM.
        festivalListener = festivalRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot replace the list instead of appending to it,
                // so repeated updates do not duplicate records.
                festivalList.clear();

                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    FestivalModel festivalModel = postSnapshot.getValue(FestivalModel.class);
                    // The literal is the receiver, so a null status is just excluded. For example,
                    // statuses A, a and R yield two entries.
                    if ("A".equalsIgnoreCase(festivalModel.getStatus())) {
                        festivalList.add(festivalModel);
                    }

                }
                if (festivalList.size() != 0) {
                    text.setText("");
                } else {
                    text.setText("No festival listed");
                }
                // A new adapter is built and set on every update rather than refreshing the old
                // one.
                FestivalAdapter adapter = new FestivalAdapter(festivalList, activity);
                recyclerView.setAdapter(adapter);
                // The shimmer placeholder stays visible until the first data arrives or the read is
                // cancelled.
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Handle possible errors.
                Log.e("dd", "Failed to read user", error.toException());
                // The same message view that shows the empty-list text carries the failure text.
                text.setText("Could not load the list!");
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                FestivalModel festivalModel = festivalList.get(position);

                Intent intent = new Intent(ListShortlistedFestivalFragment.this.getActivity(), ListCategoryResultActivity.class);
                // The receiving activity reads the model under the key festivalModel.
                intent.putExtra("festivalModel", festivalModel);
                startActivity(intent);
            }
        }));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (festivalRef != null && festivalListener != null) {
            // Detaches the listener before super.onDestroyView, so no further snapshots reach the
            // views being torn down.
            festivalRef.removeEventListener(festivalListener);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The add and home items both open IndexActivity. Any other item falls through to the
        // default handling.
        if (id == R.id.add || id == R.id.home) {
            startActivity(new Intent(getActivity(), IndexActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
