/*
 * Lists festivals from the Firebase FESTIVAL_FORM node and opens a festival's winners only once
 * its announcement day has begun. A live value listener refills the shared festivals list on each
 * change and puts a fresh adapter on the list view; the item-touch listener reads the same list by
 * position, so taps line up with the rows shown. The listener is removed in onDestroy. A bottom
 * navigation bar switches to the shortlisted results screen or reopens this winner list, and the
 * home menu item returns to the index screen.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestivalResult.DisplayListFestivalResultActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DisplayListFestivalWinnerActivity  extends AppCompatActivity  {
    RecyclerView recyclerView;
    private Activity activity;
    private ShimmerFrameLayout shimmerView;
    /**
     * Query and listener are kept so onDestroy can detach the listener; Firebase keeps delivering
     * updates to an attached listener until it is removed.
     */
    private com.google.firebase.database.Query festivalQuery;
    private ValueEventListener festivalListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festival_main_activity_two_divider);
        shimmerView=(ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        final TextView message=(TextView) findViewById(R.id.message123);
        message.setText("");
        setTitle("Winner List");
        activity = this;
        // Fills recyclerView from the layout, so it must run before the recycler is configured
        // just below.
        ButterKnife.bind(this);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Shared by the data listener, which refills it, and the tap handler, which reads it by
        // position.
        final List<FestivalModel> festivals = new ArrayList<>();
        FirebaseDatabase.getInstance();
        BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);
        Menu menu = bottomNavigationView.getMenu();
        // The bottom bar's first item is relabelled Shortlisted, the second left without a title,
        // and the third relabelled Winner.
        MenuItem bottomnavigation_one = menu.findItem(R.id.one);
        bottomnavigation_one.setTitle("Shortlisted");
        bottomnavigation_one.setIcon(R.drawable.icon_white_declare_winner);

        MenuItem bottomnavigation_two = menu.findItem(R.id.two);
        bottomnavigation_two.setTitle("");
        MenuItem bottomnavigation_three = menu.findItem(R.id.three);
        bottomnavigation_three.setTitle("Winner");
        bottomnavigation_three.setIcon(R.drawable.icon_white_winner);
        festivalQuery=  FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM") ;
         // Firebase calls onDataChange once with the current data and again after each change
         // under the node; each direct child is read as one FestivalModel.
         festivalListener = festivalQuery.addValueEventListener(new ValueEventListener() {
             @Override
             public void onDataChange(DataSnapshot containerSnapshot) {
                          // Cleared first so each update replaces the list instead of appending to
                          // it.
                          festivals.clear();
                          for (DataSnapshot festivalSnapshot : containerSnapshot.getChildren()) {
                            FestivalModel child = festivalSnapshot.getValue(FestivalModel.class);
                            festivals.add(child);
                        }
                 if(festivals.size() != 0){
                     message.setText("");}else{
                     message.setText("No festival listed"); }
                 // A new adapter is attached on each update, built on the same list object the tap
                 // handler reads.
                 WinnerFestivalAdapter adapter = new WinnerFestivalAdapter(festivals, activity);
                 recyclerView.setAdapter(adapter);
                 // The shimmer placeholder is stopped and hidden once the first data arrives or
                 // the read is cancelled.
                 shimmerView.stopShimmer();
                 shimmerView.setVisibility(View.GONE);
             }

             @Override
             public void onCancelled(DatabaseError error) {
                 Log.e("dd", "Failed to read user", error.toException());
                 message.setText("Could not load the list!");
                 shimmerView.stopShimmer();
                 shimmerView.setVisibility(View.GONE);
             }
         });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The event date must be day-month-year with dashes; a null or unparseable date
                // lands in the catch and the tap does nothing.
                FestivalModel festival = festivals.get(position);
                String eventDate=festival.getEventDate();
                Date d=null;
                try {
                    d = new SimpleDateFormat("dd-MM-yyyy").parse(eventDate);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d);
                    System.out.println("rtrte"+cal.getTime());
                    // The parsed date is midnight at the start of that day, so the winners open
                    // from the start of the announcement day itself, and before it a toast asks
                    // the user to wait.
                    Date eventDay=cal.getTime();
                    Date now = Calendar.getInstance().getTime();
                    if(now.after(eventDay)){
                        Intent i = new Intent(getApplicationContext(), ListWinnerActivity.class);
                        i.putExtra("festivalModel", festival);
                        startActivity(i);
                    }else{
                        Toast.makeText(getApplicationContext(), "Wait till Result Announcement Date", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception er) {
                }
            }
        }));
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            // Returning true marks the item as handled; the second item does nothing else, and the
            // third starts a new instance of this same screen.
            switch (menuItem.getItemId()) {
                case R.id.one:
                    Intent ii = new Intent(getApplicationContext(), DisplayListFestivalResultActivity.class);
                    startActivity(ii);
                    return true;
                case R.id.two:
                    return true;
                case R.id.three:
                    Intent i = new Intent(getApplicationContext(), DisplayListFestivalWinnerActivity.class);
                    startActivity(i);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are null only if onCreate did not reach the listener setup.
        if (festivalQuery != null && festivalListener != null) {
            festivalQuery.removeEventListener(festivalListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Opens the index screen and finishes this one, so back from there does not return
            // here.
            case R.id.home:
                Intent intentOne = new Intent(this, IndexActivity.class);
                startActivity(intentOne);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
