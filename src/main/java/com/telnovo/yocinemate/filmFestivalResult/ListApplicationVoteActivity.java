/*
 * Shows the shortlisted applications of one festival category for public voting. onCreate reads a
 * CategoryFilterModel and a FestivalModel from the intent extras. It then keeps a listener on the
 * whole APPLICATIONS node. Each change rebuilds one list of applications whose response status is
 * "S" and whose category id matches, sets the empty message, and picks the voting adapter or the
 * ended adapter by comparing the current time with the festival's voting end date. The listener is
 * kept in applicationsListener so onDestroy can remove it.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.myproject.DisplayMyProjectFilmListActivity;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ListApplicationVoteActivity  extends AppCompatActivity {
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    /**
     * Set to this in onCreate and passed to the layout manager and to whichever adapter each
     * callback builds.
     */
    private Activity activity;
    private ShimmerFrameLayout shimmerView;

    FestivalModel festivalModel;
    /**
     * Voting end date string copied from festivalModel and parsed in each data callback with the
     * pattern dd-MM-yyyy; a value in any other shape throws ParseException there.
     */
    String votingEndDate;
    CategoryFilterModel categoryFilterModel;
    /**
     * Null until onCreate registers the listener; holding the same instance lets onDestroy detach
     * exactly what was added.
     */
    private ValueEventListener applicationsListener;
    /**
     * Routes the toolbar's up arrow to back handling; returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main_activity_white_blank_vote);

        shimmerView = findViewById(R.id.shimmer_view_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must run before getSupportActionBar below, which returns null until a toolbar is
        // installed as the action bar.
        setSupportActionBar(toolbar);

        SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences. Editor editor;

        editor= pref.edit();
        String memberType = pref.getString("memberShip", null); // getting String

        if("N".equalsIgnoreCase(memberType)){

        }else if("P".equalsIgnoreCase(memberType)){

        }

        TextView messageView=(TextView)findViewById(R.id.message123);
        // Left empty until the first data callback chooses between an empty string and the
        // no-application message.
        messageView.setText("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);


        // The launching intent must carry both parcelables under these keys; getExtras returns
        // null when there are no extras, and a missing model fails on its first dereference.
        Bundle data = getIntent().getExtras();
        categoryFilterModel = (CategoryFilterModel)data.getParcelable("categoryFilterModel");
        festivalModel = (FestivalModel) data.getParcelable("festivalModel");
        TextView textView = (TextView)findViewById(R.id.text_view_festival_category_title);
        textView.setText(categoryFilterModel.getCategoryName());

        votingEndDate=festivalModel.getVotingEndDate();
        setTitle("Public Voting");
        activity = this;

        // Fills recyclerView through ListApplicationVoteActivity_ViewBinding, so it must come
        // after setContentView and before recyclerView is used below.
        ButterKnife.bind(this);
        FirebaseAuth auth = FirebaseAuth.getInstance();


        // A fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);


        // Captured by the listener below and refilled in place on every callback.
        List<ApplicationsModel> applications = new ArrayList<>();

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // Listens to the entire APPLICATIONS node, so any change anywhere in it re-runs the filter
        // below; the assignment inside the call keeps the instance for onDestroy.
        FirebaseDatabase.getInstance().getReference("APPLICATIONS").addValueEventListener(applicationsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Cleared first so that a repeated callback does not append onto the previous
                // snapshot's entries.
                applications.clear();
                for (DataSnapshot singleSnapshot : snapshot.getChildren()) {
                    ApplicationsModel applicationsModel = singleSnapshot.getValue(ApplicationsModel.class);
                    // Status S matches in any letter case, and a null status fails this test
                    // without throwing; the category match is also case-insensitive and needs the
                    // selected category to have a non-null id.
                    if("S".equalsIgnoreCase(applicationsModel.getResponseStatus())){
                            if(categoryFilterModel.getCategoryId().equalsIgnoreCase(applicationsModel.getCategoryId())){
                                applications.add(applicationsModel);
                        }

                    }
                }


                if(applications.size()!=0){
                    messageView.setText("");
                }else{
                    messageView.setText("No application found");
                }

                // A dd-MM-yyyy string parses to midnight at the start of that day in the default
                // time zone, so the ended adapter is chosen from that midnight onward, including
                // during the whole end day itself.
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                Date date = null;
                try {
                    date = formatter.parse(votingEndDate);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // This local Date shadows the votingEndDate string field for the rest of the
                    // try block.
                    Date votingEndDate=cal.getTime();

                    Date currentDate = Calendar.getInstance().getTime();
                    if(currentDate.after(votingEndDate)) {
                        ApplicationVoteEndListAdapter applicationListAdapter = new ApplicationVoteEndListAdapter(applications, activity);
                        recyclerView.setAdapter(applicationListAdapter);
                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);
                    }else{
                        ApplicationVoteListAdapter applicationListAdapter = new ApplicationVoteListAdapter(applications, activity);
                        recyclerView.setAdapter(applicationListAdapter);
                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);
                    }

                } catch (ParseException e) {
                    // On a parse failure only the stack trace is printed: no adapter is set and
                    // the shimmer keeps running, although the message text was already updated
                    // above.
                    e.printStackTrace();
                }


            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                // A cancelled read stops the shimmer and replaces any message with the load error.
                Log.e("dd", "Failed to read user", firebaseError.toException());
                messageView.setText("Could not load the list!");
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Removes the listener from the same APPLICATIONS path it was added to, so no further
        // callbacks reach this activity's views.
        if (applicationsListener != null) {
            FirebaseDatabase.getInstance().getReference("APPLICATIONS").removeEventListener(applicationsListener);
        }
        super.onDestroy();
    }

    /**
     * Inflates the shared home menu with its help item hidden; returning true makes the menu show.
     */
    @Override public boolean onCreateOptionsMenu(final Menu menu){
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }


    /**
     * Handles three bottom-navigation ids. One opens the project film list, two opens the festival
     * creation form, and three is accepted without action; any other id returns false, so that
     * item is not shown as selected.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {


                    switch (item.getItemId()) {
                        case R.id.one:
                            Intent intent1 = new Intent(getApplicationContext(), DisplayMyProjectFilmListActivity.class);
                            startActivity(intent1);
                            break;
                        case R.id.two:
                            Intent intent2 = new Intent(getApplicationContext(), CreateFestFormActivity.class);
                            startActivity(intent2);
                            break;
                        case R.id.three:
                            break;
                        default:
                            return false;
                    }


                    return true;
                }
            };

    /**
     * The menu's home item opens IndexActivity and add opens the festival creation form, and each
     * finishes this screen so back does not return to it; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.home:
                Intent intent=new Intent(this,IndexActivity.class);
                startActivity(intent);
                finish();
                return true;
            case R.id.add:
                Intent intent1=new Intent(this,CreateFestFormActivity.class);
                startActivity(intent1);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
