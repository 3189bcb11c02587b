/*
 * Hosts two fragments in frame_container behind a bottom navigation bar whose items one and two
 * are retitled at runtime to Responses and My Requirement. Selecting an item sets the toolbar
 * title and replaces the current fragment with a new instance, so each switch starts that fragment
 * fresh. The options menu opens the requirement form or returns to IndexActivity.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.mediaproject.CreateMediaProjectActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

/**
 * The producer's hub: the responses to their requirements and their requirements to edit.
 */
public class DisplayCreaterAccountFragmentActivity extends AppCompatActivity {

    Toolbar toolbar;
    BottomNavigationView bottomNavigation;

    public void showFragment(Fragment f) {
        // Uses replace so the container holds only the fragment passed in; the fragment also gets
        // an empty argument bundle before the transaction is committed.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, f);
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
        setContentView(R.layout.activity_main_two_tab);
        FirebaseApp.initializeApp(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        // The opening title and fragment are the same ones item one sets, so the first screen
        // looks as if Responses had been picked.
        toolbar.setTitle("Responses");
        showFragment(new ResponsesRequirementFragment());

        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        Menu menu = bottomNavigation.getMenu();
        MenuItem menuItem = menu.findItem(R.id.one);
        menuItem.setTitle("Responses");
        menuItem.setIcon(R.drawable.icon_white_responses);
        menuItem = menu.findItem(R.id.two);
        menuItem.setTitle("My Requirement");
        menuItem.setIcon(R.drawable.icon_white_project_bag);

        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        if (item.getItemId() == R.id.one) {
                            toolbar.setTitle("Responses");
                            showFragment(new ResponsesRequirementFragment());
                        } else if (item.getItemId() == R.id.two) {
                            toolbar.setTitle("My Requirement");
                            showFragment(new ViewEditRequirementFragment());
                        }
                        // Returning true for every item lets the bar mark it selected, including
                        // ids other than one and two, which change nothing.
                        return true;
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_home, menu);
        // The add_home menu carries a help item that this screen hides.
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            startActivity(new Intent(this, CreateMediaProjectActivity.class));
            return true;
        } else if (item.getItemId() == R.id.home) {
            // finish() takes this hub off the back stack so Back from IndexActivity does not
            // return here.
            startActivity(new Intent(this, IndexActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
