/*
 * Hosts four tabs of responses to one media requirement, received as the "mediaModel" extra. A
 * bottom navigation bar switches between pending, shortlisted, rejected and all responses. Each
 * switch resets the toolbar subtitle and creates a fresh fragment. showFragment is the single path
 * by which fragments get that MediaModel, so mediaModel must be assigned before the first call.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.FirebaseApp;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.mediaproject.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ListResponseAllActivity extends AppCompatActivity {

    /**
     * Read from the launching intent in onCreate, then copied into every fragment's arguments by
     * showFragment.
     */
    MediaModel mediaModel;
    Toolbar toolbar;
    BottomNavigationView bottomNavigation;

    public ListResponseAllActivity() {
        new HashMap<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Places the given fragment in frame_container and attaches mediaModel as its "mediaModel"
     * argument, which the fragments read in onCreateView.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable("mediaModel", mediaModel);
        System.out.println("mediaModelAllTypeActivity" + mediaModel);
        // Arguments are attached before the transaction is committed on the next line, so the
        // fragment already has them when it creates its view.
        fragment.setArguments(bundle);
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
        setContentView(R.layout.activity_main_media_four_tab);
        FirebaseApp.initializeApp(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        // The initial title and subtitle match the Pending tab, because the Pending fragment is
        // the first one shown.
        toolbar.setTitle("Responses");
        toolbar.setSubtitle("Pending Review");
        toolbar.setSubtitleTextColor(Color.WHITE);
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        prefs.edit();
        prefs.getString("memberShip", null);
        TextView messageView;
        messageView = (TextView) findViewById(R.id.message123);
        messageView.setText("");
        setTitle("Response List");
        new ArrayList<>();
        FirebaseDatabase.getInstance();
        // Must precede showFragment below; otherwise the first fragment would receive a null
        // mediaModel. The launching intent is required to carry this extra, as
        // ListRequirementResponseActivity provides.
        mediaModel = getIntent().getExtras().getParcelable("mediaModel");
        FirebaseAuth.getInstance();
        // A recreated activity keeps its restored tab fragment.
        if (savedInstanceState == null) {
            showFragment(new ListResponsePendingFragment());
        }
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        // Relabels the four generic items one to four. The listener below relies on those same
        // ids.
        Menu menu = bottomNavigation.getMenu();
        MenuItem item1 = menu.findItem(R.id.one);
        item1.setTitle("Pending");
        item1.setIcon(R.drawable.icon_white_project_applied);
        MenuItem item2 = menu.findItem(R.id.two);
        item2.setTitle("Shortlisted");
        item2.setIcon(R.drawable.icon_white_selected);
        MenuItem item3 = menu.findItem(R.id.three);
        item3.setTitle("Rejected");
        item3.setIcon(R.drawable.icon_white_rejected_closed);
        MenuItem item4 = menu.findItem(R.id.four);
        item4.setTitle("All");
        item4.setIcon(R.drawable.icon_white_view);
        // Each branch creates a new fragment instance. For example, tapping three sets the
        // subtitle "Rejected Portfolio" and shows ListResponseRejectedFragment. Any other id still
        // returns true without changing the screen.
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        int id = item.getItemId();
                        if (id == R.id.one) {
                            toolbar.setTitle("Responses");
                            toolbar.setSubtitle("Pending Review");
                            toolbar.setSubtitleTextColor(Color.WHITE);
                            showFragment(new ListResponsePendingFragment());
                            return true;
                        } else if (id == R.id.two) {
                            toolbar.setTitle("Responses");
                            toolbar.setSubtitle("Shortlisted Portfolio");
                            toolbar.setSubtitleTextColor(Color.WHITE);
                            showFragment(new ListResponseSelectedFragment());
                            return true;
                        } else if (id == R.id.three) {
                            toolbar.setTitle("Responses");
                            toolbar.setSubtitle("Rejected Portfolio");
                            toolbar.setSubtitleTextColor(Color.WHITE);
                            showFragment(new ListResponseRejectedFragment());
                            return true;
                        } else if (id == R.id.four) {
                            toolbar.setTitle("Responses");
                            toolbar.setSubtitle("All Applications");
                            toolbar.setSubtitleTextColor(Color.WHITE);
                            showFragment(new ListResponseAllFragment());
                            return true;
                        }
                        return true;
                    }
                });
    }

}
