/*
 * Lists the winners of one festival, passed in the launching intent under "festivalModel", in a
 * vertical list. A live listener on the FESTIVAL_WINNERS node keeps only entries whose festival id
 * matches, ignoring case. On every update it rebuilds the adapter and replaces the shimmer
 * placeholder with the list or with an empty or error message. The listener is attached in
 * onCreate and removed in onDestroy, and the options menu leads to festival creation or the index
 * screen, closing this one.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.myproject.DisplayMyProjectFilmListActivity;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.organizerAccountFestResult.FestivalWinnerModel;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ListWinnerActivity extends AppCompatActivity {

    FestivalModel festivalModel;

    private Activity activity;

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts as back, returning to whichever screen launched this one.
        onBackPressed();
        return true;
    }

    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    Intent intent;
                    switch (item.getItemId()) {
                        case R.id.one:
                            intent = new Intent(getApplicationContext(), DisplayMyProjectFilmListActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.two:
                            intent = new Intent(getApplicationContext(), CreateFestFormActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.three:
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
            };

    RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerView;
    /**
     * Kept so onDestroy removes exactly the listener that onCreate attached; null until onCreate
     * registers it.
     */
    private DatabaseReference winnersRef;
    private ValueEventListener winnersListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById and ButterKnife.bind below, which look up
        // views in it.
        setContentView(R.layout.my_account_festival_main_activity);
        shimmerView = findViewById(R.id.shimmer_view_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        // The extras and the parcelable must be present, because the listener dereferences
        // festivalModel on every update.
        festivalModel = getIntent().getExtras().getParcelable("festivalModel");


        TextView message = findViewById(R.id.message123);
        message.setText("");
        setTitle("Winner List");
        activity = ListWinnerActivity.this;
        // recyclerView is assigned by this binding, so it must run before recyclerView is
        // configured on the following lines.
        ButterKnife.bind(this);
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        final List<FestivalWinnerModel> winners = new ArrayList<>();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("FESTIVAL_WINNERS");
        winnersRef = myRef;
        // The listener receives the node's current data at once and again after each change, on
        // the main thread; the returned listener is kept for removal.
        winnersListener = myRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each callback rebuilds the list from the full snapshot, so clearing
                        // first prevents duplicates across updates.
                        winners.clear();
                        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                            FestivalWinnerModel model = postSnapshot.getValue(FestivalWinnerModel.class);
                            // Only winners of this festival are kept; ids compare
                            // case-insensitively, so "fest1" matches "FEST1".
                            if (festivalModel.getFestivalId().equalsIgnoreCase(model.getFestivalId())) {

                                winners.add(model);
                            }
                        }
                        // If nothing is left after filtering, a message is shown in place of the
                        // list.
                        if (winners.size() != 0)
                            message.setText("");
                        else
                            message.setText("Winners not announced!");
                        // A fresh adapter over the same winners list replaces the previous one on
                        // every update.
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

    }//onCreate

    @Override
    protected void onDestroy() {
        // Removing the listener stops database callbacks from reaching this finished activity and
        // its views.
        if (winnersRef != null && winnersListener != null) {
            winnersRef.removeEventListener(winnersListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        // The shared home menu is reused with its help entry hidden.
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.add:
                // finish() removes this screen from the back stack, so back from the form does not
                // return here; the home item below does the same for IndexActivity.
                Intent addIntent = new Intent(ListWinnerActivity.this, CreateFestFormActivity.class);
                startActivity(addIntent);
                finish();
                return true;
            case R.id.home:
                Intent intent2 = new Intent(ListWinnerActivity.this, IndexActivity.class);
                startActivity(intent2);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
