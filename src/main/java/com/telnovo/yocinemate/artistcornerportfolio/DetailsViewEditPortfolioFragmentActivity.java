/*
 * Hosts DetailsViewArtistServiceFragment for one portfolio. onCreate locks the screen to portrait,
 * sets the layout and toolbar, then reads the PortfolioModel from the launching intent. It passes
 * that model to the fragment through showFragment, which is the fragment's only source of data.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;

import com.google.firebase.FirebaseApp;

public class DetailsViewEditPortfolioFragmentActivity extends AppCompatActivity {

    String membership;
    PortfolioModel portfolio;
    Toolbar toolbar;

    /**
     * Replaces whatever is in frame_container with the given fragment. Its arguments are
     * overwritten with the current portfolio before the asynchronous commit, so portfolio must be
     * assigned before this call.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        Bundle args = new Bundle();
        args.putParcelable("portfolioModel", portfolio);
        fragment.setArguments(args);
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

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main_four_tab_profile);

        FirebaseApp.initializeApp(this);

        // Reads stored profile values from the private "MyPrefs" file. Any missing key yields
        // null.
        SharedPreferences prefs1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor edit1 = prefs1.edit();
        membership = prefs1.getString("memberShip", null);
        String mobile = prefs1.getString("mobile", null);
        String pinCode = prefs1.getString("pinCode", null);
        String name=prefs1.getString("name", null);
        String country=prefs1.getString("country", null);

        if ("N".equalsIgnoreCase(membership)) {
        } else if ("P".equalsIgnoreCase(membership)) {
        }

        Intent intent=getIntent();
        Bundle extras=intent.getExtras();
        // Precondition: the launching intent carries extras with a "portfolioModel" parcelable.
        // Without extras, this line throws.
        portfolio=extras.getParcelable("portfolioModel");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        FirebaseAuth auth = FirebaseAuth.getInstance();


        Fragment frag=new DetailsViewArtistServiceFragment();
        showFragment(frag);

    }

}
