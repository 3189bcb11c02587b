/*
 * Lists the festivals from a FESTIVAL_FORM query keyed on createdBy and the email taken from auth,
 * and opens ListCategoryResponseActivity for the festival tapped. onCreateView binds the list,
 * hides the floating button, and registers a database listener and a tap listener that share the
 * local festivalList. The listener refills the list, shows a message when it is empty, builds a
 * new adapter and hides the shimmer container. The options menu offers help and home.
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

import com.google.firebase.FirebaseApp;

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
import com.telnovo.yocinemate.filmFestivalResponse.ListCategoryResponseActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ListResponsesServiceFragment extends Fragment {
    View rootView;
    /**
     * Set by ListResponsesServiceFragment_ViewBinding inside ButterKnife.bind in onCreateView, and
     * null before then.
     */
    RecyclerView recyclerView;
    private Activity activity;
    private FirebaseAuth auth;
    private ShimmerFrameLayout shimmerLayout;
    private Query festivalQuery;
    private ValueEventListener festivalListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the host call this fragment's onCreateOptionsMenu and onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_fest_organizer, container, false);
        // Must come before the recyclerView calls below, which depend on the bound field.
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());
        activity = getActivity();
        auth = FirebaseAuth.getInstance();
        getArguments();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Final local list shared by the data listener, which fills it, and the tap listener,
        // which reads it.
        final List<FestivalModel> festivalList = new ArrayList<>();
        final FirebaseDatabase database = FirebaseDatabase.getInstance();
////firebase
        final TextView text = rootView.findViewById(R.id.message123);
        text.setText("");
        // Looked up before the listener is registered, so the data callback finds the field
        // already set.
        shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        // This screen offers no create action, so the floating button from the inflated layout is
        // hidden.
        fab.setVisibility(View.GONE);


        festivalQuery = database.getReference("FESTIVAL_FORM").orderByChild("createdBy").equalTo(auth.getCurrentUser().getEmail());
        festivalListener = festivalQuery.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Emptied first so each callback rebuilds the list from its own snapshot
                        // only.
                        festivalList.clear();

                        for (DataSnapshot userSnapshot : snapshot.getChildren()) {

                            FestivalModel festival = userSnapshot.getValue(FestivalModel.class);

                            // Each entry is added with no client-side filter.
                            festivalList.add(festival);

                        }

                        // An empty result only changes the message, and the fragment stays open.
                        if (festivalList.size() != 0) {
                            text.setText("");
                        } else {
                            text.setText("No festival listed!");
                        }


                        FestivalAdapter fest = new FestivalAdapter(festivalList, activity);

                        recyclerView.setAdapter(fest);

                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                        text.setText("Could not load the list!");
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                    }
                });


        ///...clicking the festival
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {

                // The position indexes festivalList, the same list the adapter shows, so the
                // tapped row and the festival passed on agree.
                FestivalModel festivalModel = festivalList.get(position);

                Intent i = new Intent(getActivity(), ListCategoryResponseActivity.class);
                i.putExtra("festivalModel", festivalModel);
                startActivity(i);


            }
        }));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (festivalQuery != null && festivalListener != null) {
            festivalQuery.removeEventListener(festivalListener);
        }
        festivalListener = null;
        festivalQuery = null;
        super.onDestroyView();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // help opens WebViewActivity with the help page address, and home starts IndexActivity
        // without finishing the host; other items go to the superclass.
        int id = item.getItemId();

        switch (id) {
            case R.id.help:
                Intent i = new Intent(getActivity(), WebViewActivity.class);
                i.putExtra("url", "https://vendor.example/help.html");
                startActivity(i);
                return true;

            case R.id.home:

                startActivity(new Intent(getActivity(), IndexActivity.class));
                return true;

        }


        return super.onOptionsItemSelected(item);
    }

}
