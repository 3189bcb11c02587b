/*
 * Lists MEDIA records found through a query on the createdBy key with the signed-in user's email,
 * with the last child shown first. Tapping one opens ListResponseAllActivity for it. onCreateView
 * binds the views and registers a ValueEventListener; its onDataChange refills the shared items
 * list, reverses it and installs a new MediaListAdapter. The click handler reads the same list by
 * position. An empty result sends the user to CreateMediaProjectActivity and finishes the host
 * activity.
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

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResponsesRequirementFragment extends Fragment {

    View rootView;
    private Activity activity;
    private FirebaseAuth auth;
    RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerLayout;
    private Query mediaQuery;
    private ValueEventListener mediaListener;

    /**
     * Fragments need a public no-argument constructor so that the framework can recreate them.
     */
    public ResponsesRequirementFragment() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);


        ButterKnife.bind(this,rootView);

        FirebaseApp.initializeApp(getActivity());

        activity = getActivity();
        // getCurrentUser() must be non-null when the view is created, because its email is the
        // query value below.
        auth = FirebaseAuth.getInstance();


        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);


        // Final and shared between the listener and the click handler, so positions refer to the
        // latest reversed contents.
        final List<MediaModel> items = new ArrayList<>();


        FirebaseDatabase database = FirebaseDatabase.getInstance();
        getArguments();

        final TextView messageView = (TextView) rootView.findViewById(R.id.message123);
        messageView.setText("");

        // The query is built from the MEDIA node name, the createdBy key and the current user's
        // email.
        mediaQuery = FirebaseDatabase.getInstance()
                .getReference("MEDIA")
                .orderByChild("createdBy")
                .equalTo(auth.getCurrentUser().getEmail());
        mediaListener = mediaQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Cleared first, so repeated callbacks rebuild the list rather than append
                        // to it.
                        items.clear();
                        for (DataSnapshot child: snapshot.getChildren()) {
                            MediaModel mediaModel = child.getValue(MediaModel.class);
                            items.add(mediaModel);
                        }

                        if(items.size() != 0) {
                            messageView.setText("");
                        } else {
                            // With no listings, the user is redirected to create one and the host
                            // activity is closed; the steps below still run on the empty list.
                            messageView.setText("List your Requirement!");
                            Intent intent = new Intent(rootView.getContext(), CreateMediaProjectActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                        // Reverses the snapshot order: children m1, m2, m3 become m3, m2, m1, so
                        // the last child is listed first, and the click handler reads the same
                        // reversed list.
                        Collections.reverse(items);
                        MediaListAdapter adapter = new MediaListAdapter(items, activity);
                        recyclerView.setAdapter(adapter);

                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Failures are logged and hide the shimmer; any earlier rows stay as they
                        // were.
                        Log.e("dd", "Failed to read user", databaseError.toException());
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                    }
                });



        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                MediaModel mediaModelListRequirement = items.get(position);

                Intent intent = new Intent(getActivity(), ListResponseAllActivity.class);
                System.out.println("mediaModelListRequirement"+mediaModelListRequirement);
                // "mediaModel" is the same key the response list fragments read from their
                // arguments.
                intent.putExtra("mediaModel", mediaModelListRequirement);
                startActivity(intent);

            }
        }));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaQuery != null && mediaListener != null) {
            mediaQuery.removeEventListener(mediaListener);
        }
    }

}
