/*
 * Shows records from the Firebase "MEDIA" node in a RecyclerView, filtered by a profession picked
 * from a spinner whose choices come from "LOOKUP_MASTER". onCreate wires the views, starts the
 * lookup listener, binds the RecyclerView through ButterKnife and starts the media listener. The
 * submit button stores the chosen profession in selectedProfession and re-registers the media
 * listener, which reads that field on every data change. Taps use the row position to index
 * mediaList, the same list handed to the adapter. onDestroy removes both listeners.
 */
package com.telnovo.yocinemate.mediaproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.telnovo.yocinemate.lookup.LookUpModel;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DisplayMediaListActivity extends AppCompatActivity {

    /**
     * Assigned by DisplayMediaListActivity_ViewBinding during ButterKnife.bind in onCreate, so it
     * is null before that call.
     */
    RecyclerView recyclerView;

    Button submitButton;
    Spinner professionSpinner;
    private Activity activity;
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Empty until the submit button is pressed; empty or "ALL" in any case means no profession
     * filter.
     */
    String selectedProfession = "";
    TextView messageText;
    /**
     * Shared by the media listener, which refills it, and the row click handler, which indexes it
     * by adapter position, so both always see the same order.
     */
    final List<MediaModel> mediaList = new ArrayList<>();
    /**
     * Backs the spinner adapter and is changed in place, so notifyDataSetChanged is enough for the
     * spinner to show new entries.
     */
    List<String> professionTypes = new ArrayList<>();
    MediaModel selectedMedia;
    /**
     * Kept so the listener can be detached before re-registering and in onDestroy.
     */
    private ValueEventListener mediaListener;
    private ValueEventListener lookupListener;
    private ArrayAdapter professionAdapter;


    /**
     * Each call replaces the previous listener with a fresh one, so only one listener rebuilds
     * the list on later data changes.
     */
    private void loadMediaList() {
        if (mediaListener != null) {
            FirebaseDatabase.getInstance().getReference("MEDIA").removeEventListener(mediaListener);
        }
        // addValueEventListener delivers the current data at once and again on every change under
        // "MEDIA", so a new registration also refreshes the list with the current filter.
        mediaListener = FirebaseDatabase.getInstance().getReference("MEDIA").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mediaList.clear();
                for (DataSnapshot mediaSnapshot: dataSnapshot.getChildren()) {
                    MediaModel media = mediaSnapshot.getValue(MediaModel.class);
                    // Example: selectedProfession "Actor" keeps a record with profession "actor"
                    // and status "A" but drops one with status "p"; with "All" every record whose
                    // status is not "P" is kept, including one with a null status.
                    if(!TextUtils.isEmpty(selectedProfession) && !selectedProfession.equalsIgnoreCase("ALL")) {
                        if(selectedProfession.equalsIgnoreCase(media.getProfession()) && !"P".equalsIgnoreCase(media.getStatus()))
                            mediaList.add(media);
                    } else if(!"P".equalsIgnoreCase(media.getStatus())) {
                        mediaList.add(media);
                    }
                }
                // The message view shows text only when the filtered list is empty.
                if (mediaList.size() != 0)
                    messageText.setText("");
                else
                    messageText.setText("No Requirement");

                // Reversed so the snapshot's last child is shown first.
                Collections.reverse(mediaList);
                // A new adapter is built over the same mediaList object each time, keeping click
                // positions aligned with it.
                MediaListAdapter mediaListAdapter = new MediaListAdapter(mediaList, activity);
                recyclerView.setAdapter(mediaListAdapter);
                // Shimmer is stopped and hidden once data arrives.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
                // Shimmer is also stopped on failure so the error text is not hidden behind it.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                messageText.setText("Unable to load requirements");
            }
        });
    }

    /**
     * Fills the spinner choices from "LOOKUP_MASTER" entries whose lookup type is
     * "ProfessionType". The read is asynchronous, so these names arrive after "All" was added in
     * onCreate; the list is rebuilt and the adapter notified on each change.
     */
    private void loadProfessionTypes() {

        FirebaseDatabase.getInstance();
        lookupListener = FirebaseDatabase.getInstance().getReference("LOOKUP_MASTER").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                professionTypes.clear();
                // "All" is re-added first on every rebuild so it stays at position 0 as the
                // no-filter choice.
                professionTypes.add("All");
                for (DataSnapshot lookupSnapshot: dataSnapshot.getChildren()) {
                    LookUpModel model = lookupSnapshot.getValue(LookUpModel.class);
                    // The type is matched ignoring case; only matching entries contribute their
                    // lookup names.
                    if ("ProfessionType".equalsIgnoreCase(model.getLookupType())) {
                        professionTypes.add(model.getLookupName());
                    }
                }
                // Guarded because this listener is registered before the adapter is assigned in
                // onCreate.
                if (professionAdapter != null) {
                    professionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById or ButterKnife.bind, which look views up in this
        // layout.
        setContentView(R.layout.media_main_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);

        messageText = findViewById(R.id.message123);
        messageText.setText("");
        shimmerLayout = findViewById(R.id.shimmer_view_container);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Requirements List");

        professionSpinner = (Spinner)findViewById(R.id.project_profession_type);

        // Registered before "All" is added below; the callback arrives later and clears the list,
        // replacing this first "All" with its own.
        loadProfessionTypes();

        // Gives the spinner a selectable entry before lookup data arrives.
        professionTypes.add("All");

        ArrayAdapter dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_white, professionTypes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        professionAdapter = dataAdapter;

        // attaching data adapter to spinner
        professionSpinner.setAdapter(dataAdapter);

        activity = this;
        // Must precede the recyclerView calls just below, since it is what assigns that field.
        ButterKnife.bind(this);
        FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        FirebaseDatabase.getInstance();

        // First load runs with selectedProfession empty, so every record not in status "P" is
        // listed.
        loadMediaList();

        submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getSelectedItem returns null when the spinner has no items.
                if (professionSpinner.getSelectedItem() == null) {
                    Toast.makeText(getApplicationContext(), "Select Profession!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Trimmed so stray spaces around a lookup name do not defeat the case-insensitive
                // match in the listener.
                selectedProfession = 	professionSpinner.getSelectedItem().toString().trim();
                if(!TextUtils.isEmpty(selectedProfession) && selectedProfession.equalsIgnoreCase("Select Profession Type")) {
                    Toast.makeText(getApplicationContext(), "Select Profession Type!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Re-registering the listener re-reads the data and applies the new selection.
                loadMediaList();
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedMedia = mediaList.get(position);
                // Only records with status "A" open the detail screen; taps on other rows do
                // nothing.
                if("A".equalsIgnoreCase(selectedMedia.getStatus())) {
                    Intent intent = new Intent(getApplicationContext(), ViewMediaProjectActivity.class);
                    // Passed whole through the Intent because MediaModel is Parcelable.
                    intent.putExtra("mediaModel", selectedMedia);
                    startActivity(intent);
                }
            }
        }));

    }

    @Override
    protected void onDestroy() {
        // Detaching here stops callbacks from touching this activity's views after it is
        // destroyed.
        if (mediaListener != null) {
            FirebaseDatabase.getInstance().getReference("MEDIA").removeEventListener(mediaListener);
        }
        if (lookupListener != null) {
            FirebaseDatabase.getInstance().getReference("LOOKUP_MASTER").removeEventListener(lookupListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_only, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.add || id == R.id.help) {
            // These items are consumed without any action.
            return true;
        } else if (id == R.id.home) {
            // Home opens IndexActivity and finishes this screen so it is not left on the back
            // stack.
            Intent intent = new Intent(this, IndexActivity.class);
            startActivity(intent);
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
}
