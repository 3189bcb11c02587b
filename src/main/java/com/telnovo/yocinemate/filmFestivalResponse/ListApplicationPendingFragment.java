/*
 * Lists the applications in the chosen category whose response status is "A", shown in reverse
 * snapshot order, and opens a details screen for the tapped one. onCreateView reads the category,
 * application and festival models from the fragment arguments and passes a listener for the
 * APPLICATIONS node that rebuilds the list and its adapter on each snapshot. A click listener
 * reads the same list. A tap dispatches on project type to a method that scans the matching
 * PROJECT_ node for the project id and starts a details activity with the found model and the
 * argument models as extras.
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

public class ListApplicationPendingFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;

    /**
     * Read from the fragment arguments in onCreateView; categoryFilterModel drives the category
     * filter and, together with festivalModel, is forwarded to every details activity.
     */
    CategoryFilterModel categoryFilterModel;
    ApplicationsModel applicationsModel;

    FestivalModel festivalModel;

    /**
     * Cached in onCreateView and used as the context for the layout manager and each new adapter.
     */
    private Activity activity;
    /**
     * Hold the result of the latest project lookup. Each open method overwrites its field only on
     * a match, so with no match the intent carries the value from an earlier lookup, or null on
     * first use.
     */
    MyProjectMusicModel myProjectMusic;
    MyProjectFilmModel myProjectFilm;
    MyProjectScriptModel myProjectScript;
    /**
     * Stays visible as a loading placeholder until the first snapshot has been handled.
     */
    private ShimmerFrameLayout shimmerLayout;
    private ValueEventListener applicationsListener;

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
        // Reuses the shared home menu with its help entry hidden.
        menu.findItem(R.id.help).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // add opens the portfolio form and home opens IndexActivity, both consuming the event; any
        // other item falls through to the default handling.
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

        // recyclerView is assigned during this bind from note_recycler_view, so the bind must run
        // before the recyclerView calls below.
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());

        activity = getActivity();
        FirebaseDatabase firebaseDatabase;


        FirebaseAuth.getInstance();

        //to enable optimization of recyclerview
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // One list instance is shared by the data listener, the adapter and the click listener. It
        // is cleared and refilled in place, so a tap position indexes the same list the current
        // adapter was built from.
        final List<ApplicationsModel> applicationList = new ArrayList<>();
        firebaseDatabase = FirebaseDatabase.getInstance();

        // Assumes arguments were supplied. categoryFilterModel must be present because every
        // snapshot dereferences it; applicationsModel is only logged.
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
                // onDataChange rebuilds the whole list from the snapshot each time it runs, so
                // clearing first keeps repeated calls from adding duplicates.
                applicationList.clear();

                for (DataSnapshot postSnapshot: dataSnapshot.getChildren())
                {
                    // This local hides the applicationsModel field, which keeps the value taken
                    // from the arguments.
                    ApplicationsModel applicationsModel = postSnapshot.getValue(ApplicationsModel.class);

                    // Both tests ignore case: category "cat1" matches "CAT1", and a status of "a"
                    // counts as pending. Entries with any other status, such as "R", are skipped.
                    if(categoryFilterModel.getCategoryId().equalsIgnoreCase(applicationsModel.getCategoryId())){

                        if ("A".equalsIgnoreCase(applicationsModel.getResponseStatus())) {
                            applicationList.add(applicationsModel);
                        }
                    }

                }
                // The message is cleared when at least one entry passed the filter; otherwise the
                // empty notice is shown.
                if(applicationList.size()!=0){
                    messageView.setText("");
                }else{
                    messageView.setText("No pending application!");

                }

                //reverse order show in list
                Collections.reverse(applicationList);

                // The reversal is applied to the filtered list, so snapshot children x, y, z
                // appear as z, y, x. A new adapter is built on every snapshot instead of the old
                // one being updated.
                ApplicationsAdapter recyclerAdapter = new ApplicationsAdapter(applicationList,activity);
                recyclerView.setAdapter(recyclerAdapter);
                shimmerLayout.stopShimmer();
                // After a failed read onCancelled below hides the placeholder too, and no adapter is
                // set.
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
                // position indexes the reversed, filtered list, so position 0 is the last matching
                // child of the latest snapshot.
                ApplicationsModel application=applicationList.get(position);
                // Type comparison ignores case; a type other than Film, Music or Script makes the
                // tap do nothing.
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
     * Reads every PROJECT_SCRIPT child and keeps the last one whose id matches projectId, ignoring
     * case. It then starts the pending script details screen with that model, applicationId and
     * the two argument models. The activity starts only when the data arrives, not at the moment
     * of the tap.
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
                        // A later match overwrites an earlier one.
                        myProjectScript=project;
                    }
                }

                Intent intent = new Intent(getActivity(),  ViewDetailsResponseProjectScriptActivity.class);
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
     * Same flow as openScriptDetails over PROJECT_FILM, matching on the film id and opening the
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
                        // With no match, myProjectFilm keeps its previous value.
                        myProjectFilm=project;
                    }
                }

                Intent intent = new Intent(getActivity(),  ViewDetailsResponseProjectFilmActivity.class);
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
     * Same flow over PROJECT_MUSIC, matching on the music id and opening the music details screen.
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
                        // With no match, myProjectMusic keeps its previous value.
                        myProjectMusic=project;
                    }
                }

                Intent intent = new Intent(getActivity(),  ViewDetailsResponseProjectMusicActivity.class);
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
