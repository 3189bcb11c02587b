/*
 * Hosts three tabs in a bottom navigation bar; each tab tap builds a new fragment, puts it in
 * frame_container and retitles the toolbar. The My Portfolio fragment queries PORTFOLIO for
 * records whose createdBy equals the signed-in user's e-mail and keeps a live listener on the
 * query. Each change rebuilds the card list from the full result. It detaches that listener when
 * its view is destroyed. Its options menu offers Add, which opens CreatePortfolioFormActivity, and
 * a home item.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Artist corner hub: My Portfolio, Applied and Search Artist tabs. The extra actionTab "VP" opens
 * on Search Artist; "PL" or none on My Portfolio.
 */
public class ArtistCornerWelcomeFragmentActivity extends AppCompatActivity {

    /**
     * Kept as a field because the navigation listener changes its title after onCreate has
     * returned.
     */
    Toolbar toolbar;
    BottomNavigationView bottomNavigation;

    /**
     * Swaps out any fragment already in frame_container. The transaction is not added to the back
     * stack, so Back leaves the activity instead of stepping back through tabs. Each fragment gets
     * an empty Bundle, so no arguments reach it.
     */
    public void showFragment(Fragment f) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, f);
        // Arguments can only be set before the fragment is attached. Commit attaches it later, so
        // setting them here, before commit, is still in time.
        f.setArguments(new Bundle());
        transaction.commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_four_tab_profile);
        // Initialises Firebase for this context before any tab fragment queries the database.
        FirebaseApp.initializeApp(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);

        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        // The same menu resource is reused, so the titles and icons of the three items are set
        // here in code.
        Menu menu = bottomNavigation.getMenu();
        MenuItem menuItem = menu.findItem(R.id.one);
        menuItem.setTitle("My Portfolio");
        menuItem.setIcon(R.drawable.icon_circle_person_inverse);

        menuItem = menu.findItem(R.id.two);
        menuItem.setTitle("Applied");
        menuItem.setIcon(R.drawable.icon_white_project_applied);

        menuItem = menu.findItem(R.id.three);
        menuItem.setTitle("Search Artist");
        menuItem.setIcon(R.drawable.icon_white_view);

        // equalsIgnoreCase(null) is false, so a missing extra falls to the else branch; "vp" also
        // matches.
        if ("VP".equalsIgnoreCase(getIntent().getStringExtra("actionTab"))) {
            toolbar.setTitle("Search Artist");
            showFragment(new ListPortfolioSearchServiceFragment());
            // Moves the selection highlight to the third item so that it matches the fragment
            // shown. Otherwise the first item would still look selected.
            menu.findItem(R.id.three).setChecked(true);
        } else {
            toolbar.setTitle("My Portfolio");
            showFragment(new MyPortfolioFragment());
        }

        // Each tap builds a new fragment, so a tab's scroll position and loaded data are not kept
        // when switching away and back.
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                toolbar.setTitle("My Portfolio");
                                showFragment(new MyPortfolioFragment());
                                return true;
                            case R.id.two:
                                toolbar.setTitle("Applied");
                                showFragment(new ListAppliedServiceFragment());
                                return true;
                            case R.id.three:
                                toolbar.setTitle("Search Artist");
                                showFragment(new ListPortfolioSearchServiceFragment());
                                return true;
                        }
                        // An unknown item id still returns true, which lets the bar mark that item
                        // as selected.
                        return true;
                    }
                });
    }

    /**
     * The signed-in artist's own portfolios (PORTFOLIO by createdBy) as cards; Add opens the form.
     */
    public static class MyPortfolioFragment extends Fragment {

        /**
         * The query and listener are kept so that onDestroyView can detach exactly the listener
         * added in onCreateView.
         */
        private Query portfolioQuery;
        private ValueEventListener portfolioListener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are
            // never invoked.
            setHasOptionsMenu(true);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.add_home, menu);
            // The shared add_home menu also has a help item, which this tab hides.
            menu.findItem(R.id.help).setVisible(false);
            super.onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.add:
                    startActivity(new Intent(getActivity(), CreatePortfolioFormActivity.class));
                    return true;
                case R.id.home:
                    // Starts IndexActivity on top of the current stack. This screen is not
                    // finished.
                    startActivity(new Intent(getActivity(), IndexActivity.class));
                    return true;
            }
            return super.onOptionsItemSelected(item);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.home_fragment, container, false);
            final Activity activity = getActivity();
            final RecyclerView recyclerView = rootView.findViewById(R.id.note_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            final TextView messageView = rootView.findViewById(R.id.message123);
            final ShimmerFrameLayout shimmerView = rootView.findViewById(R.id.shimmer_view_container);
            final List<PortfolioModel> portfolios = new ArrayList<>();
            // A user must already be signed in here: getCurrentUser() returning null would throw
            // when getEmail is called on it.
            portfolioQuery = FirebaseDatabase.getInstance().getReference("PORTFOLIO").orderByChild("createdBy")
                    .equalTo(FirebaseAuth.getInstance().getCurrentUser().getEmail());
            portfolioListener = portfolioQuery.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // onDataChange delivers the whole matching set each time. Clearing
                            // first stops cards from being duplicated on every update.
                            portfolios.clear();
                            for (DataSnapshot ms : snapshot.getChildren()) {
                                portfolios.add(ms.getValue(PortfolioModel.class));
                            }
                            // An empty result shows the hint; any result clears it. The list is
                            // then rebuilt either way.
                            messageView.setText(portfolios.isEmpty() ? "No portfolio yet\n\nTap Add to create one" : "");
                            // A new adapter is built on each update, so the RecyclerView redraws
                            // the whole list.
                            recyclerView.setAdapter(new PortfolioAdapter(portfolios, activity));
                            // The shimmer placeholder is hidden after the first answer, whether
                            // data arrived or the read was cancelled.
                            shimmerView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Log.e("dd", "Failed to read portfolios", databaseError.toException());
                            messageView.setText("Could not load portfolios");
                            shimmerView.setVisibility(View.GONE);
                        }
                    });
            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (portfolioQuery != null && portfolioListener != null) {
                // Without this removal the listener would keep firing and writing into the views
                // of a destroyed fragment.
                portfolioQuery.removeEventListener(portfolioListener);
            }
        }
    }
}
