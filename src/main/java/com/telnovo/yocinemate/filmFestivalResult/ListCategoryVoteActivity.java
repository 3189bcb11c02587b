/*
 * Lists a festival's categories for voting and opens the vote list of a tapped category. onCreate
 * listens on FESTIVAL_CATEGORY for categories that carry the FestivalModel's id. On each change it
 * stops the shimmer, sets the empty message and calls loadApplications. That method listens on
 * APPLICATIONS and groups the applications with status "S" by category id before setting a new
 * CategoryVoteAdapter. A tap sends the category at that position, together with the festival, to
 * ListApplicationVoteActivity. onDestroy removes both listeners.
 */
package com.telnovo.yocinemate.filmFestivalResult;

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
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListCategoryVoteActivity extends AppCompatActivity {
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    private Activity activity;
    /**
     * Holds only categories with at least one "S" application, keyed by category id, and is
     * rebuilt on each callback.
     */
    HashMap<String, ArrayList<ApplicationsModel>> applicationsByCategory= new HashMap<String, ArrayList<ApplicationsModel>>();
    FestivalModel festivalModel;
    private ShimmerFrameLayout shimmerView;
    /**
     * Assigned in onCreate and removed in onDestroy; the APPLICATIONS listener below is replaced
     * by every loadApplications call.
     */
    private ValueEventListener categoryListener;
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
        setContentView(R.layout.main_activity_white_blank);

        shimmerView = findViewById(R.id.shimmer_view_container);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must run before getSupportActionBar below, which returns null until a toolbar is
        // installed as the action bar.
        setSupportActionBar(toolbar);

        TextView messageView=(TextView)findViewById(R.id.message123);
        messageView.setText("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);



        Bundle data = getIntent().getExtras();
        // The intent must carry a FestivalModel under this key; its id, which must be non-null,
        // filters the categories and the model is forwarded on tap.
        festivalModel = (FestivalModel) data.getParcelable("festivalModel");

        setTitle("Categories");
        activity = this;

        // Fills recyclerView through ListCategoryVoteActivity_ViewBinding, so it must come after
        // setContentView and before recyclerView is configured.
        ButterKnife.bind(this);

        FirebaseAuth auth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);


        // Shared by the category callback, the applications listener and the click handler, which
        // all read the same object.
        List<CategoryFilterModel> categories = new ArrayList<>();

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        categoryListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Refilled in place; the festival id comparison ignores letter case, and a
                // category with a null festival id is skipped.
                categories.clear();
                for (DataSnapshot singleSnapshot : snapshot.getChildren()) {
                    CategoryFilterModel categoryFilterModel = singleSnapshot.getValue(CategoryFilterModel.class);
                    if(festivalModel.getFestivalId().equalsIgnoreCase(categoryFilterModel.getFestivalId())) {
                        categories.add(categoryFilterModel);
                    }
                }

                // Tells any adapter already attached to redraw, because categories was just
                // refilled in place; the new applications listener later replaces that adapter.
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                loadApplications(categories);

                if(categories.size()!=0){
                    messageView.setText("");
                }else{
                    messageView.setText("No category listed!");
                }

                // Here the shimmer stops once categories arrive, without waiting for applications,
                // so the list can look empty until the applications listener sets an adapter.
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                // A failed category read stops the shimmer and shows the load error.
                Log.e("dd", "Failed to read user", firebaseError.toException());
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                messageView.setText("Failed to load categories!");
            }
        });

        // position indexes categories directly, so a tapped row opens the right category only when
        // the adapter's row order matches that list's order.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                CategoryFilterModel categoryFilterModel = categories.get(position);
                Intent intent = new Intent(getApplicationContext(), ListApplicationVoteActivity.class);
                // These keys are the ones ListApplicationVoteActivity reads from its extras.
                intent.putExtra("categoryFilterModel", categoryFilterModel);
                intent.putExtra("festivalModel", festivalModel);
                startActivity(intent);

            }
        }));
    }

    @Override
    protected void onDestroy() {
        // applicationsListener stays null until the first category callback, which is why both
        // listeners are checked before removal.
        if (categoryListener != null) {
            FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").removeEventListener(categoryListener);
        }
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
     * Id one opens the project film list, two opens the festival creation form, and three is
     * accepted without action; any other id returns false, so that item is not shown as selected.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new  BottomNavigationView.OnNavigationItemSelectedListener() {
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
     * The menu's home item opens IndexActivity and add opens the festival creation form, each
     * finishing this screen; other items go to the superclass.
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

    /**
     * Removes any earlier APPLICATIONS listener before adding the new one, so only one is
     * registered at a time.
     */
    private void loadApplications(List<CategoryFilterModel> categories){

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        if (applicationsListener != null) {
            FirebaseDatabase.getInstance().getReference("APPLICATIONS").removeEventListener(applicationsListener);
        }
        applicationsListener = FirebaseDatabase.getInstance().getReference("APPLICATIONS").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                applicationsByCategory.clear();
                for (int i = 0; i < categories.size(); i++) {

                    ArrayList<ApplicationsModel> applications= new ArrayList<ApplicationsModel>();

                    // Each snapshot child is deserialized once per category: 4 categories and 25
                    // applications mean 100 getValue calls on each callback.
                    for (DataSnapshot singleSnapshot : snapshot.getChildren()) {
                        ApplicationsModel applicationsModel = singleSnapshot.getValue(ApplicationsModel.class);
                        if("S".equalsIgnoreCase(applicationsModel.getResponseStatus())){
                            if(categories.get(i).getCategoryId().equalsIgnoreCase(applicationsModel.getCategoryId())){
                                applications.add(applicationsModel);
                            }

                        }
                    }

                    // A category with no "S" application gets no key, so looking it up in the map
                    // returns null.
                    if(applications.size()>0){
                        applicationsByCategory.put(categories.get(i).getCategoryId(),applications);
                    }

                }

                // A new adapter is built on every callback rather than the existing one being
                // updated.
                CategoryVoteAdapter categoryVoteAdapter = new CategoryVoteAdapter(categories, applicationsByCategory, activity);
                recyclerView.setAdapter(categoryVoteAdapter);

            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                // Only logs; the shimmer was already stopped by the category callback, and the
                // adapter stays as it was.
                Log.e("dd", "Failed to read user", firebaseError.toException());
            }
        });
    }
}
