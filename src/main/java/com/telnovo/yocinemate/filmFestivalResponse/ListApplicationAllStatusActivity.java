/*
 * Hosts the organizer's application lists as four bottom-navigation tabs: all, pending,
 * shortlisted and rejected. It reads the category, festival and applications models from the
 * launching Intent. Each tab change retitles the toolbar and swaps a new fragment into
 * frame_container through showFragment, which copies those three models into the fragment's
 * arguments. The models must be read before the first showFragment call so every fragment receives
 * them.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.firebase.FirebaseApp;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ListApplicationAllStatusActivity extends AppCompatActivity {


    /**
     * Set as the support action bar; its title is changed to match the selected tab.
     */
    Toolbar toolbar;
    BottomNavigationView bottomNavigation;
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;

    /**
     * Read once from the Intent extras in onCreate and copied into every tab fragment's arguments
     * by showFragment.
     */
    CategoryFilterModel categoryFilterModel;
    FestivalModel festivalModel;
    ApplicationsModel applicationsModel;

    public ListApplicationAllStatusActivity() {
        new HashMap<>();
        new ArrayList<>();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Fragments are never added to the back stack, so the up arrow behaves like back and
        // leaves this screen instead of stepping through earlier tabs.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_four_tabfest_organizer);
        FirebaseApp.initializeApp(this);
        
        final TextView message=findViewById(R.id.message123);
        message.setText("");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        toolbar.setTitle ("All Applications");
        toolbar.setSubtitle ("");
        toolbar.setSubtitleTextColor (Color.WHITE);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        // The extras are read here, before the first showFragment, so the initial fragment gets
        // non-stale models.
        Bundle bundle=getIntent().getExtras();
        categoryFilterModel=bundle.getParcelable("categoryFilterModel");

        festivalModel=bundle.getParcelable("festivalModel");

        applicationsModel=bundle.getParcelable("applicationsModel");


        // On first creation, opens on the "All Applications" tab, matching the title set above and
        // menu item one. A recreated activity keeps its restored tab fragment.
        if (savedInstanceState == null) {
            showFragment(new ListApplicationAllFragment());
        }


        bottomNavigation = findViewById(R.id.navigation );

        // Titles and icons of the four items are set in code, overriding the labels in the menu
        // resource.
        Menu menu = bottomNavigation.getMenu();

        MenuItem one = menu.findItem( R.id.one );
        one.setTitle( "Applications" );
        one.setIcon( R.drawable.icon_white_view );

        MenuItem two = menu.findItem( R.id.two );
        two.setTitle( "Pending" );
        two.setIcon( R.drawable.icon_white_project_applied );

        MenuItem three = menu.findItem( R.id.three );
        three.setTitle( "Shortlisted" );
        three.setIcon( R.drawable.icon_white_selected );


        MenuItem four = menu.findItem( R.id.four );
        four.setTitle( "Rejected" );
        four.setIcon( R.drawable.icon_white_rejected_closed );

        bottomNavigation.setOnNavigationItemSelectedListener (new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected( MenuItem item) {
                // Each tab builds a new fragment instead of reusing one, so each time the list
                // reloads from its own listener.
                switch (item.getItemId()) {
                    case R.id.one:
                        toolbar.setTitle ("All Applications");
                        toolbar.setSubtitle ("");
                        toolbar.setSubtitleTextColor (Color.WHITE);
                        showFragment(new ListApplicationAllFragment());
                        return true;
                    case R.id.two:
                        toolbar.setTitle ("Pending Application");
                        toolbar.setSubtitle ("");
                        toolbar.setSubtitleTextColor (Color.WHITE);
                        showFragment(new ListApplicationPendingFragment());
                        return true;
                    case R.id.three:
                        toolbar.setTitle ("Shortlisted");
                        toolbar.setSubtitle ("");
                        toolbar.setSubtitleTextColor (Color.WHITE);
                        showFragment(new ListApplicationShortlistedFragment());
                        return true;
                    case R.id.four:
                        toolbar.setTitle ("Rejected");
                        toolbar.setSubtitle ("");
                        toolbar.setSubtitleTextColor (Color.WHITE);
                        showFragment(new ListApplicationRejectedFragment());
                        return true;

                }
                // Returning true for an unmatched id still marks the item as selected.
                return true;
            }
        });

    }

    /**
     * Replaces whatever is in frame_container with the given fragment. The arguments are attached
     * before commit, and commit is applied later, so the fragment sees them by the time its views
     * are created. The transaction is not put on the back stack.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        Bundle bundle=new Bundle();

        bundle.putParcelable("categoryFilterModel",categoryFilterModel);
        bundle.putParcelable("festivalModel",festivalModel);
        bundle.putParcelable("applicationsModel",applicationsModel);


        fragment.setArguments(bundle);
        fragmentTransaction.commit();
    }



}
