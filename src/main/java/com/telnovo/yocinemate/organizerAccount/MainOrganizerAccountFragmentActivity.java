/*
 * Hosts the organizer's four-tab screen, made of a toolbar with a back arrow and a bottom
 * navigation bar. Each of the bar's four items swaps a list fragment into frame_container and
 * retitles the toolbar. onCreate sets the support action bar before calling getSupportActionBar
 * and shows the My Festival list first. When the launching intent carries actionTab "RE", onCreate
 * immediately replaces that list with the Responses list and checks the Responses tab. After that,
 * tab changes come only from the item listener.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.FirebaseApp;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainOrganizerAccountFragmentActivity extends AppCompatActivity {

    Toolbar toolbar;
    BottomNavigationView bottomNavigation;
    private Map<String,List<Map<String,Object>>> insecta_map = new HashMap<String ,List<Map<String,Object>>>();
    private List<Map<String,Object>> insectabeetle_list = new ArrayList<Map<String,Object>>();

    /**
     * Each call replaces whatever fragment is in frame_container, so one tab's fragment is shown
     * at a time. The transaction is not added to the back stack, so back leaves the activity
     * instead of returning to the previous tab.
     */
    public void showFragment(Fragment f){
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, f);

        Bundle args = new Bundle();
        // The fresh empty Bundle replaces any arguments the caller set on the fragment before
        // passing it in.
        f.setArguments(args);
        // commit() is asynchronous and the fragment appears when the main thread runs the
        // transaction. With two calls in a row, as in onCreate's "RE" case, the later fragment
        // ends up shown.
        transaction.commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the system back button.
        onBackPressed();
        return  true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_four_tabfest_organizer);
        // Firebase is initialised before FirebaseAuth.getInstance() and before any fragment is
        // attached.
        FirebaseApp.initializeApp(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        toolbar.setTitle("My Festival");
        toolbar.setSubtitle("");
        toolbar.setSubtitleTextColor(Color.WHITE);

        FirebaseAuth.getInstance();
        showFragment(new ListMyFestivalServiceFragment());

        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        Menu menu = bottomNavigation.getMenu();
        MenuItem menuItem = menu.findItem(R.id.one);
        menuItem.setTitle("My Festival");
        menuItem.setIcon(R.drawable.icon_white_festival);

        menuItem = menu.findItem(R.id.two);
        menuItem.setTitle("Responses");
        menuItem.setIcon(R.drawable.icon_white_responses);

        menuItem = menu.findItem(R.id.three);
        menuItem.setTitle("Announcement");
        menuItem.setIcon(R.drawable.icon_white_assignment);

        menuItem = menu.findItem(R.id.four);
        menuItem.setTitle("Certificate");
        menuItem.setIcon(R.drawable.icon_white_declare_winner);

        
        String actionTab = getIntent().getStringExtra("actionTab");
        // The literal is the receiver, so a missing extra (null) just fails the comparison instead
        // of throwing; matching ignores case, so "re" also selects Responses.
        if("RE".equalsIgnoreCase(actionTab)){
            toolbar.setTitle("Responses");
            toolbar.setSubtitle("");

            showFragment(new ListResponsesServiceFragment());
            // The item listener is only registered below, so checking this item does not trigger
            // it; the fragment shown is the one committed just above.
            bottomNavigation.getMenu().findItem(R.id.two).setChecked(true);
        }

        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                toolbar.setTitle("My Festival");
                                toolbar.setSubtitle("");
                                toolbar.setSubtitleTextColor(Color.WHITE);

                                showFragment(new ListMyFestivalServiceFragment());
                                return true;

                            case R.id.two:
                                toolbar.setTitle("Responses");
                                toolbar.setSubtitle("");
                                toolbar.setSubtitleTextColor(Color.WHITE);

                                showFragment(new ListResponsesServiceFragment());
                                return true;

                            case R.id.three:
                                toolbar.setTitle("Announcement");
                                toolbar.setSubtitle("");
                                toolbar.setSubtitleTextColor(Color.WHITE);

                                showFragment(new ListAnnouncementServiceFragment());
                                return true;

                            case R.id.four:
                                toolbar.setTitle("Certificate");
                                toolbar.setSubtitle("");
                                toolbar.setSubtitleTextColor(Color.WHITE);

                                showFragment(new ListCertificateServiceFragment());
                                return true;
                        }
                        // Ids one to four each return true so the tapped item is shown as checked;
                        // any other id also returns true, marking it selected without changing the
                        // fragment or title.
                        return true;
                    }
                });




    }
}
