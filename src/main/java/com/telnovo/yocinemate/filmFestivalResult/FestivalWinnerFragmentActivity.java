/*
 * Hosts two festival lists, shortlisted and winner, behind a bottom navigation bar. It first shows
 * a ListShortlistedFestivalFragment, then relabels menu items one and two. Each tap swaps in a new
 * fragment and sets a matching toolbar title.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FestivalWinnerFragmentActivity extends AppCompatActivity

{



    Toolbar toolbar;

    BottomNavigationView bottomNavigation;

    public FestivalWinnerFragmentActivity() {
        new HashMap<>();
        new ArrayList<>();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_two_tab);

        // Initialises Firebase for this context before FirebaseAuth.getInstance is called.
        FirebaseApp.initializeApp(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        // Shortlisted is the starting title, matching the first fragment; the listener below keeps
        // title and fragment in step.
        toolbar.setTitle("Shortlisted");
        toolbar.setSubtitle("Select Festival");
        toolbar.setSubtitleTextColor(Color.WHITE);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        replaceFragment(new ListShortlistedFestivalFragment());

        bottomNavigation = findViewById(R.id.navigation);

        Menu menu = bottomNavigation.getMenu();


        MenuItem one = menu.findItem(R.id.one);
        one.setTitle("Shortlisted");
        one.setIcon(R.drawable.icon_white_declare_winner);


        // The local named three holds menu item two, which becomes the Winner tab.
        MenuItem three = menu.findItem(R.id.two);
        three.setTitle("Winner");
        three.setIcon(R.drawable.icon_white_winner);

        // Each tap builds a new fragment instead of reusing the last one, so a list starts from
        // scratch whenever its tab is chosen.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.one:
                        toolbar.setTitle("Shortlisted");
                        toolbar.setSubtitle("Select Festival");
                        toolbar.setSubtitleTextColor(Color.WHITE);
                        replaceFragment(new ListShortlistedFestivalFragment());
                        return true;
                    case R.id.two:

                        toolbar.setTitle("Winner");
                        toolbar.setSubtitle("Select Festival");
                        toolbar.setSubtitleTextColor(Color.WHITE);
                        replaceFragment(new ListWinnerFestivalFragment());

                        return true;

                }
                // Ids other than one and two also return true, so any other item would show as
                // selected without changing the fragment.
                return true;
            }
        });
    }


    /**
     * Replaces the fragment in frame_container; arguments are set before the asynchronous commit,
     * so the fragment has its empty Bundle before it is created.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, someFragment);
        someFragment.setArguments(new Bundle());
        transaction.commit();
    }
}
