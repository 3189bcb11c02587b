/*
 * Lists the media requirements created by the signed-in user, so the user can pick one and open
 * its responses. onCreate binds the views, then registers a ValueEventListener on the "MEDIA" path
 * of FirebaseDatabase. That listener keeps only entries whose creator matches the current user's
 * email and shows them through MediaListAdapter. The list it fills is also read by the item-click
 * listener, which passes the tapped MediaModel to ListResponseAllActivity under the "mediaModel"
 * extra.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.app.Activity;
import android.content.Intent;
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

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.mediaproject.MediaListAdapter;
import com.telnovo.yocinemate.mediaproject.MediaModel;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ListRequirementResponseActivity extends AppCompatActivity {

    /**
     * Set by ListRequirementResponseActivity_ViewBinding when ButterKnife.bind(this) runs, so it
     * is null before that call.
     */
    RecyclerView recyclerView;
    private Activity activity;
    private FirebaseAuth auth;
    private ShimmerFrameLayout shimmerView;
    private ValueEventListener mediaListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_festival_main_activity);
        shimmerView = findViewById(R.id.shimmer_view_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Check Response");

        activity = this;
        // Must run before recyclerView is touched on the next lines, because the generated binding
        // is what assigns recyclerView.
        ButterKnife.bind(this);
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Shared by the data listener, which fills it, and the click listener, which indexes it,
        // so an adapter position maps directly to an element here.
        final List<MediaModel> listMediaModels = new ArrayList<>();

        FirebaseDatabase.getInstance();
        TextView messageView = (TextView) findViewById(R.id.message123);
        messageView.setText("");

        mediaListener = FirebaseDatabase.getInstance().getReference("MEDIA").addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first means a repeated onDataChange rebuilds the list instead of
                // appending duplicates.
                listMediaModels.clear();
                for (DataSnapshot eventSnapshot : dataSnapshot.getChildren()) {
                    MediaModel mediaModel = eventSnapshot.getValue(MediaModel.class);
                    // Compares case-insensitively, so a createdBy value that differs from the
                    // account email only in letter case still counts as the user's own
                    // requirement.
                    if (auth.getCurrentUser().getEmail().equalsIgnoreCase(mediaModel.getCreatedBy())) {
                        listMediaModels.add(mediaModel);
                    }

                }
                // The empty-state text is set only after filtering, so it reflects matches for
                // this user, not the total count under "MEDIA".
                if (listMediaModels.size() != 0) {
                    messageView.setText("");
                } else {
                    messageView.setText("No requirement found");
                }
                // A new adapter is built on every data change and given the same list object the
                // click listener reads.
                MediaListAdapter adapter = new MediaListAdapter(listMediaModels, activity);
                recyclerView.setAdapter(adapter);
                // The shimmer placeholder is hidden here and in onCancelled, which also shows a
                // message after a failed read.
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                messageView.setText("Could not load requirements");
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position comes from the same list the adapter shows, so the MediaModel
                        // passed on is the tapped row.
                        MediaModel mediaModelItem = listMediaModels.get(position);
                        Intent intent = new Intent(getApplicationContext(), ListResponseAllActivity.class);
                        // ListResponseAllActivity reads this back with
                        // getParcelable("mediaModel"), so the key must stay identical in both
                        // places.
                        intent.putExtra("mediaModel", mediaModelItem);
                        startActivity(intent);
                    }
                }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        MenuItem helpItem = menu.findItem(R.id.help);
        // The shared home menu is reused with its help item hidden on this screen.
        helpItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both handled items call finish(), so this screen is not left on the back stack.
        if (id == R.id.home) {
            Intent intent = new Intent(this, IndexActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else if (id == R.id.add) {
            Intent intent = new Intent(this, CreateFestFormActivity.class);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        FirebaseDatabase.getInstance().getReference("MEDIA").removeEventListener(mediaListener);
        super.onDestroy();
    }
}
