/*
 * Shows the winners of one festival inside a host screen, reading the festival from the fragment
 * arguments under "festivalModel". A live listener on the FESTIVAL_WINNERS node filters entries to
 * that festival id, ignoring case. On each update it rebuilds the list adapter and replaces the
 * shimmer placeholder with the list or a message. The listener is attached in onCreateView and
 * removed in onDestroyView, so it lives only as long as the fragment's views.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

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
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.organizerAccountFestResult.FestivalWinnerModel;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ListWinnerFragment extends Fragment {
    View rootView;
    FestivalModel festivalModel;
    private Activity activity;
    RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerView;
    private DatabaseReference winnersRef;
    private ValueEventListener winnersListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the host to route menu creation and item selection to this fragment.
        setHasOptionsMenu(true);
    }//onCreate

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.home, menu);
        // The shared home menu is reused with its help item hidden.
        menu.findItem(R.id.help).setVisible(false);
        super.onCreateOptionsMenu(menu, menuInflater);
    }//onCreateOptionsMenu

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        shimmerView=(ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        // This binding assigns recyclerView, so it must come before recyclerView is configured
        // below.
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());
        activity = getActivity();
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        final List<FestivalWinnerModel> winners = new ArrayList<>();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        getArguments();
        // The arguments must hold a festivalModel; the host's showFragment supplies it before the
        // fragment is added.
        festivalModel = getArguments().getParcelable("festivalModel");

        TextView message = rootView.findViewById(R.id.message123);
        final List<FestivalWinnerModel> databaseQuery = new ArrayList<>();
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("FESTIVAL_WINNERS");
        winnersRef = myRef;
        // The node's current data arrives right away and again after each change; the returned
        // listener is kept so onDestroyView can remove it.
        winnersListener = myRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Clearing before refilling makes every callback a full rebuild, so
                        // entries never repeat across updates.
                        winners.clear();
                        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                            FestivalWinnerModel model = postSnapshot.getValue(FestivalWinnerModel.class);
                            // The id match is case-insensitive, e.g. festival id "A7" keeps winner
                            // entries whose festival id is "a7".
                            if(festivalModel.getFestivalId().equalsIgnoreCase(model.getFestivalId())){

                                winners.add(model);
                            }
                        }
                        if (winners.size() != 0)
                            message.setText("");
                        else
                            message.setText("No winner announced!");
                        // The adapter is recreated each time over the same winners list.
                        WinnerListAdapter adapter = new WinnerListAdapter(winners, activity);
                        recyclerView.setAdapter(adapter);
                        // The shimmer is hidden once data arrives or the read fails.
                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);
                    }


                    @Override
                    public void onCancelled(DatabaseError error) {
                        // Failed to read value
                        Log.e("dd", "Failed to read user", error.toException());
                        message.setText("Could not load winners.");
                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);
                    }
                }
        );

        return rootView;
    }//onCreateView

    @Override
    public void onDestroyView() {
        // The listener is detached with the view so later database changes do not update views
        // that no longer exist; the checks cover a view that was never created.
        if (winnersRef != null && winnersListener != null) {
            winnersRef.removeEventListener(winnersListener);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Add and home both open IndexActivity without finishing the host activity.
            case R.id.add:
            case R.id.home:
                Intent intent2 = new Intent(getActivity(), IndexActivity.class);
                startActivity(intent2);
                return true;

        }
        return super.onOptionsItemSelected(menuItem);
    }
}
