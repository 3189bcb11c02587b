/*
 * Lists festivals from FESTIVAL_FORM whose status is "A", ignoring case. A tapped entry opens
 * ListWinnerFragmentActivity once the festival's event date has passed. A value listener
 * registered in onCreateView rebuilds a list that the item click handler shares, and onDestroyView
 * removes it before the view is torn down. Event dates are read as day-month-year. A tap before
 * that date, or on a date that cannot be parsed, shows a toast instead.
 */
package com.telnovo.yocinemate.filmFestivalResult;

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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestivalWinner.ListWinnerFragmentActivity;
import com.telnovo.yocinemate.filmFestivalWinner.WinnerFestivalAdapter;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ListWinnerFestivalFragment extends Fragment {
    View rootView;
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    private Activity activity;
    private ShimmerFrameLayout shimmerContainer;
    private DatabaseReference festivalRef;
    private ValueEventListener festivalListener;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    //Menu on actionbar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.home, menu);
        MenuItem helpItem = menu.findItem(R.id.help);
        helpItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.home_fragment_voting, container, false);
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());
        activity = getActivity();

        FirebaseAuth m_firebaseAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);

        FirebaseDatabase mfirebaseDatabase = FirebaseDatabase.getInstance();
        Bundle bundle = getArguments();

        final TextView text = (TextView) rootView.findViewById(R.id.text);
        // The message123 view carries the cleared, no-festival and failure texts for this screen.
        final TextView text1 = (TextView) rootView.findViewById(R.id.message123);
        text1.setText("");

        final List<FestivalModel> festivalList = new ArrayList<FestivalModel>();
        festivalRef = mfirebaseDatabase.getReference("FESTIVAL_FORM");
        // addValueEventListener returns its argument, so the field holds the registered listener
        // for removal in onDestroyView.
        festivalListener = festivalRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each snapshot replaces the list's contents, so positions match the adapter built
                // below.
                festivalList.clear();

                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    FestivalModel festivalModel = postSnapshot.getValue(FestivalModel.class);
                    // Unlike the voting list, no needVoting check applies here. Every record with
                    // status A is listed.
                    if ("A".equalsIgnoreCase(festivalModel.getStatus())) {
                        festivalList.add(festivalModel);
                    }

                }

                if (festivalList.size() != 0) {
                    text1.setText("");
                } else {
                    text1.setText("No festival listed");
                }

                // WinnerFestivalAdapter receives the same list instance that onItemClick reads.
                WinnerFestivalAdapter adapter = new WinnerFestivalAdapter(festivalList, activity);
                recyclerView.setAdapter(adapter);
                // The shimmer is hidden once data arrives or the read fails.
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);


            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Handle possible errors.
                Log.e("dd", "Failed to read user", error.toException());
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
                // A failed read leaves the list and adapter as they were and only changes the
                // message.
                text1.setText("Failed to load festivals");
            }
        });


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                FestivalModel festivalModel = festivalList.get(position);

                // The result screen is gated by the event date, not the voting date.
                String startDateStr = festivalModel.getEventDate();

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    // A null date or text that is not day-month-year throws here and lands in the
                    // catch below. Parsing is lenient, so a day of 32 rolls over instead of
                    // failing.
                    Date startDate = sdf.parse(startDateStr);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    // Prints the parsed date to standard output.
                    System.out.println("rtrte" + calendar.getTime());
                    Date eventDate = calendar.getTime();
                    Date currentDate = Calendar.getInstance().getTime();
                    // after is strict, so results open at any moment past midnight at the start of
                    // the event date, local time.
                    if (currentDate.after(eventDate)) {
                        Intent intent = new Intent(ListWinnerFestivalFragment.this.getActivity(), ListWinnerFragmentActivity.class);
                        intent.putExtra("festivalModel", festivalModel);
                        startActivity(intent);
                    } else {
                        Toast.makeText(ListWinnerFestivalFragment.this.getActivity(), "Wait till Result Announcement Date", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    // Any exception from parsing or starting the activity shows this toast.
                    Toast.makeText(ListWinnerFestivalFragment.this.getActivity(), "Invalid Result Announcement Date", Toast.LENGTH_LONG).show();
                }


            }
        }));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaches before super.onDestroyView, so no snapshot touches views being torn down.
        if (festivalRef != null && festivalListener != null) {
            festivalRef.removeEventListener(festivalListener);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.add || id == R.id.home) {
            startActivity(new Intent(getActivity(), IndexActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
