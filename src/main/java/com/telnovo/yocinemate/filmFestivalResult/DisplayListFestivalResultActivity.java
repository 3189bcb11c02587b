/*
 * Lists every festival read from FESTIVAL_FORM in a RecyclerView and opens
 * ListCategoryResultActivity with the tapped festival as an extra. A live Firebase listener
 * refills a shared festivals list and sets a new adapter on each change; the click handler indexes
 * that same list object. A bottom bar relabels its items and links to this screen and the winner
 * list. The nested ListCategoryWinnerActivity chains two listeners: the categories of one
 * festival, then the applications with status A grouped by category id, both passed to
 * CategoryResultAdapter.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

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
import com.telnovo.yocinemate.filmFestival.FestivalAdapter;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.filmFestivalWinner.DisplayListFestivalWinnerActivity;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DisplayListFestivalResultActivity extends AppCompatActivity

{

  private Activity activity;

  /**
   * Package-private so DisplayListFestivalResultActivity_ViewBinding can assign it; null until
   * ButterKnife.bind(this) runs.
   */
  RecyclerView recyclerView;


  private ShimmerFrameLayout shimmerLayout;

  /**
   * Kept so onDestroy can detach the listener; otherwise callbacks would keep arriving and touch
   * views of a destroyed activity.
   */
  private ValueEventListener festivalListener;

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before any findViewById or ButterKnife.bind, since both search the
    // content view.
    setContentView(R.layout.festival_main_activity_two_divider);
    shimmerLayout = findViewById(R.id.shimmer_view_container);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
    TextView messageView = findViewById(R.id.message123);
    messageView.setText("");
    setTitle("Shortlisted List");
    activity = this;
    // Must come before the recyclerView calls below, which would otherwise hit a null field.
    ButterKnife.bind(this);

    FirebaseAuth authInstance = FirebaseAuth.getInstance();
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    // Shared by the listener, which refills it, and the click handler, which reads it by position;
    // effectively final so both anonymous classes can capture it.
    List<FestivalModel> festivals = new ArrayList<>();

    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();

    BottomNavigationView navigation = findViewById(R.id.navigation);
    navigation.setOnNavigationItemSelectedListener(navigationListener);

    Menu menu = navigation.getMenu();
    MenuItem menuItem = menu.findItem(R.id.one);
    menuItem.setTitle("Shortlisted");
    menuItem.setIcon(R.drawable.icon_white_declare_winner);

    MenuItem two = menu.findItem(R.id.two);
    two.setTitle("");
    MenuItem three = menu.findItem(R.id.three);
    three.setTitle("Winner");
    three.setIcon(R.drawable.icon_white_winner);

    // addValueEventListener fires once with the current FESTIVAL_FORM data and again on every
    // change, on the main thread, so views can be updated directly.
    festivalListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").addValueEventListener(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {

        // Cleared first so each callback holds only the current children: 3 festivals followed by
        // one deletion gives 2 rows, not 5.
        festivals.clear();
        for (DataSnapshot value : dataSnapshot.getChildren()) {

          FestivalModel festivalModel = value.getValue(FestivalModel.class);
          festivals.add(festivalModel);
        }
        // With zero children the text reads No festival listed, and an empty adapter still
        // replaces the old one, so stale rows disappear.
        if (festivals.size() != 0) {
          messageView.setText("");
        } else {
          messageView.setText("No festival listed");
        }
        // A fresh adapter per callback rebuilds all rows from the same list the click handler
        // reads.
        FestivalAdapter festivalAdapter = new FestivalAdapter(festivals, activity);
        recyclerView.setAdapter(festivalAdapter);
        // The shimmer placeholder is stopped and hidden after the first successful load, or on
        // cancel.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
      }

      @Override
      public void onCancelled(DatabaseError databaseError) {
        // A read failure is logged, and the screen drops its shimmer and shows no list.
        Log.e("dd", "Failed to read user", databaseError.toException());
        messageView.setText("Could not load the list!");
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
      }
    });

    // RecyclerItemClickListener turns touches into positions; each position indexes festivals,
    // which matches the rows because the adapter was built from that list.
    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),
      new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
          FestivalModel festivalModel = festivals.get(position);

          Intent intent = new Intent(getApplicationContext(), ListCategoryResultActivity.class);
          // Compiles only because FestivalModel is Parcelable or Serializable; the nested
          // ListCategoryWinnerActivity reads this same key with getParcelable.
          intent.putExtra("festivalModel", festivalModel);
          startActivity(intent);

        }

      }));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removal goes through a new reference to the same path with the same listener object; the
    // null check covers a destroy before the field was set.
    if (festivalListener != null) {
      FirebaseDatabase.getInstance().getReference("FESTIVAL_FORM").removeEventListener(festivalListener);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.home, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home menu item opens IndexActivity and finishes this screen so Back does not return to
    // it; other items fall through to the default handling.
    if (item.getItemId() == R.id.home) {
      Intent i = new Intent(this, IndexActivity.class);
      startActivity(i);
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Returning true marks the tapped item as selected; any id other than one, two or three returns
   * false and leaves the selection unchanged.
   */
  private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
      switch (item.getItemId()) {
        case R.id.one:

          // Relaunches this same activity class; the current instance is not finished.
          Intent intent = new Intent(getApplicationContext(), DisplayListFestivalResultActivity.class);
          startActivity(intent);
          return true;
        case R.id.two:

          // Item two has an empty title and no action, but still reports itself as selected.
          return true;
        case R.id.three:
          Intent intent2 = new Intent(getApplicationContext(), DisplayListFestivalWinnerActivity.class);
          startActivity(intent2);
          return true;

      }
      return false;
    }
  };

  /**
   * Its package-private fields are assigned by
   * DisplayListFestivalResultActivity$CategoryWinnerViewHolder_ViewBinding.
   */
  public static class CategoryWinnerViewHolder extends RecyclerView.ViewHolder {
    TextView festivalCategoryTitle;
    TableLayout tableLayout;
    TextView totalMember;
    LinearLayout linearLayout;

    protected CategoryWinnerViewHolder() {
      super(null);
    }
  }

  public static class ListCategoryWinnerActivity extends AppCompatActivity {


    FestivalModel festivalModel;

    private Activity activity;
    RecyclerView recyclerView;
    /**
     * Maps a category id to its applications with status A; only categories with at least one
     * match get a key. The same map object is reused across callbacks.
     */
    HashMap<String, ArrayList<ApplicationsModel>> categoryApplications = new HashMap<>();
    /**
     * Both listener fields let onDestroy detach them, and let loadApplications replace the
     * previous applications listener.
     */
    private ValueEventListener categoryListener;
    private ValueEventListener applicationsListener;

    @Override
    public boolean onSupportNavigateUp() {
      onBackPressed();
      return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.my_account_festival_main_activity);
      Toolbar toolbar = findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

      // getExtras returns null when the intent carries no extras, so this screen must be started
      // with the festivalModel extra.
      festivalModel = getIntent().getExtras().getParcelable("festivalModel");

      setTitle("Shortlisted Entries");
      activity = this;
      ButterKnife.bind(this);

      FirebaseAuth authInstance = FirebaseAuth.getInstance();
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(activity));
      // The same list object is refilled on each category callback and passed to loadApplications,
      // whose listener keeps reading it.
      List<CategoryFilterModel> categories = new ArrayList<>();

      FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
      // Fires with the current FESTIVAL_CATEGORY data and on every change; each call starts a
      // fresh applications listener for the filtered categories.
      categoryListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").addValueEventListener(new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {

          categories.clear();
          for (DataSnapshot value : dataSnapshot.getChildren()) {

            CategoryFilterModel categoryFilterModel = value.getValue(CategoryFilterModel.class);
            // Festival ids are compared ignoring case: festival id F1 keeps categories whose
            // festivalId is f1 or F1 and drops F2.
            if (festivalModel.getFestivalId().equalsIgnoreCase(categoryFilterModel.getFestivalId())) {
              categories.add(categoryFilterModel);
            }

          }
          // Called even when no category matched; the adapter then gets an empty list and an empty
          // map.
          loadApplications(categories);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
          // A failed category read only logs; no applications listener is started and the list
          // stays as it was.
          Log.e("dd", "Failed to read user", databaseError.toException());
        }
      });

    }

    @Override
    protected void onDestroy() {
      super.onDestroy();
      if (categoryListener != null) {
        FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").removeEventListener(categoryListener);
      }
      if (applicationsListener != null) {
        FirebaseDatabase.getInstance().getReference("APPLICATIONS").removeEventListener(applicationsListener);
      }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.home, menu);
      return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      // add opens the festival creation form and home opens IndexActivity; both finish this screen
      // so Back skips it.
      Intent i;
      switch (item.getItemId()) {

        case R.id.add:
          i = new Intent(this, CreateFestFormActivity.class);
          startActivity(i);
          finish();
          return true;
        case R.id.home:
          i = new Intent(this, IndexActivity.class);
          startActivity(i);
          finish();
          return true;
      }

      return super.onOptionsItemSelected(item);
    }

    private void loadApplications(List<CategoryFilterModel> categoryFilterModels) {
      FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
      // Removes the listener left by an earlier category update before adding a new one, so at
      // most one applications listener stays attached and each change triggers a single rebuild.
      if (applicationsListener != null) {
        FirebaseDatabase.getInstance().getReference("APPLICATIONS").removeEventListener(applicationsListener);
      }
      applicationsListener = FirebaseDatabase.getInstance().getReference("APPLICATIONS").addValueEventListener(new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
          categoryApplications.clear();
          // The whole APPLICATIONS snapshot is scanned once per category, so the work is
          // categories times applications. Example: categories C1 and C2, with applications of
          // status A in C1, status R in C1 and status a in C2, give C1 the first and C2 the third.
          for (int j = 0; j < categoryFilterModels.size(); j++) {
            ArrayList<ApplicationsModel> applicationsModels = new ArrayList<>();
            for (DataSnapshot value : dataSnapshot.getChildren()) {
              ApplicationsModel applicationsModel = value.getValue(ApplicationsModel.class);
              // Status A is matched ignoring case, and a null status never matches because the
              // literal is the receiver; category ids are also matched ignoring case.
              if ("A".equalsIgnoreCase(applicationsModel.getResponseStatus()) &&
                categoryFilterModels.get(j).getCategoryId().equalsIgnoreCase(applicationsModel.getCategoryId())) {
                applicationsModels.add(applicationsModel);
                System.out.println("applicationsModels.add(value)" + applicationsModels);
              }
            }
            // Empty groups are skipped, so a category with no matches has no key in the map,
            // though it stays in the category list given to the adapter.
            if (applicationsModels.size() > 0) {
              System.out.println("categoryFilterModels.get(i).getCategoryId()" + categoryFilterModels.get(j).getCategoryId());
              System.out.println("applicationsModelsapplicationsModels" + applicationsModels.size());
              System.out.println("applicationsModelsapplicationsModels" + applicationsModels);
              // The map is cleared at the start of each callback, so only keys from current data
              // remain.
              categoryApplications.put(categoryFilterModels.get(j).getCategoryId(), applicationsModels);
            }
          }

          System.out.println("catRescatRescatRescatRescatRescatRescatRes" + categoryApplications);

          // The adapter receives the same map object, which the next callback clears and refills.
          CategoryResultAdapter categoryResultAdapter = new CategoryResultAdapter(categoryFilterModels, categoryApplications, activity);
          recyclerView.setAdapter(categoryResultAdapter);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
          Log.e("dd", "Failed to read user", databaseError.toException());
        }
      });

    }
  }
}
