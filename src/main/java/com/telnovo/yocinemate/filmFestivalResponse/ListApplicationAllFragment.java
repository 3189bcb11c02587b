/*
 * Lists festival applications for one category, read live from the Firebase "APPLICATIONS" node.
 * It keeps those whose response status is A, S or R and shows them in reverse snapshot order.
 * Tapping a row looks up the linked project in PROJECT_FILM, PROJECT_MUSIC or PROJECT_SCRIPT,
 * depending on its project type, and opens the matching detail activity. The host puts
 * categoryFilterModel, applicationsModel and festivalModel in the arguments bundle, and they must
 * be there before onCreateView runs. applicationList is shared by the data listener and the click
 * listener, so a tapped position maps to the list the adapter was built from.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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

public class ListApplicationAllFragment extends Fragment {

    View rootView;
    /**
     * Placeholder animation shown until the first snapshot arrives; onDataChange stops and hides
     * it.
     */
    private ShimmerFrameLayout shimmerContainer;
    private ValueEventListener applicationsListener;
    /**
     * Host captured in onCreateView and used as the context for the layout manager, the adapter
     * and the detail Intents.
     */
    private Activity activity;
    /**
     * Comes from the arguments; its category id is the filter key for applications, and it is
     * forwarded to every detail screen.
     */
    CategoryFilterModel categoryFilterModel;
    ApplicationsModel applicationsModel;
    FestivalModel festivalModel;
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;

    /**
     * Hold the project found by the latest lookup; they are fields so the anonymous listeners can
     * assign them before building the Intent.
     */
    MyProjectFilmModel myProjectFilmModel;
    MyProjectMusicModel myProjectMusicModel;
    MyProjectScriptModel myProjectScriptModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.home, menu);
        // Reuses the shared home menu but hides its help entry on this screen.
        menu.findItem(R.id.help).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);
        // Binding must happen before recyclerView is touched below, or it is still null.
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());

        activity = getActivity();
        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Final so both anonymous listeners capture the same instance; the click listener indexes
        // it by adapter position.
        final List<ApplicationsModel> applicationList = new ArrayList<>();
        FirebaseDatabase database = FirebaseDatabase.getInstance();

        // The bundle is filled by the host's showFragment, so the keys read here must match the
        // ones written there.
        Bundle bundle=this.getArguments();

        categoryFilterModel=bundle.getParcelable("categoryFilterModel");
        DebugLog.log("categoryFilterModel%S",categoryFilterModel);

        applicationsModel=bundle.getParcelable("applicationsModel");
        DebugLog.log("applicationsModel%S",applicationsModel);

        festivalModel=bundle.getParcelable("festivalModel");
        DebugLog.log("festivalModel%S",festivalModel);
        final TextView message=rootView.findViewById(R.id.message123);
        message.setText("");
        // addValueEventListener delivers the current children once and again on every change, so
        // the list is rebuilt on each callback.
        applicationsListener = FirebaseDatabase.getInstance().getReference("APPLICATIONS").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first so a repeated callback does not append duplicates of rows already
                // shown.
                applicationList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    ApplicationsModel application = postSnapshot.getValue(ApplicationsModel.class);
                    // Category ids are compared case-insensitively; applications from other
                    // categories are skipped.
                    if (categoryFilterModel.getCategoryId ().equalsIgnoreCase(application.getCategoryId())) {
                        // Only the status codes A, S and R pass, in any case; for example "s" is
                        // kept and "X" is dropped.
                        if("A".equalsIgnoreCase(application.getResponseStatus()) ||"S".equalsIgnoreCase(application.getResponseStatus()) || "R".equalsIgnoreCase(application.getResponseStatus())){
                            applicationList.add(application);
                        }
                    }
                }

                // The empty-state text appears only when no application passed both filters.
                if (applicationList.size() != 0) {
                    message.setText("");
                } else {
                    message.setText("No application received!");
                }


                // Reverses the order in which the snapshot returned the children; for example,
                // kept children k1, k2, k3 are shown as k3, k2, k1.
                Collections.reverse(applicationList);

                // A fresh adapter is built on each update, wrapping the same list instance that
                // the click handler reads.
                ApplicationsAdapter categoryAdapter = new ApplicationsAdapter(applicationList,activity);
                recyclerView.setAdapter(categoryAdapter);
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failed to read value
                Log.e("dd", "Failed to read user", databaseError.toException());
                message.setText("Could not load the list!");
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                 // After the reversal, the position indexes the list in the same order the adapter
                 // displays.
                 ApplicationsModel application = applicationList.get(position);
                // Project types are matched case-insensitively; a type other than Film, Music or
                // Script opens nothing.
                if(application.getProjectType ().equalsIgnoreCase("Film")){
                    openFilmDetails(application.getProjectId (),application.getApplicationId ());
                }
                else if(application.getProjectType ().equalsIgnoreCase("Music")){
                    openMusicDetails(application.getProjectId (),application.getApplicationId ());
                }
                else if(application.getProjectType ().equalsIgnoreCase("Script")){
                    openScriptDetails(application.getProjectId (),application.getApplicationId ());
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

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home opens IndexActivity and add opens the portfolio form; any other item falls through
        // to the default handling.
        switch (item.getItemId()) {
            case R.id.home:
                startActivity(new Intent(getActivity(), IndexActivity.class));
                return true;

            case R.id.add:
                startActivity(new Intent(getActivity(), CreatePortfolioFormActivity.class));
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Scans every child of PROJECT_SCRIPT for an id equal to projectId, ignoring case, and keeps
     * the last match in myProjectScriptModel. It then starts the script detail screen with that
     * model, the application id, and the category and festival models. If nothing matches, the
     * extra carries whatever the field already held, which is null before any match.
     */
    private void openScriptDetails(String projectId, final String applicationId) {

        DatabaseReference projectScriptRef;
        projectScriptRef = FirebaseDatabase.getInstance().getInstance().getReference("PROJECT_SCRIPT");

        projectScriptRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    MyProjectScriptModel myProjectModel = postSnapshot.getValue(MyProjectScriptModel.class);
                    if(projectId.equalsIgnoreCase(myProjectModel.getMyProjectScriptId ())){
                        myProjectScriptModel = myProjectModel;
                    }
                }

                // The application id and both models are passed along so the detail screen has the
                // same festival and category context as this list.
                Intent intent = new Intent(getActivity() , ViewDetailsResponseProjectScriptActivity.class);

                intent.putExtra("myProjectScriptModel",myProjectScriptModel);
                intent.putExtra("applicationId",applicationId);
                intent.putExtra("categoryFilterModel",categoryFilterModel);
                intent.putExtra("festivalModel",festivalModel);

                DebugLog.log("festivalModel%S", festivalModel);
                startActivity(intent);


            }
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

    }

    /**
     * Same lookup as openScriptDetails but over PROJECT_FILM: the last child whose film id equals
     * projectId, ignoring case, goes into myProjectFilmModel before the film detail screen is
     * started.
     */
    private void openFilmDetails(String projectId,final String applicationId) {

        DatabaseReference projectFilmRef;
        projectFilmRef = FirebaseDatabase.getInstance().getInstance().getReference("PROJECT_FILM");

        projectFilmRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    MyProjectFilmModel myProjectModel = postSnapshot.getValue(MyProjectFilmModel.class);
                    if(projectId.equalsIgnoreCase(myProjectModel.getMyProjectFilmId ())){
                        myProjectFilmModel = myProjectModel;
                    }
                }

                Intent intent = new Intent(getActivity() , ViewDetailsResponseProjectFilmActivity.class);

                intent.putExtra("myProjectFilmModel",myProjectFilmModel);
                intent.putExtra("applicationId",applicationId);
                intent.putExtra("categoryFilterModel",categoryFilterModel);
                intent.putExtra("festivalModel",festivalModel);

                DebugLog.log("festivalModel%S", festivalModel);
                startActivity(intent);


            }
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

    }

    /**
     * Same lookup over PROJECT_MUSIC: the last child whose music id equals projectId, ignoring
     * case, goes into myProjectMusicModel, which is then sent to the music detail screen.
     */
    private void openMusicDetails(String projectId,final String applicationId) {

        DatabaseReference projectMusicRef;
        projectMusicRef = FirebaseDatabase.getInstance().getInstance().getReference("PROJECT_MUSIC");

        projectMusicRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    MyProjectMusicModel myProjectModel = postSnapshot.getValue(MyProjectMusicModel.class);
                    if(projectId.equalsIgnoreCase(myProjectModel.getMyProjectMusicId ())){
                        myProjectMusicModel = myProjectModel;
                    }
                }

                Intent intent = new Intent(getActivity() , ViewDetailsResponseProjectMusicActivity.class);

                intent.putExtra("myProjectMusicModel",myProjectMusicModel);
                intent.putExtra("applicationId",applicationId);
                intent.putExtra("categoryFilterModel",categoryFilterModel);
                intent.putExtra("festivalModel",festivalModel);

                DebugLog.log("festivalModel%S", festivalModel);
                startActivity(intent);


            }
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

    }
}
