/*
 * Hosts the public-voting screen: it sets up the toolbar with a back arrow and a white subtitle,
 * then places a new ListVoteFestivalFragment into frame_container.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FestivalPollFragmentActivity extends AppCompatActivity

{


    Toolbar toolbar;

    public FestivalPollFragmentActivity() {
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
        setContentView(R.layout.activity_main_one_tab_public_voting);
        // Initialises Firebase for this context before FirebaseAuth.getInstance is called below.
        FirebaseApp.initializeApp(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Public Voting");
        toolbar.setSubtitle("Select Festival");
        toolbar.setSubtitleTextColor(Color.WHITE);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        replaceFragment(new ListVoteFestivalFragment());
    }


    /**
     * Swaps whatever fragment is in frame_container for the given one. Arguments are attached
     * before the commit, which runs asynchronously, so they exist before the fragment is created;
     * setArguments throws if the fragment is already added and its state is saved.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, someFragment);
        someFragment.setArguments(new Bundle());
        transaction.commit();
    }

}
