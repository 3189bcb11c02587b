/*
 * Shows the signed-in user's MEDIA_RESPONSE records whose status is "P", in reverse of the order
 * Firebase delivers them. onCreateView binds the RecyclerView through ButterKnife and attaches a
 * persistent listener filtered on submittedBy equal to the user's email. Each delivery clears and
 * refills the shared responses list, sets the empty-state text and installs a new
 * PortfolioResponseAdapter. For every kept response, loadMedia adds a listener on the whole MEDIA
 * node that rebuilds the adapter from that same list. The options menu opens the media list, the
 * portfolio form or a help page.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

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
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.mediacreatoraccount.MediaResponseModel;
import com.telnovo.yocinemate.mediaproject.DisplayMediaListActivity;
import com.telnovo.yocinemate.mediaproject.MediaModel;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Existing portfolio applied-for service display
 **/

public class ListAppliedServiceFragment extends Fragment {
    /**
     * Assigned by ListAppliedServiceFragment_ViewBinding during ButterKnife.bind, so it must stay
     * non-private and is null until onCreateView has bound it.
     */
    RecyclerView recyclerView;
    View rootView;
    private Activity activity;
    private FirebaseAuth auth;
    /**
     * One list instance is shared by both listeners and every adapter they create, so a
     * MEDIA-triggered rebuild shows whatever the latest MEDIA_RESPONSE delivery left in it.
     */
    final List<MediaResponseModel> responses = new ArrayList<>();
    private ShimmerFrameLayout shimmerView;
    private Query responsesQuery;
    private ValueEventListener responsesListener;
    private final List<ValueEventListener> mediaListeners = new ArrayList<>();

    public ListAppliedServiceFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home, menu);
        // findItem returns null when the id is absent, so R.menu.home must contain R.id.home for
        // the retitle below to work.
        MenuItem home = menu.findItem(R.id.home);
        home.setTitle("Openings");
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        // Must run before recyclerView is configured below, because binding is what assigns that
        // field.
        ButterKnife.bind(this, rootView);

        FirebaseApp.initializeApp(getActivity());
        activity = getActivity();
        auth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        List<MediaModel> mediaModels = new ArrayList<>();

        FirebaseDatabase db = FirebaseDatabase.getInstance();
        getArguments();

        TextView tv = (TextView) rootView.findViewById(R.id.message123);
        tv.setText("");
        shimmerView = rootView.findViewById(R.id.shimmer_view_container);
        // getCurrentUser() is null when nobody is signed in, so this screen assumes a signed-in
        // user; the email, not the uid, is matched against submittedBy.
        String userEmail = auth.getCurrentUser().getEmail();
        // addValueEventListener stays attached after the first result, so onDataChange runs again
        // on every change to matching records; it is removed in onDestroyView.
        responsesQuery = FirebaseDatabase.getInstance().getReference("MEDIA_RESPONSE").orderByChild("submittedBy").equalTo(userEmail);
        responsesListener = responsesQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Clearing first keeps repeated deliveries from appending the same
                        // responses twice.
                        responses.clear();
                        removeMediaListeners();
                        for (DataSnapshot ms : snapshot.getChildren()) {
                            MediaResponseModel response = ms.getValue(MediaResponseModel.class);
                            // Putting the constant first means a null status is skipped instead of
                            // throwing; response itself is assumed non-null.
                            if ("P".equalsIgnoreCase(response.getResponseStatus())) {
                                // Adds one MEDIA listener per kept response on each delivery; for
                                // example 3 kept responses over two deliveries leave 3 listeners,
                                // each rebuilding the adapter when MEDIA changes.
                                loadMedia(response.getMediaId());
                                responses.add(response);
                            }
                        }
                        if (responses.size() != 0) {
                            tv.setText("");
                        } else if (responses.size() == 0) {
                            tv.setText("No pending application\n\nCheck requirements and apply");
                        }
                        // Reversal happens after filtering: delivered A, B, C are shown as C, B,
                        // A.
                        Collections.reverse(responses);
                        PortfolioResponseAdapter mediaAdapter = new PortfolioResponseAdapter(responses, activity);
                        recyclerView.setAdapter(mediaAdapter);
                        // The shimmer placeholder is hidden once the first delivery arrives; if
                        // the read is cancelled it stays visible, since onCancelled only logs.
                        shimmerView.startShimmer();
                        shimmerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (responsesQuery != null && responsesListener != null) {
            responsesQuery.removeEventListener(responsesListener);
        }
        removeMediaListeners();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.home:
                startActivity(new Intent(getActivity(), DisplayMediaListActivity.class));
                return true;
            case R.id.add:
                startActivity(new Intent(getActivity(), CreatePortfolioFormActivity.class));
                return true;
            case R.id.help:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The help page address is passed to WebViewActivity under the key "url".
                intent.putExtra("url", "https://support.example/help.html");
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every change under MEDIA replaces the RecyclerView adapter with a new one built from the
     * current responses list, so the list redraws without refetching responses.
     */
    private void loadMedia(String mediaId) {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        final DatabaseReference mediaRef = FirebaseDatabase.getInstance().getReference("MEDIA");
        mediaListeners.add(mediaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot ms : snapshot.getChildren()) {
                    MediaModel mm = ms.getValue(MediaModel.class);
                }
                PortfolioResponseAdapter mediaAdapter = new PortfolioResponseAdapter(responses, activity);
                recyclerView.setAdapter(mediaAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Errors are only logged; the list and shimmer are left as they were.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        }));
    }

    private void removeMediaListeners() {
        DatabaseReference mediaRef = FirebaseDatabase.getInstance().getReference("MEDIA");
        for (ValueEventListener listener : mediaListeners) {
            mediaRef.removeEventListener(listener);
        }
        mediaListeners.clear();
    }
}
