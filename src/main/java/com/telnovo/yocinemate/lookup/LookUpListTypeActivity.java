/*
 * Shows every LOOKUP_MASTER entry in a RecyclerView sorted with LookUpComparator, and keeps the
 * list live through a value listener that is removed in onDestroy. ButterKnife injects the
 * RecyclerView through the generated binding class, so bind must run before any use of
 * recyclerView. The options menu leads to the entry form or to the index screen, and finishes this
 * screen in both cases.
 */
package com.telnovo.yocinemate.lookup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import core.data.sort.comparator.LookUpComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LookUpListTypeActivity extends AppCompatActivity {
    private Activity activity;
    RecyclerView recyclerView;
    /**
     * Kept together with lookupListener so that onDestroy can detach the same listener it
     * attached.
     */
    private Query rootRef;
    private ValueEventListener lookupListener;
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lookup_list_activity);
        TextView message123 = (TextView) findViewById(R.id.message123);
        message123.setText("");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Lookup List");
        activity = this;
        // Sets recyclerView; it must run before the RecyclerView calls below, or they fail on a
        // null field.
        ButterKnife.bind(this);
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        // set up the RecyclerView
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Shared by the data listener and the click listener, so click positions index the same
        // sorted list the adapter shows.
        final List<LookUpModel> models = new ArrayList<>();
        FirebaseDatabase.getInstance();

        rootRef = FirebaseDatabase.getInstance().getReference("LOOKUP_MASTER");
        SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String society = pref.getString("society", null);
        // Attach a listener to read the data at the lookup reference
        lookupListener = rootRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each snapshot rebuilds the whole list, so removed entries disappear and nothing
                // is duplicated.
                models.clear();
                for (DataSnapshot one : dataSnapshot.getChildren()) {
                    LookUpModel lookup = one.getValue(LookUpModel.class);
                    models.add(lookup);
                }
                Collections.sort(models, new LookUpComparator());
                // specify an adapter
                LookUpAdapter adapter = new LookUpAdapter(models, activity);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        // setting item click listeners for recyclerview.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LookUpModel model = models.get(position);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Detaching stops callbacks that would otherwise touch the views of a destroyed activity.
        if (rootRef != null && lookupListener != null) {
            rootRef.removeEventListener(lookupListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.add:
                // Add opens the entry form and finishes this screen; after a successful save the
                // form starts a new list screen.
                Intent intent1 = new Intent(this, CreateLookUpTypeActivity.class);
                startActivity(intent1);
                finish();
                return true;

            // Home leads to the index screen and also finishes this one.
            case R.id.home:
                Intent intent = new Intent(this, IndexActivity.class);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
