/*
 * Lists the applications for one festival category whose response status is "S", ignoring case, as
 * a live list that can be tapped to open a project's details. onCreateView reads the category
 * filter and festival from the fragment arguments, binds the recycler view, and attaches a
 * listener to the "APPLICATIONS" node that rebuilds a shared list on every change. The item-tap
 * handler reads from that same list, so a tapped position maps to the row the adapter shows. A tap
 * looks up the project once in the node for its type and opens the matching details screen.
 * onDestroyView detaches the live listener.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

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
import com.telnovo.yocinemate.artistcornerportfolio.CreatePortfolioFormActivity;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.myproject.MyProjectFilmModel;
import com.telnovo.yocinemate.myproject.MyProjectMusicModel;
import com.telnovo.yocinemate.myproject.MyProjectScriptModel;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import com.google.firebase.FirebaseApp;
import debug.log.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListApplicationShortlistedFragment extends Fragment {


    private Activity activity;
    /**
     * Read from the arguments in onCreateView; its category id picks which applications are
     * listed, and it is passed on to every details screen.
     */
    CategoryFilterModel categoryFilter;
    View rootView;
    RecyclerView recyclerView;

    /**
     * Each holds the project found by the latest lookup of its type and is overwritten by the next
     * lookup of that type.
     */
    MyProjectScriptModel myProjectScript;
    MyProjectMusicModel myProjectMusic;
    MyProjectFilmModel myProjectFilm;

    /**
     * Read from the arguments and logged when the view is created.
     */
    ApplicationsModel applicationsModel;
    FestivalModel festivalModel;

    private ShimmerFrameLayout shimmerLayout;
    /**
     * Kept so that onDestroyView can detach the live listener from "APPLICATIONS".
     */
    private ValueEventListener applicationsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    //Create menu items
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home, menu);
        // The shared home menu is reused, but its help item is hidden on this screen.
        menu.findItem(R.id.help).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        // Fills recyclerView through the generated binding class, so this call must come before
        // recyclerView is first used below.
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());
        activity = getActivity();

        FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final List<ApplicationsModel> applications = new ArrayList<>();

        final DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("APPLICATIONS");

        Bundle extra = getArguments();

        // The arguments must hold "categoryFilterModel", because every snapshot is filtered by its
        // category id.
        categoryFilter = extra.getParcelable("categoryFilterModel");

        DebugLog.log("categoryFilterModel%S",categoryFilter);
        applicationsModel = extra.getParcelable("applicationsModel");
        DebugLog.log("applicationsModel%S",applicationsModel);
        festivalModel = extra.getParcelable("festivalModel");
        DebugLog.log("festivalModel%S",festivalModel);

        final TextView message = rootView.findViewById(R.id.message123);
        // The shimmer placeholder stays visible with an empty message until the first read returns
        // or fails.
        message.setText("");

        // The listener gets the whole "APPLICATIONS" node once at first and then again on every
        // change under it, so the list is rebuilt each time.
        applicationsListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot rebuilds the list from nothing; without the clear, every update
                // would add its rows to the old ones.
                applications.clear();

                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    ApplicationsModel application = postSnapshot.getValue(ApplicationsModel.class);

                    // A child is kept only if its category id matches the filter, ignoring case,
                    // and its response status is "S", ignoring case.
                    if (categoryFilter.getCategoryId().equalsIgnoreCase(application.getCategoryId())) {

                        if ("S".equalsIgnoreCase(application.getResponseStatus())) {
                            applications.add(application);
                        }
                    }

                }

                if(applications.size() != 0){
                    message.setText("");
                } else {
                    message.setText("No shortlisted application!");
                }

                // Reversed in place so that the last matching child comes first: children read in
                // the order k1, k2, k3 are shown as k3, k2, k1. Because the click handler reads
                // this same list, a tapped position still gives the shown row.
                Collections.reverse(applications);
                // A new adapter is made over the shared list on each update.
                ApplicationsAdapter adapter = new ApplicationsAdapter(applications, activity);
                recyclerView.setAdapter(adapter);
                // The shimmer placeholder is stopped and hidden here on success, and in onCancelled
                // on a failed read.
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

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // Position i indexes the list built by the last snapshot, which is the list the
                // adapter shows.
                ApplicationsModel application = applications.get(i);

                // The project type is matched against "Film", "Music" and "Script", ignoring case;
                // any other type does nothing on tap.
                if (application.getProjectType().equalsIgnoreCase("Film")) {
                    openFilmDetails(application.getProjectId(), application.getApplicationId());
                } else if (application.getProjectType().equalsIgnoreCase("Music")) {
                    openMusicDetails(application.getProjectId(), application.getApplicationId());
                } else if (application.getProjectType().equalsIgnoreCase("Script")) {
                    openScriptDetails(application.getProjectId(), application.getApplicationId());
                }
            }
        }));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (applicationsListener != null) {
            // A new reference to the same path is used to detach the listener saved in
            // onCreateView.
            FirebaseDatabase.getInstance().getReference("APPLICATIONS").removeEventListener(applicationsListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // "add" opens the portfolio form and "home" opens the index screen; any other item is
        // passed to the superclass.
        switch (id) {
            case R.id.add:
                Intent intent = new Intent(getActivity(), CreatePortfolioFormActivity.class);
                startActivity(intent);
                return true;
            case R.id.home:
                Intent index = new Intent(getActivity(), IndexActivity.class);
                startActivity(index);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the whole "PROJECT_SCRIPT" node and picks the child whose id equals projectId,
     * ignoring case. It then starts the sorted script details screen with that project, the
     * application id, the category filter and the festival.
     */
    private void openScriptDetails(final String projectId, final String applicationId) {
        final DatabaseReference myRef2 = FirebaseDatabase.getInstance().getReference("PROJECT_SCRIPT");

        // A single read is made, so each tap opens the details screen once.
        myRef2.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    MyProjectScriptModel model = postSnapshot.getValue(MyProjectScriptModel.class);
                    // The loop does not stop at a match, so if more than one child matches, the
                    // last one read is used.
                    if (projectId.equalsIgnoreCase(model.getMyProjectScriptId())) {
                        myProjectScript = model;
                    }
                }
                // The sorted-details screens also get the category filter and festival.
                Intent intent = new Intent(getActivity(), ViewDetailsResponseSortedProjectScriptActivity.class);
                intent.putExtra("myProjectScriptModel", myProjectScript);
                intent.putExtra("applicationId", applicationId);
                intent.putExtra("categoryFilterModel", categoryFilter);
                intent.putExtra("festivalModel", festivalModel);
                DebugLog.log("festivalModel%S",festivalModel);
                startActivity(intent);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    /**
     * Works like openScriptDetails, but reads "PROJECT_FILM", matches on the film id and opens the
     * sorted film details screen.
     */
    private void openFilmDetails(final String projectId, final String applicationId) {
        final DatabaseReference myRef2 = FirebaseDatabase.getInstance().getReference("PROJECT_FILM");

        myRef2.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    MyProjectFilmModel model = postSnapshot.getValue(MyProjectFilmModel.class);
                    if (projectId.equalsIgnoreCase(model.getMyProjectFilmId())) {
                        myProjectFilm = model;
                    }
                }
                Intent intent = new Intent(getActivity(), ViewDetailsResponseSortedProjectFilmActivity.class);
                intent.putExtra("myProjectFilmModel", myProjectFilm);
                intent.putExtra("applicationId", applicationId);
                intent.putExtra("categoryFilterModel",categoryFilter);
                intent.putExtra("festivalModel",festivalModel);
                DebugLog.log("festivalModel%S",festivalModel);
                startActivity(intent);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    /**
     * Works like openScriptDetails, but reads "PROJECT_MUSIC", matches on the music id and opens
     * the sorted music details screen.
     */
    private void openMusicDetails(final String projectId, final String applicationId) {
        final DatabaseReference myRef2 = FirebaseDatabase.getInstance().getReference("PROJECT_MUSIC");

        myRef2.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    MyProjectMusicModel model = postSnapshot.getValue(MyProjectMusicModel.class);
                    if (projectId.equalsIgnoreCase(model.getMyProjectMusicId())) {
                        myProjectMusic = model;
                    }
                }
                Intent intent = new Intent(getActivity(), ViewDetailsResponseSortedProjectMusicActivity.class);
                intent.putExtra("myProjectMusicModel", myProjectMusic);
                intent.putExtra("applicationId", applicationId);
                intent.putExtra("categoryFilterModel", categoryFilter);
                intent.putExtra("festivalModel", festivalModel);
                DebugLog.log("festivalModel%S",festivalModel);
                startActivity(intent);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }
}
