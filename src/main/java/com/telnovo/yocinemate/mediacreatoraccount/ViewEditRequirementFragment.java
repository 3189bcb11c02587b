/*
 * Shows the media entries created by the signed-in user, read live from the MEDIA node of the
 * Firebase Realtime Database where createdBy equals the user's email. onCreateView inflates the
 * layout, binds recyclerView through the generated view binding, then registers a value listener
 * and an item-touch listener. Both listeners share one requirements list, which the value listener
 * refills on every change. With no matching entries, the fragment opens the project-creation
 * screen and finishes its host activity. onDestroyView detaches the value listener.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.mediaproject.CreateMediaProjectActivity;
import com.telnovo.yocinemate.mediaproject.MediaListAdapter;
import com.telnovo.yocinemate.mediaproject.MediaModel;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewEditRequirementFragment extends Fragment {
    /**
     * Package-private so the generated view binding can assign it during ButterKnife.bind; it
     * stays null until then.
     */
    RecyclerView recyclerView;
    private Activity activity;
    View rootView;
    private ShimmerFrameLayout shimmerLayout;
    private FirebaseAuth firebaseAuth;
    /**
     * Kept with mediaListener so onDestroyView can detach the same listener from the same query.
     */
    private Query mediaQuery;
    private ValueEventListener mediaListener;

    public ViewEditRequirementFragment() {
        new ArrayList<MediaModel>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        // Must run before recyclerView is used below, because recyclerView stays null until
        // binding assigns it.
        ButterKnife.bind(this, rootView);
        com.google.firebase.FirebaseApp.initializeApp(getActivity());
        activity = getActivity();
        firebaseAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Shared by the value listener, which rebuilds it, and the click listener, which indexes
        // into it, so both always see the same contents.
        List<MediaModel> requirements = new ArrayList<MediaModel>();
        FirebaseDatabase.getInstance();
        getArguments();
        final TextView messageView = (TextView) rootView.findViewById(R.id.message123);
        messageView.setText("");
        mediaQuery = FirebaseDatabase.getInstance().getReference("MEDIA").orderByChild("createdBy")
                .equalTo(firebaseAuth.getCurrentUser().getEmail());
        // Fires once with the current data and again on every later change under the query, until
        // the listener is removed.
        mediaListener = mediaQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first stops entries from a previous callback piling up alongside the
                // new snapshot.
                requirements.clear();

                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    MediaModel requirement = child.getValue(MediaModel.class);
                    requirements.add(requirement);
                }

                if (requirements.size() != 0) {
                    messageView.setText("");
                } else {
                    String message = "List your Requirement!";
                    messageView.setText(message);

                    // With zero matching entries the user is sent to create one, and the host
                    // activity is finished, so this fragment's screen does not stay on the back
                    // stack.
                    Intent createPostIntent = new Intent(rootView.getContext(), CreateMediaProjectActivity.class);
                    startActivity(createPostIntent);
                    getActivity().finish();
                }

                // Reverses the order of the snapshot's children, e.g. entries read as A, B, C are
                // listed as C, B, A.
                Collections.reverse(requirements);
                // We have to create Android Adapter
                MediaListAdapter adapter = new MediaListAdapter(requirements, activity);
                // Now We need to set this adapter to our recycler view
                recyclerView.setAdapter(adapter);
                // Placeholder stops and hides once the first data arrives or the read is
                // cancelled.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                // Hides the placeholder on failure too, so it does not keep running when no data
                // will arrive.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });
        // Reads requirements at tap time, so positions match the reversed list the adapter shows.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MediaModel requirement = requirements.get(position);
                // Entries whose status is "D" (case-insensitive) are not opened for editing; a tap
                // on them does nothing.
                if (!"D".equalsIgnoreCase(requirement.getStatus())) {
                    Intent intent = new Intent(getActivity(), EditMediaProjectActivity.class);
                    intent.putExtra("mediaModel", requirement);
                    startActivity(intent);
                }
            }
        }));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops further callbacks from touching recyclerView and
        // shimmerLayout after the view is destroyed; the null checks cover a view destroyed before
        // both fields were set.
        if (mediaQuery != null && mediaListener != null) {
            mediaQuery.removeEventListener(mediaListener);
        }
    }
}
