/*
 * Lists the festivals from a FESTIVAL_FORM query keyed on createdBy and the email taken from auth,
 * and lets the organizer create a festival or open an existing one. onCreateView binds the list,
 * wires the floating button to CreateFestFormActivity, and registers a database listener and a tap
 * listener that share the local festivalList. When the query returns nothing, the fragment goes to
 * the create form and finishes its host activity. A tapped festival opens
 * ViewOrganizerFilmFestivalActivity.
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
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ListMyFestivalServiceFragment extends Fragment {
    View rootView;
    /**
     * Filled by ListMyFestivalServiceFragment_ViewBinding inside ButterKnife.bind, and null until
     * onCreateView reaches that call.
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
        // Needed for the host to call this fragment's menu callbacks at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // Inflates home_only, while onOptionsItemSelected below also has branches for help and
        // add; those branches run only if the shown menu carries those ids.
        inflater.inflate(R.menu.home_only, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_fest_organizer, container, false);
        shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        // Must run before the recyclerView calls that follow, which need the bound field.
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());
        activity = getActivity();
        auth = FirebaseAuth.getInstance();
        getArguments();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Final local list captured by the fab, data and tap listeners alike, so they all see the
        // same contents.
        final List<FestivalModel> festivalList = new ArrayList<>();
        final FirebaseDatabase database = FirebaseDatabase.getInstance();


        /// floating button for festival form
        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the create form and finishes the whole host activity, not just this
                // fragment.
                Intent intent = new Intent(getContext(), CreateFestFormActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });


////firebase
        final TextView text = rootView.findViewById(R.id.message123);
        text.setText("");


        festivalQuery = database.getReference("FESTIVAL_FORM").orderByChild("createdBy").equalTo(auth.getCurrentUser().getEmail());
        festivalListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Cleared first so each callback's snapshot replaces the list rather than extends
                // it.
                festivalList.clear();

                for (DataSnapshot userSnapshot : snapshot.getChildren()) {

                    FestivalModel festival = userSnapshot.getValue(FestivalModel.class);

                    // Every entry is kept; no filter is applied on the client.
                    festivalList.add(festival);

                }

                // Zero festivals force the create flow: CreateFestFormActivity starts and the host
                // activity finishes, while the adapter and shimmer lines below still run on the
                // finishing screen.
                if (festivalList.size() != 0) {
                    text.setText("");
                } else {
                    text.setText("List your Film Festival!");
                    Intent intent = new Intent(getContext(), CreateFestFormActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }


                FestivalAdapter fest = new FestivalAdapter(festivalList, activity);

                recyclerView.setAdapter(fest);

                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                text.setText("Could not load your festivals.");
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        };
        festivalQuery.addValueEventListener(festivalListener);


        ///...clicking the festival
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Rows and list entries share one order because the adapter was built on this same
                // list.
                FestivalModel festivalModel = festivalList.get(position);


                Intent i = new Intent(getActivity(), ViewOrganizerFilmFestivalActivity.class);
                i.putExtra("festivalModel", festivalModel);
                startActivity(i);


            }
        }));

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (festivalQuery != null && festivalListener != null) {
            festivalQuery.removeEventListener(festivalListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // help opens the help page in WebViewActivity, add starts CreateFestFormActivity without
        // finishing the host (unlike the floating button), and home starts IndexActivity; anything
        // else goes to the superclass.
        int id = item.getItemId();

        switch (id) {
            case R.id.help:
                Intent i = new Intent(getActivity(), WebViewActivity.class);
                i.putExtra("url", "https://vendor.example/help.html");
                startActivity(i);
                return true;

            case R.id.add:
                Intent j = new Intent(getActivity(), CreateFestFormActivity.class);

                startActivity(j);
                return true;

            case R.id.home:

                startActivity(new Intent(getActivity(), IndexActivity.class));
                return true;

        }


        return super.onOptionsItemSelected(item);
    }
}
