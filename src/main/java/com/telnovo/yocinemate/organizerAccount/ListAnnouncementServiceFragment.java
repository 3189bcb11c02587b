/*
 * Fragment listing the festivals created by the signed-in organizer; tapping one opens the
 * category result screen for that festival. onCreateView binds the RecyclerView, hides the
 * floating button and attaches a live listener to a database query on createdBy equal to the
 * user's email. Each snapshot refills the shared festivals list and installs a new adapter.
 * onDestroyView detaches the listener and clears both references, so a recreated view registers
 * afresh. The fragment also adds the home menu with help and home actions.
 */
package com.telnovo.yocinemate.organizerAccount;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.filmFestival.FestivalAdapter;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.organizerAccountFestResult.ListCategoryOrganizerResultActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListAnnouncementServiceFragment extends Fragment {
    /**
     * Holds the inflated layout; views here are looked up inside it rather than in the host
     * activity.
     */
    View rootView;
    RecyclerView recyclerView;
    private Activity activity;
    private FirebaseAuth auth;
    private ShimmerFrameLayout shimmerView;
    /**
     * Kept together with festivalListener so onDestroyView removes the listener from the same
     * query it was added to.
     */
    private Query festivalQuery;
    private ValueEventListener festivalListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_fest_organizer, container, false);

        // Assigns recyclerView through the companion binding class; it must run before
        // recyclerView is used below.
        ButterKnife.bind(this, rootView);

        // Initializes the default Firebase app with the host activity's context before any
        // Firebase instance is fetched below.
        com.google.firebase.FirebaseApp.initializeApp(getActivity());

        activity = getActivity();
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        final List<FestivalModel> festivals = new ArrayList<>();

        FirebaseDatabase.getInstance();


        Bundle bundle = getArguments();

        final TextView message = rootView.findViewById(R.id.message123);
        message.setText("");

        shimmerView = rootView.findViewById(R.id.shimmer_view_container);

        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The layout's floating button has no use on this screen, so it is hidden.
        fab.setVisibility(View.GONE);

        festivalQuery = FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM")
                .orderByChild("createdBy")
                .equalTo(auth.getCurrentUser().getEmail());
        festivalListener = festivalQuery.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Cleared first so each snapshot replaces the list instead of adding to
                        // it.
                        festivals.clear();
                        Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                        while (iterator.hasNext()) {
                            DataSnapshot childDataSnapshot = iterator.next();
                            FestivalModel model = childDataSnapshot.getValue(FestivalModel.class);
                            // No check on the device: the query already returns only this
                            // organizer's records.
                            festivals.add(model);
                        }
                        if(festivals.size()!=0){
                            message.setText("");
                        }else{
                            message.setText("No festival listed!");
                        }
                        // A new adapter per snapshot receives the same list object that the click
                        // handler indexes.
                        FestivalAdapter adapter = new FestivalAdapter(festivals, activity);
                        recyclerView.setAdapter(adapter);
                        // The shimmer is hidden once data arrives or the read is cancelled.
                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Logs and shows a notice; the list keeps the contents of the last
                        // successful read.
                        Log.e("dd", "Failed to read user",
                                databaseError.toException());
                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);
                        message.setText("Could not load festivals!");
                    }
                });

        // The tapped position indexes festivals directly, and the model goes to the result screen
        // as the "festivalModel" extra.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FestivalModel model = festivals.get(position);

                Intent intent = new Intent(getActivity(), ListCategoryOrganizerResultActivity.class);

                intent.putExtra("festivalModel", model);

                startActivity(intent);
            }

        }));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (festivalQuery != null && festivalListener != null) {
            festivalQuery.removeEventListener(festivalListener);
        }
        // Clearing both makes a repeated call a no-op and drops references to the old view's
        // callbacks.
        festivalQuery = null;
        festivalListener = null;
        super.onDestroyView();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Help opens WebViewActivity with the page address in the "url" extra; neither help nor
        // home finishes the host activity.
        if (id == R.id.help) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", "https://docs.example/help.html");
            startActivity(intent);
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (id == R.id.home) {
            Intent intent = new Intent(getActivity(), IndexActivity.class);
            startActivity(intent);
            return true;
        }


        // Items this fragment does not handle go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
