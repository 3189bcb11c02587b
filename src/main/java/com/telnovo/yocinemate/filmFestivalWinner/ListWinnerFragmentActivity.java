/*
 * Hosts two tabs for one festival, winners and certificates, by swapping ListWinnerFragment and
 * ListCertificateFragment into a frame container from a bottom navigation bar. The festival is
 * read from the launching intent and handed to each new fragment through its arguments, and the
 * toolbar title follows the chosen tab. The winners tab is shown first.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ListWinnerFragmentActivity extends AppCompatActivity {

    private HashMap<String, String> fileSharedData = new HashMap<>();
    private ArrayList<String> promoterList = new ArrayList<>();
    BottomNavigationView bottomNavigation;
    Toolbar toolbar;
    FestivalModel festivalModel;

    /**
     * Every call replaces the current fragment without adding to the back stack, so the replaced
     * fragment is destroyed and its database listener detached. The arguments are set before
     * commit, while the fragment is not yet added, and carry the festival that both list fragments
     * read in onCreateView.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        Bundle arguments = new Bundle();
        arguments.putParcelable("festivalModel", festivalModel);
        fragment.setArguments(arguments);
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
        setContentView(R.layout.activity_main_two_tab);
        FirebaseApp.initializeApp(this);
        // festivalModel must be read before showFragment runs, or the fragments receive a null
        // festival.
        festivalModel = getIntent().getExtras().getParcelable("festivalModel");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        toolbar.setTitle("Winner");
        toolbar.setSubtitle("");
        toolbar.setSubtitleTextColor(Color.WHITE);
        SharedPreferences packagePreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        final SharedPreferences.Editor packagePrefsEditor = packagePreferences.edit();

        String userSharedMembership = packagePreferences.getString("memberShip", null);
        FirebaseAuth auth = FirebaseAuth.getInstance();

        Fragment fragment = new ListWinnerFragment();
        showFragment(fragment);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        // The bottom bar's first two items are relabelled and given new icons as the winners and
        // certificates tabs.
        Menu menu = bottomNavigation.getMenu();
        MenuItem menuOne = menu.findItem(R.id.one);
        menuOne.setTitle("Winners");
        menuOne.setIcon(R.drawable.icon_white_winner);
        MenuItem menuTwo = menu.findItem(R.id.two);
        menuTwo.setTitle("Certificates");
        menuTwo.setIcon(R.drawable.icon_white_declare_winner);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Each tap builds a new fragment, so the chosen list reloads from the database;
                // returning true marks the tapped item as selected.
                switch (item.getItemId()) {
                    case R.id.one:
                        toolbar.setTitle("Winners");
                        toolbar.setSubtitle("");
                        toolbar.setSubtitleTextColor(Color.WHITE);
                        ListWinnerFragmentActivity.this.showFragment(new ListWinnerFragment());
                        return true;
                    case R.id.two:
                        toolbar.setTitle("Certificates");
                        toolbar.setSubtitle("");
                        toolbar.setSubtitleTextColor(Color.WHITE);

                        ListWinnerFragmentActivity.this.showFragment(new ListCertificateFragment());

                        return true;


                }

                // Items other than the two tabs are also reported as handled, without changing the
                // shown fragment.
                return true;
            }
        });


    }//onCreate


}
