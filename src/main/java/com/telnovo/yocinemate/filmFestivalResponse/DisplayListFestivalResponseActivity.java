/*
 * Shows the festivals created by the signed-in organizer and opens the category list of the tapped
 * one. A live listener on FESTIVAL_FORM keeps the entries whose createdBy matches the user's
 * email, ignoring case. On each change it replaces the adapter and hides the shimmer placeholder.
 * The festivals list is shared between that listener and the touch handler, so a tap position
 * always indexes the current contents. onDestroy detaches the listener.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the signed-in organizer's festivals; a tap opens that festival's categories of applications.
 */
public class DisplayListFestivalResponseActivity extends AppCompatActivity {

    /**
     * Kept so that onDestroy can detach it; it stays null if onCreate never reached the
     * registration.
     */
    private ValueEventListener festivalListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (festivalListener != null) {
            FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").removeEventListener(festivalListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_festival_main_activity);
        final ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_view_container);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Responses");
        final TextView message = findViewById(R.id.message123);
        // Kept blank until the first result decides between an empty text and "No festival
        // listed".
        message.setText("");
        // A signed-in user is required, because getCurrentUser() returns null when nobody is
        // signed in.
        final String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();

        final RecyclerView recyclerView = findViewById(R.id.note_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Captured by both the data listener and the click handler, so both see the same list
        // object.
        final List<FestivalModel> festivals = new ArrayList<>();
        // Reads the whole FESTIVAL_FORM node on every change and filters on the client.
        festivalListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                festivals.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    FestivalModel festivalModel = postSnapshot.getValue(FestivalModel.class);
                    if (email.equalsIgnoreCase(festivalModel.getCreatedBy())) {
                        festivals.add(festivalModel);
                    }
                }
                message.setText(festivals.size() != 0 ? "" : "No festival listed");
                // Installs a new adapter on every change, instead of notifying the old one.
                recyclerView.setAdapter(new FestivalResponseAdapter(festivals, DisplayListFestivalResponseActivity.this));
                // The placeholder is hidden on the first result; later updates leave it hidden.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                // Also hidden on failure, so the placeholder does not spin forever; the list then
                // stays empty.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });

        // Registered once. The position indexes festivals, which the listener refills in place.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DisplayListFestivalResponseActivity.this, ListCategoryResponseActivity.class);
                intent.putExtra("festivalModel", festivals.get(position));
                startActivity(intent);
            }
        }));
    }
}
