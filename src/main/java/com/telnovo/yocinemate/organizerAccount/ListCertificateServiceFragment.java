/*
 * Lists the festivals returned by a FESTIVAL_FORM query keyed on createdBy and the email taken
 * from auth, and opens UploadEventPhotosActivity for the festival tapped. onCreateView inflates
 * the layout, binds the list and hides the floating button. It then registers a database listener
 * and a tap listener that share the local festivalList: the listener refills it and resets the
 * adapter, and the tap handler reads it by position. The options menu adds help and home entries
 * that launch other screens.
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

public class ListCertificateServiceFragment extends Fragment {

    View rootView;
    /**
     * Set by ListCertificateServiceFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and null before that.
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
        // Without this, the host does not call the fragment's onCreateOptionsMenu or
        // onOptionsItemSelected.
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
        shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        // Binding must come before the recyclerView calls below, which would otherwise hit a null
        // field.
        ButterKnife.bind(this , rootView);
        FirebaseApp.initializeApp(getActivity());
        activity = getActivity();
        auth = FirebaseAuth.getInstance();
        getArguments();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Local but final, so both anonymous listeners capture the same instance and stay in step.
        final List<FestivalModel> festivalList = new ArrayList<>();
        final FirebaseDatabase database = FirebaseDatabase.getInstance();
////firebase
        final TextView text = rootView.findViewById(R.id.message123);
        text.setText("");
        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        // This screen offers no create action, so the floating button from the inflated layout is
        // hidden.
        fab.setVisibility(View.GONE);


        festivalQuery = database.getReference("FESTIVAL_FORM").orderByChild("createdBy").equalTo(auth.getCurrentUser().getEmail());
        festivalListener = festivalQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Emptied before each refill so a later callback does not append onto earlier
                // results.
                festivalList.clear();

                for (DataSnapshot userSnapshot : snapshot.getChildren()) {

                    FestivalModel festival = userSnapshot.getValue(FestivalModel.class);

                    // Every entry the snapshot yields is added; unlike the category screen, the
                    // client applies no filter.
                    festivalList.add(festival);

                }

                // An empty result only shows a message and the fragment stays open, unlike
                // ListMyFestivalServiceFragment, which redirects to the create form.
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
                text.setText("Could not load festivals!");
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });


        ///...clicking the festival
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position maps straight onto festivalList, the same list the adapter was
                // built on.
                FestivalModel festivalModel = festivalList.get(position);


                Intent i = new Intent(getActivity(), UploadEventPhotosActivity.class);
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
        super.onDestroyView();
    }


     @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // help opens WebViewActivity with the help page address under url, and home starts
        // IndexActivity without finishing the host activity; other items go to the superclass.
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
