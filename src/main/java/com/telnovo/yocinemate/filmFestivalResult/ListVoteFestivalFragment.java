/*
 * Lists festivals from FESTIVAL_FORM whose status is "A" and whose needVoting flag is "Y", both
 * ignoring case. A tapped entry opens ListCategoryVoteActivity once its voting date has passed. A
 * value listener registered in onCreateView refills a list that the item click handler shares, and
 * onDestroyView detaches it. A tap parses the voting date as day-month-year and compares it with
 * the current time. Before that moment, the tap shows a toast with the stored date instead.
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
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ListVoteFestivalFragment extends Fragment {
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
        final TextView text = (TextView) rootView.findViewById(R.id.message123);
        text.setText("");

        final List<FestivalModel> festivalList = new ArrayList<FestivalModel>();
        festivalRef = mfirebaseDatabase.getReference("FESTIVAL_FORM");
        // The assignment inside the call stores the listener, so onDestroyView can remove it.
        festivalRef.addValueEventListener(festivalListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                festivalList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    FestivalModel festivalModel = postSnapshot.getValue(FestivalModel.class);
                    String startDateStr = festivalModel.getVotingDate();

                    // Both checks must pass. A record with status A whose needVoting is anything
                    // other than Y, including null, is left out.
                    if ("A".equalsIgnoreCase(festivalModel.getStatus())) {
                        if ("Y".equalsIgnoreCase(festivalModel.getNeedVoting())) {
                            festivalList.add(festivalModel);
                        }
                    }

                }
                if (festivalList.size() != 0) {
                    text.setText("");
                } else {
                    text.setText("No festival listed");
                }
                // The adapter gets the same list instance that the click handler indexes.
                FestivalVoteAdapter adapter = new FestivalVoteAdapter(festivalList, activity);
                recyclerView.setAdapter(adapter);
                // The shimmer is hidden after a successful read, and in onCancelled.
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);


            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Handle possible errors.
                Log.e("dd", "Failed to read user", error.toException());
                text.setText("Could not load the list!");
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }
        });


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position is taken against the list as it stands after the most recent
                // snapshot.
                FestivalModel festivalModel = festivalList.get(position);
                String startDateStr = festivalModel.getVotingDate();
                // An entry with no voting date ignores the tap without any message.
                if (startDateStr == null) {
                    return;
                }

                // Uses the default locale and time zone. Parsing is lenient by default, so an
                // out-of-range day such as 32 rolls into the next month instead of failing.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    // The parsed value is midnight at the start of that day, local time.
                    Date startDate = sdf.parse(startDateStr);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    // The Calendar round trip gives back the same instant that was parsed.
                    Date votingDate = calendar.getTime();
                    Date currentDate = Calendar.getInstance().getTime();
                    // after is strict, so voting opens at any moment past midnight of the voting
                    // day.
                    if (currentDate.after(votingDate)) {
                        Intent intent = new Intent(ListVoteFestivalFragment.this.getActivity(), ListCategoryVoteActivity.class);
                        intent.putExtra("festivalModel", festivalModel);
                        startActivity(intent);
                    } else {
                        // The toast shows the stored string as written, not the parsed date.
                        Toast.makeText(ListVoteFestivalFragment.this.getActivity(), "Voting Start Date: " + festivalModel.getVotingDate(), Toast.LENGTH_LONG).show();
                    }
                } catch (ParseException e) {
                    // A date that does not parse only prints a stack trace, and the user sees
                    // nothing.
                    e.printStackTrace();
                }


            }
        }));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener stored in onCreateView, so no further snapshots arrive for this
        // view.
        if (festivalRef != null && festivalListener != null) {
            festivalRef.removeEventListener(festivalListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The add and home items both open IndexActivity. Other items go to the default handling.
        if (id == R.id.add || id == R.id.home) {
            startActivity(new Intent(getActivity(), IndexActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
