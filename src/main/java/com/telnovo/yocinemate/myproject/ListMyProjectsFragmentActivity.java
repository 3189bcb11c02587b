/*
 * Sets up the toolbar, puts a ListScriptProjectServiceFragment into the frame container, and
 * renames the three bottom navigation items so that each opens its own project list on top of this
 * screen.
 */
package com.telnovo.yocinemate.myproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.telnovo.yocinemate.R;

/**
 * The creator's hub: it shows ListScriptProjectServiceFragment, and its bottom navigation opens the
 * film, music and script project lists.
 */
public class ListMyProjectsFragmentActivity extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_projects_main_activity);
        FirebaseApp.initializeApp(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        toolbar.setTitle("My Projects");

        ListScriptProjectServiceFragment fragment = new ListScriptProjectServiceFragment();
        // An empty arguments bundle means the fragment's getArguments() returns a bundle rather
        // than null.
        fragment.setArguments(new Bundle());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, so a fragment already in frame_container, such as one restored after
        // the activity is recreated, is swapped out instead of stacked.
        transaction.replace(R.id.frame_container, fragment);
        transaction.commit();

        BottomNavigationView bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        Menu menu = bottomNavigation.getMenu();
        // The menu's three generic items get their titles and icons in code; the listener below
        // matches ids one, two and three in the same order as film, music and script.
        menu.findItem(R.id.one).setTitle("Film").setIcon(R.drawable.video_play_rectangle);
        menu.findItem(R.id.two).setTitle("Music").setIcon(R.drawable.icon_gradient_music);
        menu.findItem(R.id.three).setTitle("Script").setIcon(R.drawable.icon_read_small);
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Each choice starts its list without finishing this hub, so going back
                        // returns here.
                        if (item.getItemId() == R.id.one) {
                            startActivity(new Intent(ListMyProjectsFragmentActivity.this, DisplayMyProjectFilmListActivity.class));
                        } else if (item.getItemId() == R.id.two) {
                            startActivity(new Intent(ListMyProjectsFragmentActivity.this, DisplayMyProjectMusicListActivity.class));
                        } else if (item.getItemId() == R.id.three) {
                            startActivity(new Intent(ListMyProjectsFragmentActivity.this, DisplayMyProjectScriptListActivity.class));
                        }
                        // Returning true lets the tapped item show as selected, even for an id
                        // that matched no branch.
                        return true;
                    }
                });
    }
}
