/*
 * Shows the categories of the festival passed as "festivalModel" and opens the applications of the
 * tapped category. A live listener on FESTIVAL_CATEGORY keeps the entries whose festival id
 * matches, ignoring case. On each change it installs a new adapter and hides the shimmer
 * placeholder. A tap forwards both the category and the festival to
 * ListApplicationAllStatusActivity. onDestroy detaches the listener.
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the categories of the festival in "festivalModel"; a tap opens that category's applications.
 */
public class ListCategoryResponseActivity extends AppCompatActivity {

    /**
     * Read from the intent and used both to filter categories and to forward to the next screen.
     */
    FestivalModel festivalModel;
    private ValueEventListener categoryListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The listener stays null if onCreate stopped before registering it, for example when the
        // extra is missing.
        if (categoryListener != null) {
            FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").removeEventListener(categoryListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the festival list layout, which has the same toolbar, shimmer, message and list
        // ids.
        setContentView(R.layout.my_account_festival_main_activity);
        final ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_view_container);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Category List");
        final TextView message = findViewById(R.id.message123);
        message.setText("");
        // The intent must carry extras holding "festivalModel", or getExtras() here is null.
        festivalModel = getIntent().getExtras().getParcelable("festivalModel");

        final RecyclerView recyclerView = findViewById(R.id.note_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shared by the listener and the click handler; it is refilled in place, so tap positions
        // match what is shown.
        final List<CategoryFilterModel> categoryList = new ArrayList<>();
        // Reads all of FESTIVAL_CATEGORY on every change and filters on the client.
        categoryListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_CATEGORY").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                categoryList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    CategoryFilterModel categoryFilterModel = postSnapshot.getValue(CategoryFilterModel.class);
                    if (festivalModel.getFestivalId().equalsIgnoreCase(categoryFilterModel.getFestivalId())) {
                        categoryList.add(categoryFilterModel);
                    }
                }
                // Empty results show "No category listed!", and any match clears the text.
                message.setText(categoryList.size() != 0 ? "" : "No category listed!");
                recyclerView.setAdapter(new CategoryResponseAdapter(categoryList, ListCategoryResponseActivity.this));
                // The placeholder is hidden once, on the first result.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                // Hidden on failure too, leaving the empty list and a blank message.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });

        // The position indexes categoryList. Both parcelables are passed, so the next screen needs
        // no further lookup.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ListCategoryResponseActivity.this, ListApplicationAllStatusActivity.class);
                intent.putExtra("categoryFilterModel", categoryList.get(position));
                intent.putExtra("festivalModel", festivalModel);
                startActivity(intent);
            }
        }));
    }
}
