/*
 * Hosts the organizer's account home screen: a toolbar with a navigation drawer, a bottom
 * navigation bar, and a content frame that starts with ProfileBannerFragment. onCreate installs
 * the toolbar as the action bar before styling it, retitles the three bottom tabs, fills the
 * drawer list and builds the drawer toggle. onPostCreate and onOptionsItemSelected depend on that
 * toggle already existing. Bottom tabs open the festival, response and result lists on top of this
 * screen, while the drawer's home row leaves it for the welcome screen. The activity also
 * registers itself through MyApplication as the listener for failed Google API connections.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.MyApplication;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.filmFestivalResponse.DisplayListFestivalResponseActivity;
import com.telnovo.yocinemate.myprofile.ProfileBannerFragment;
import com.telnovo.yocinemate.myprofile.ProfileSliderFragment;
import com.telnovo.yocinemate.navigation.DataModel;
import com.telnovo.yocinemate.navigation.IconNameAdapter;
import com.telnovo.yocinemate.organizerAccountFestResult.DisplayListOrganizerFestivalResultActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;
import com.telnovo.yocinemate.welcome.WelcomeMainActivity_SSO;

public class DisplayMainActivity extends CommonActivity implements GoogleApiClient.OnConnectionFailedListener {

    ActionBarDrawerToggle drawerToggle;
    Toolbar toolbar;

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private CharSequence title;
    private String[] drawerTitles;

    /**
     * Each of the three tab ids starts its screen without finishing this one, so pressing back
     * returns here. Returning false for any other id leaves that item unselected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            int itemId = item.getItemId();
            Intent intent;
            if (itemId == R.id.festival) {
                intent = new Intent(getApplicationContext(), DisplayOrganizerListFestivalActivity.class);
                startActivity(intent);
                return true;
            } else if (itemId == R.id.responses) {
                intent = new Intent(getApplicationContext(), DisplayListFestivalResponseActivity.class);
                startActivity(intent);
                return true;
            } else if (itemId == R.id.tickets) {
                intent = new Intent(getApplicationContext(), DisplayListOrganizerFestivalResultActivity.class);
                startActivity(intent);
                return true;
            }
            return false;
        }
    };

    Fragment fragment = null;

    /**
     * Drawer positions follow the DataModel array built in onCreate: 0 is the header text and 1 is
     * the home row. Position 1 starts the welcome screen and finishes this activity. It then still
     * swaps in ProfileSliderFragment, checks the row, sets the title from drawerTitles[1] and
     * closes the drawer, so the title array needs at least two entries. Any other position, such
     * as a tap on the header, only logs.
     */
    private void selectDrawerItem(final int position) {
        ProfileSliderFragment drawerFragment;
        switch (position) {
            case 1:
                drawerFragment = new ProfileSliderFragment();
                Intent mainpage = new Intent(DisplayMainActivity.this, WelcomeMainActivity_SSO.class);
                startActivity(mainpage);
                finish();
                break;
            default:
                drawerFragment = null;
                break;
        }
        if (drawerFragment != null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.content_frame, drawerFragment);
            ft.commit();
            drawerList.setItemChecked(position, true);
            drawerList.setSelection(position);
            setTitle(drawerTitles[position]);
            drawerLayout.closeDrawer(drawerList);
        } else {
            Log.e("DisplaySellerServic", "Error in creating fragment");
        }
    }

    // Creates the drawer toggle bound to the toolbar
    void setupDrawerToggle() {
        drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout, toolbar, R.string.notice, R.string.notice);
        drawerToggle.syncState();
    }

    /**
     * Receives failures from the connection started by connectGoogleApi in onCreate. They are only
     * logged, and the screen carries on without the connection.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("", "onConnectionFailed:" + connectionResult);
    }

    private class DrawerItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            selectDrawerItem(position);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navigation_myaccount);
        title = getTitle();
        drawerTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        setupToolbar2();

        FirebaseAuth.getInstance();

        final SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        String email = pref.getString("admin",null);
        String membership = pref.getString("possessionType",null);
        // Builds the two drawer rows: a text-only header at position 0 and a home icon row at
        // position 1, which selectDrawerItem maps to the welcome screen.
        final DataModel[] drawerItem = new DataModel[2];
        drawerItem[0] = new DataModel("      Yo! Essentials  ");
        drawerItem[1] = new DataModel(R.drawable.border_circle_green_icon_home, getResources().getString(R.string.home));


        // getSupportActionBar() returns this toolbar here only because setupToolbar2 already
        // installed it.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_sidelink);
        actionBar.setTitle(R.string.service_account);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        // Titles and icons set here override whatever the menu resource declares for these three
        // tab ids.
        Menu menu = navigation.getMenu();
        MenuItem festivalItem = menu.findItem(R.id.festival);
        festivalItem.setTitle("My Festival");
        festivalItem.setIcon(R.drawable.icon_white_festival);

        MenuItem responsesItem = menu.findItem(R.id.responses);
        responsesItem.setTitle("Responses");
        responsesItem.setIcon(R.drawable.icon_white_responses);

        MenuItem resultItem = menu.findItem(R.id.tickets);
        resultItem.setTitle("Declare Result");
        resultItem.setIcon(R.drawable.icon_white_declare_winner);

        ((MyApplication) this.getApplication()).connectGoogleApi(DisplayMainActivity.this, DisplayMainActivity.this);

        final IconNameAdapter adapter = new IconNameAdapter(DisplayMainActivity.this,
                R.layout.list_view_item_row, drawerItem);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener());
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        setupDrawerToggle();
        // Registers the toggle as the drawer listener so its indicator follows the drawer as it
        // opens and closes.
        drawerLayout.setDrawerListener(drawerToggle);
        fragment = new ProfileBannerFragment();
        if (fragment != null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
            drawerLayout.closeDrawer(drawerList);
        } else {
            Log.e("DisplaySellerServiceA", "Error in creating fragment");
        }
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The drawer toggle gets the first look, so tapping the toolbar's home control opens or
        // closes the drawer. drawerToggle is created in onCreate, before any menu item can arrive.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        Intent intent;
        int itemId = item.getItemId();
        // Home goes to IndexActivity and finishes this screen. Help opens the web view on a fixed
        // page and keeps this screen on the back stack.
        if (itemId == R.id.home) {
            intent = new Intent(this, IndexActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else if (itemId == R.id.help) {
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://vendor.example/essentials_myaccount.html");
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing again after the restore step makes the indicator match a drawer that was left
        // open before the activity was recreated.
        drawerToggle.syncState();

    }

    /**
     * Must run before anything in onCreate calls getSupportActionBar(), because it installs the
     * toolbar as the action bar.
     */
    void setupToolbar2() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
    }

    @Override
    public void setTitle(final CharSequence title) {
        // Stores the title and also applies it to the action bar directly. selectDrawerItem relies
        // on this to show the chosen drawer entry's name.
        this.title = title;
        getSupportActionBar().setTitle(title);
    }

}
