/*
 * Shows the signed-in writer's film scripts and offers a button to add one. A live query returns
 * the FILMS_SCRIPTS entries whose createdBy equals the user's email. Each result builds a new
 * list, reverses it and installs a fresh FilmScriptAdapter, and the first result hides the
 * shimmer. The adapter fills the shared project row layout, and the Home menu item jumps to
 * IndexActivity. onDestroy detaches the query listener.
 */
package com.telnovo.yocinemate.filmScripts;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The signed-in writer's film scripts (FILMS_SCRIPTS, createdBy = their email), newest first; the
 * FAB adds one.
 */
public class ListFilmScriptFragmentActivity extends AppCompatActivity {

    /**
     * The query and its listener are both kept so that onDestroy can remove the listener from this
     * exact query.
     */
    private Query scriptsQuery;
    private ValueEventListener scriptsListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_project_main_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("My Film Scripts");

        final ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        final TextView message = (TextView) findViewById(R.id.message123);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.note_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // New scripts created there show up through the live query, without an explicit refresh on
        // return.
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ListFilmScriptFragmentActivity.this, CreateFilmScriptActivity.class));
            }
        });

        // Filters on the server by exact equality, so letter case must match, unlike the
        // case-insensitive checks on other screens. A signed-in user is required.
        scriptsQuery = FirebaseDatabase.getInstance().getReference("FILMS_SCRIPTS").orderByChild("createdBy")
                .equalTo(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        scriptsListener = scriptsQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A fresh list on each change, so earlier results never carry over.
                List<FilmScriptModel> scripts = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    scripts.add(data.getValue(FilmScriptModel.class));
                }
                message.setText(scripts.isEmpty() ? "Add your first film script!" : "");
                // Entries with an equal createdBy come back ordered by key, so reversing puts the
                // largest key first. The list is newest first only as far as keys grow with
                // creation time.
                Collections.reverse(scripts);
                // A new adapter on each change replaces the old list wholesale.
                recyclerView.setAdapter(new FilmScriptAdapter(scripts));
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read film scripts", databaseError.toException());
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the query would keep delivering updates to a destroyed activity.
        if (scriptsQuery != null && scriptsListener != null) {
            scriptsQuery.removeEventListener(scriptsListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_only, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts IndexActivity and finishes this screen, whereas the Up arrow only goes back one
        // step.
        if (item.getItemId() == R.id.home) {
            startActivity(new Intent(this, IndexActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** One my_project_row_list row per script: image, title, date and status. */
    class FilmScriptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<FilmScriptModel> scripts;

        FilmScriptAdapter(List<FilmScriptModel> scripts) {
            this.scripts = scripts;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. The
            // views are looked up again on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_project_row_list, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FilmScriptModel script = scripts.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.text_view_project_title)).setText(script.getFilmTitle());
            ((TextView) row.findViewById(R.id.text_view_project_type)).setText(script.getCreatedDate());
            ((TextView) row.findViewById(R.id.text_view_genre)).setText(script.getStatus());
            // Set on every bind, because recycled rows must not keep a spinner or a hidden image.
            row.findViewById(R.id.progressBar).setVisibility(View.GONE);
            ImageView image = (ImageView) row.findViewById(R.id.image_view_attachment);
            image.setVisibility(View.VISIBLE);
            // Glide is tied to this activity, so its loads follow the activity's lifecycle.
            Glide.with(ListFilmScriptFragmentActivity.this).load(script.getImagePath()).into(image);
        }

        @Override
        public int getItemCount() {
            return scripts.size();
        }
    }
}
