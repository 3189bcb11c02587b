/*
 * Lists the signed-in user's film projects from PROJECT_FILM and opens the edit screen for a
 * tapped card. A value listener on the whole PROJECT_FILM node clears and refills one shared list
 * on every change, hands it to a new adapter and hides the shimmer placeholder. The click handler
 * reads from that same list, so a tapped position matches what the adapter shows. The listener is
 * kept in a field so onDestroy can detach it, and the floating button opens the create form and
 * closes this list.
 */
package com.telnovo.yocinemate.myproject;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DisplayMyProjectFilmListActivity extends AppCompatActivity {
    /**
     * Set by ButterKnife.bind in onCreate through the generated binding class; it is null before
     * that call.
     */
    RecyclerView recyclerView;
    private Activity activity;
    private FirebaseAuth auth;
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Held so onDestroy can remove exactly this listener; without removal it would keep receiving
     * data after the screen is gone.
     */
    private ValueEventListener projectListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_project_main_activity);

        shimmerLayout =
                (ShimmerFrameLayout)findViewById(R.id.shimmer_view_container);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // Shows the empty-list hint or the load error; it starts blank.
        final TextView message =findViewById(R.id.message123);
        message.setText("");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("My Film Projects");

        activity = this;
        ButterKnife.bind(DisplayMyProjectFilmListActivity.this);
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Final and shared by the data listener and the click handler; it is cleared and refilled
        // rather than replaced, so both always see the same contents.
        final List<MyProjectFilmModel> projects = new ArrayList<>();

        FirebaseDatabase.getInstance();
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getApplicationContext(), CreateMyProjectFilmActivity.class);
                startActivity(in);
                // The list closes, so going back from the create form does not return to this
                // screen.
                finish();
            }
        });
        // addValueEventListener delivers the current data once and again on each change anywhere
        // under PROJECT_FILM, each time with the whole node, so the list is rebuilt from scratch
        // every time.
        FirebaseDatabase.getInstance().getReference("PROJECT_FILM").addValueEventListener(projectListener = new ValueEventListener() {

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot replace the list instead of appending to it.
                projects.clear();

                for (com.google.firebase.database.DataSnapshot myProjectSnapshot : dataSnapshot.getChildren()) {


                    // The check below expects a signed-in user, because its e-mail is read for
                    // every child; the comparison ignores case, so an e-mail stored with other
                    // capitals still matches.
                    MyProjectFilmModel model = myProjectSnapshot.getValue(MyProjectFilmModel.class);
                    // Only the current user's projects that are not marked deleted ("D")
                    if ((auth.getCurrentUser().getEmail()).equalsIgnoreCase(model.getCreatedBy()) && (!"D".equalsIgnoreCase(model.getStatus()))) {
                        projects.add(model);
                    }
                }

                // The hint shows whenever nothing matched, including when PROJECT_FILM is empty.
                if(projects.size() != 0){
                    message.setText("");
                } else{
                    message.setText("Add your first film project!");
                }
                // Reversing after filtering puts the last matching child in database order first;
                // children A, B, C are shown as C, B, A.
                Collections.reverse(projects);
                // A new adapter over the same list is set on each update, so the view redraws from
                // the current contents.
                FilmProjectAdapter adapter = new FilmProjectAdapter(projects, activity);
                recyclerView.setAdapter(adapter);
                // The placeholder goes away on the first delivery; later deliveries repeat these
                // calls with no further change.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }



            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                // On a cancelled read the placeholder is removed too, so the screen shows the
                // error text instead of loading forever.
                Log.e("dd", "Failed to read user", databaseError.toException());
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                message.setText("Could not load your projects.");
            }
        });


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the list given to the adapter, which is the filtered and
                // reversed one, so the tapped card and the model agree.
                MyProjectFilmModel model=projects.get(position);
                Intent in = new Intent(getApplicationContext(), EditMyProjectFilmUploadActivity.class);
                in.putExtra("myProjectFilmModel", model);
                startActivity(in);
            }
        }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null only if onCreate never reached the point where the listener is
        // registered.
        if (projectListener != null) {
            // Removal uses the same PROJECT_FILM reference path the listener was added to.
            FirebaseDatabase.getInstance().getReference("PROJECT_FILM").removeEventListener(projectListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_home_my_project, menu);
        // The add entry is hidden on this screen; new projects come from the floating button.
        MenuItem m = menu.findItem(R.id.add);
        m.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Home opens IndexActivity and closes this list.
            case R.id.home:
                Intent home =new Intent(DisplayMyProjectFilmListActivity.this,IndexActivity.class);
                startActivity(home);
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
