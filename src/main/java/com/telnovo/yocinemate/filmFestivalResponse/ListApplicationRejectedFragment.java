/*
 * Lists the applications in the chosen category whose response status is "R", shown in reverse
 * snapshot order, and opens a details screen for the tapped one. The category, application and
 * festival models come from the fragment arguments. A listener for the APPLICATIONS node rebuilds
 * the list and adapter on every snapshot, and a click listener indexes that same list. A tap
 * dispatches on project type to a method that scans the matching PROJECT_ node for the project id
 * and starts one of the Sorted details activities, passing the found model and the argument
 * models.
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
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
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

import debug.log.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListApplicationRejectedFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    /**
     * Filled from the arguments in onCreateView. categoryFilterModel selects which applications
     * are kept, and it is sent with festivalModel to each details activity.
     */
    CategoryFilterModel categoryFilterModel;
    ApplicationsModel applicationsModel;
    FestivalModel festivalModel;
    /**
     * Saved in onCreateView as the context for the layout manager and every adapter.
     */
    private Activity activity;
    /**
     * Results of the most recent project lookup. A field changes only when a child matches, so an
     * unmatched lookup sends whatever an earlier one stored, or null the first time.
     */
    MyProjectMusicModel myProjectMusic;
    MyProjectFilmModel myProjectFilm;
    MyProjectScriptModel myProjectScript;
    /**
     * Loading placeholder, shown until the first snapshot is processed.
     */
    private ShimmerFrameLayout shimmerLayout;
    private ValueEventListener applicationsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this fragment.
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home, menu);
        // The home menu is shared with other screens; its help item is hidden here.
        menu.findItem(R.id.help).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // add opens the portfolio form and home opens IndexActivity; both return true. Other items
        // go to the superclass.
        switch (item.getItemId()) {

            case R.id.add:
                Intent intent = new Intent(getActivity(), CreatePortfolioFormActivity.class);
                startActivity(intent);
                return true;

            case R.id.home:
                startActivity(new Intent(getActivity(), IndexActivity.class));

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);

        // Sets recyclerView from note_recycler_view, so it has to come before recyclerView is used
        // below.
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());

        activity = getActivity();
        FirebaseDatabase firebaseDatabase;


        FirebaseAuth.getInstance();

        //to enable optimization of recyclerview
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Shared by the data listener, the adapter and the click listener and refilled in place,
        // so tap positions line up with the list given to the current adapter.
        final List<ApplicationsModel> applicationList = new ArrayList<>();
        firebaseDatabase = FirebaseDatabase.getInstance();

        // Arguments are required. categoryFilterModel must be non-null since each snapshot calls
        // getCategoryId on it; applicationsModel is read only for logging.
        Bundle getBundle = this.getArguments();
        categoryFilterModel = getBundle.getParcelable("categoryFilterModel");
        DebugLog.log("categoryFilterModel%S",categoryFilterModel);

        applicationsModel = getBundle.getParcelable("applicationsModel");
        DebugLog.log("applicationsModel%S",applicationsModel);

        festivalModel = getBundle.getParcelable("festivalModel");
        DebugLog.log("festivalModel%S",festivalModel);

        final TextView messageView=(TextView)rootView.findViewById(R.id.message123);
        messageView.setText("");
        applicationsListener = firebaseDatabase.getReference("APPLICATIONS").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each call rebuilds the list from the full snapshot; clearing prevents entries
                // from piling up across calls.
                applicationList.clear();

                for (DataSnapshot postSnapshot: dataSnapshot.getChildren())
                {
                    // Shadows the applicationsModel field, leaving the argument value untouched.
                    ApplicationsModel applicationsModel = postSnapshot.getValue(ApplicationsModel.class);

                    // Case is ignored in both checks, so category "cat1" matches "CAT1" and status
                    // "r" counts as rejected; entries with status "A" are dropped.
                    if(categoryFilterModel.getCategoryId().equalsIgnoreCase(applicationsModel.getCategoryId())){

                        if ("R".equalsIgnoreCase(applicationsModel.getResponseStatus())) {
                            applicationList.add(applicationsModel);
                        }
                    }

                }
                // An empty result shows the no-rejected notice; otherwise the message is blank.
                if(applicationList.size()!=0){
                    messageView.setText("");
                }else{
                    messageView.setText("No rejected application!");
                }

                //reverse order show in list
                Collections.reverse(applicationList);

                // The list is already reversed, so children x, y, z are shown as z, y, x. Each
                // snapshot gets a fresh adapter.
                ApplicationsAdapter recyclerAdapter = new ApplicationsAdapter(applicationList,activity);
                recyclerView.setAdapter(recyclerAdapter);
                shimmerLayout.stopShimmer();
                // A failed read hides the placeholder in onCancelled, and no adapter is set.
                shimmerLayout.setVisibility(View.GONE);


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                messageView.setText("Could not load the list!");
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the last matching child of the latest snapshot, because the list
                // was reversed.
                ApplicationsModel application=applicationList.get(position);
                // Project type is matched ignoring case; a tap on an unknown type opens nothing.
                if(application.getProjectType().equalsIgnoreCase("Film")){
                    openFilmDetails(application.getProjectId(), application.getApplicationId());
                }else if(application.getProjectType().equalsIgnoreCase("Music")){
                    openMusicDetails(application.getProjectId(), application.getApplicationId());
                }else if(application.getProjectType().equalsIgnoreCase("Script")){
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
            FirebaseDatabase.getInstance().getReference("APPLICATIONS").removeEventListener(applicationsListener);
        }
    }
    /**
     * Scans all PROJECT_SCRIPT children, keeping the last whose id equals projectId ignoring case.
     * It then opens the sorted script details screen with that model, applicationId,
     * categoryFilterModel and festivalModel. The screen opens only once the data has been read.
     */
    private void openScriptDetails(final String projectId, final String applicationId) {
        FirebaseDatabase firebaseDatabase;

        firebaseDatabase = FirebaseDatabase.getInstance();

        firebaseDatabase.getReference("PROJECT_SCRIPT").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren())
                {
                    MyProjectScriptModel project = postSnapshot.getValue(MyProjectScriptModel.class);

                    if(projectId.equalsIgnoreCase(project.getMyProjectScriptId())){
                        // Later matches replace earlier ones.
                        myProjectScript=project;
                    }
                }

                Intent intent = new Intent(getActivity(),  ViewDetailsResponseSortedProjectScriptActivity.class);
                intent.putExtra("myProjectScriptModel", myProjectScript);
                intent.putExtra("applicationId", applicationId);
                intent.putExtra("categoryFilterModel", categoryFilterModel);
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
     * Mirrors openScriptDetails on PROJECT_FILM, matching on the film id and opening the sorted
     * film details screen.
     */
    private void openFilmDetails(final String projectId, final String applicationId) {
        FirebaseDatabase firebaseDatabase;

        firebaseDatabase = FirebaseDatabase.getInstance();

        firebaseDatabase.getReference("PROJECT_FILM").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren())
                {
                    MyProjectFilmModel project = postSnapshot.getValue(MyProjectFilmModel.class);

                    if(projectId.equalsIgnoreCase(project.getMyProjectFilmId())){
                        // If nothing matches, the previous myProjectFilm value is sent.
                        myProjectFilm=project;
                    }
                }

                Intent intent = new Intent(getActivity(),  ViewDetailsResponseSortedProjectFilmActivity.class);
                intent.putExtra("myProjectFilmModel", myProjectFilm);
                intent.putExtra("applicationId", applicationId);
                intent.putExtra("categoryFilterModel", categoryFilterModel);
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
     * Mirrors openScriptDetails on PROJECT_MUSIC, matching on the music id and opening the sorted
     * music details screen.
     */
    private void openMusicDetails(final String projectId, final String applicationId) {
        FirebaseDatabase firebaseDatabase;

        firebaseDatabase = FirebaseDatabase.getInstance();

        firebaseDatabase.getReference("PROJECT_MUSIC").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren())
                {
                    MyProjectMusicModel project = postSnapshot.getValue(MyProjectMusicModel.class);

                    if(projectId.equalsIgnoreCase(project.getMyProjectMusicId())){
                        // If nothing matches, the previous myProjectMusic value is sent.
                        myProjectMusic=project;
                    }
                }

                Intent intent = new Intent(getActivity(),  ViewDetailsResponseSortedProjectMusicActivity.class);
                intent.putExtra("myProjectMusicModel", myProjectMusic);
                intent.putExtra("applicationId", applicationId);
                intent.putExtra("categoryFilterModel", categoryFilterModel);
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
