/*
 * Lists active reward videos from the Firebase Realtime Database for the signed-in user, who opens
 * one by spending a click point and earns click points by watching a rewarded ad. onCreate listens
 * to the user's REWARD_CONFIG_MASTER record for the point counters. It also listens to the user's
 * REWARD_MASTER entries, and that listener attaches a REWARD_VIDEO listener which builds the list
 * and marks videos already recorded. Row taps and ad rewards write back to the database, which
 * fires these listeners again. The counters live in fields shared by the listeners, the click
 * handlers and the ad callback.
 */
package com.telnovo.yocinemate.myaccount;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.VideoListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WatchMovieActivity extends CommonActivity {

    private static final String[] INITIAL_PERMS = new String[]{Manifest.permission.CALL_PHONE};
    private static final String[] INITIAL_PERMS_ = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    Activity activity;
    RecyclerView recyclerView;
    FirebaseAuth auth;
    private DatabaseReference databaseReference;
    FirebaseDatabase database;
    /**
     * Points the user can spend to open videos. It starts at 0, so taps are refused until the
     * config listener or an ad reward raises it.
     */
    int clickPoint = 0;

    /**
     * Redeemed points read from the config record; divided by 10 when earned is computed.
     */
    int redeemPoints;
    int clickCount = 0;
    RewardMasterModel rewardMaster;
    /**
     * The last config child read by the config listener. It is null until the listener first
     * delivers one, and taps and ad rewards change it and write it back.
     */
    RewardConfigModel rewardConfig;
    /**
     * Number of REWARD_MASTER entries with status P. It is recounted from zero on each master
     * snapshot and passed to the redeem screen.
     */
    int pendingPoint;
    /**
     * Entries not yet redeemed; the earn button shows this value times 10.
     */
    int earned;
    /**
     * Kept so the REWARD_VIDEO listener can be removed before a new one is attached, and again in
     * onDestroy.
     */
    ValueEventListener videoListener;
    ValueEventListener rewardConfigListener, rewardMasterListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_watch_movie_activity);


        activity = this;
        ButterKnife.bind(this);
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final List<RewardVideoModel> rewardVideos = new ArrayList<>();
        final List<RewardMasterModel> rewardMasters = new ArrayList<>();
        final List<RewardConfigModel> rewardConfigs = new ArrayList<>();
        database = FirebaseDatabase.getInstance();
        // Holds the video ids the user already has a REWARD_MASTER entry for. Only the keys are
        // checked: they flag rows as viewed and block a second tap on the same video.
        final HashMap videoIds = new HashMap();
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String membership = sharedPreferences.getString("memberShip", null);
        if ("N".equalsIgnoreCase(membership)) {

        } else if ("P".equalsIgnoreCase(membership)) {
        } else {

        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        activity = this;
        auth = FirebaseAuth.getInstance();

        final Button earnPointButton = (Button) findViewById(R.id.btn_earn_point);
        final Button clickButton = (Button) findViewById(R.id.btn_click);
        TextView unlockClicksView = (TextView) findViewById(R.id.unlock_clicks);

        TextView myReward = (TextView) findViewById(R.id.my_reward);


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CreateRewardEntryActivity.class);
                startActivity(intent);
                // finish() removes this screen, so going back from the create screen does not
                // return here.
                finish();

            }
        });
        // A signed-in user is required, since getCurrentUser() is used without a check. The query
        // picks config records whose emailId equals the user's email. The returned listener is
        // kept for onDestroy.
        rewardConfigListener = FirebaseDatabase.getInstance().getReference().child("REWARD_CONFIG_MASTER").orderByChild("emailId").equalTo(auth.getCurrentUser().getEmail()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                rewardConfigs.clear();
                // If several children match, the last one wins. If none match, the earlier values
                // of rewardConfig and the counters stay unchanged.
                for (DataSnapshot d : dataSnapshot.getChildren()) {
                    rewardConfig = d.getValue(RewardConfigModel.class);
                    redeemPoints = rewardConfig.getRedeemPoints();
                    clickPoint = rewardConfig.getClickPoint();
                    clickCount = rewardConfig.getClickCount();
                }
                clickButton.setText(String.valueOf(clickPoint));
                // Computed in both listeners because either may deliver first, and each uses the
                // other's latest values. With 7 entries and redeemPoints 35, the integer division
                // 35/10 gives 3, so earned is 4 and the button shows 40.
                earned = rewardMasters.size() - redeemPoints / 10;
                earnPointButton.setText(String.valueOf((earned * 10)));


            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });


        unlockClicksView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardedVideo(view);
            }
        });

        rewardMasterListener = FirebaseDatabase.getInstance().getReference().child("REWARD_MASTER").orderByChild("createdBy").equalTo(auth.getCurrentUser().getEmail()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                rewardMasters.clear();
                // Reset before counting so a new snapshot does not add to the previous total.
                pendingPoint = 0;
                for (DataSnapshot d : dataSnapshot.getChildren()) {
                    RewardMasterModel rewardMaster = d.getValue(RewardMasterModel.class);
                    // equalsIgnoreCase accepts P or p; a null status counts as not pending.
                    if ("P".equalsIgnoreCase(rewardMaster.getStatus()))
                        pendingPoint++;
                    rewardMasters.add(rewardMaster);
                    videoIds.put(rewardMaster.getVideoId(), auth.getCurrentUser().getEmail());
                }

                earned = rewardMasters.size() - redeemPoints / 10;
                earnPointButton.setText(String.valueOf((earned * 10)));

                // The video listener is rebuilt on each master change so the viewed flags use the
                // updated videoIds. Removing the old one first stops listeners from piling up and
                // rebuilding the list more than once.
                if (videoListener != null)
                    FirebaseDatabase.getInstance().getReference("REWARD_VIDEO").removeEventListener(videoListener);
                FirebaseDatabase.getInstance().getReference("REWARD_VIDEO").addValueEventListener(videoListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        rewardVideos.clear();
                        for (DataSnapshot d : dataSnapshot.getChildren()) {
                            RewardVideoModel rewardVideoModel = d.getValue(RewardVideoModel.class);
                            // Only videos with status A are kept. Others are dropped before
                            // positions are assigned, so list positions match the rows shown.
                            if ("A".equalsIgnoreCase(rewardVideoModel.getStatus())) {
                                if (videoIds.containsKey(rewardVideoModel.getRewardCreatorId()))
                                    rewardVideoModel.setView(true);
                                rewardVideos.add(rewardVideoModel);
                            }
                        }
                        // Reversed so the snapshot's last child appears at the top.
                        Collections.reverse(rewardVideos);
                        // Each new adapter wraps the same rewardVideos list that the tap handler
                        // reads, so a tapped position indexes the row that was displayed.
                        RewardVideoAdapter adapter = new RewardVideoAdapter((rewardVideos), activity);
                        recyclerView.setAdapter(adapter);

                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        Log.e("dd", "Failed to read user", error.toException());
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {


            @Override
            public void onItemClick(View view, int position) {
                // With zero points the tap ends before anything is written.
                if (clickPoint == 0) {
                    Toast.makeText(getApplicationContext(), "Insufficient Click Points. Unlock Now!", Toast.LENGTH_SHORT).show();
                    return;
                }
                RewardVideoModel rewardVideo = rewardVideos.get(position);
                // A video already recorded is refused without spending a point.
                if (videoIds.containsKey(rewardVideo.getRewardCreatorId())) {
                    Toast.makeText(getApplicationContext(), "Video already viewed", Toast.LENGTH_SHORT).show();
                    return;
                }
                clickPoint--;
                rewardMaster = new RewardMasterModel();
                rewardMaster.setCreatedBy(auth.getCurrentUser().getEmail());
                rewardMaster.setCreatedDate(getCurrentDate());
                rewardMaster.setVideoId(rewardVideo.getRewardCreatorId());
                rewardMaster.setStatus("P");
                // The key is the uid followed by the creator id, so one user and one video always
                // map to one node. A repeated write overwrites that node instead of adding
                // another.
                rewardMaster.setKeyByUidByVideoId(auth.getCurrentUser().getUid() + rewardVideo.getRewardCreatorId());

                databaseReference = database.getReference("REWARD_MASTER");
                String rewardMasterId = auth.getCurrentUser().getUid() + rewardVideo.getRewardCreatorId();
                rewardMaster.setRewardMasterId(rewardMasterId);
                // This write fires the master listener, which adds the id to videoIds and rebuilds
                // the list with this row marked viewed.
                databaseReference.child(rewardMasterId).setValue(rewardMaster);

                // The lowered count is saved to the user's config stored under their uid.
                rewardConfig.setClickPoint(clickPoint);
                databaseReference = database.getReference("REWARD_CONFIG_MASTER");
                String rewardConfigId = auth.getCurrentUser().getUid();
                rewardConfig.setRewardConfigId(rewardConfigId);
                databaseReference.child(rewardConfigId).setValue(rewardConfig);

                final Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // Both database writes happen before this point, so the click point is spent even
                // if the link cannot be opened. A null link or one no app can handle ends in the
                // catch and shows a toast.
                try {
                    String vURL = rewardVideo.getLink();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vURL));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Unable to open video", Toast.LENGTH_SHORT).show();
                }

            }
        }));

        myReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Redeeming needs a loaded config record. The whole record is sent, with earned
                // and pendingPoint passed as strings.
                if (rewardConfig == null) {
                    Toast.makeText(getApplicationContext(), "Rewards not loaded, please try again!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), RewardRedeemActivity.class);
                intent.putExtra("rewardConfigModel", rewardConfig);
                intent.putExtra("earned", String.valueOf(earned));
                intent.putExtra("pendingPoint", String.valueOf(pendingPoint));
                startActivity(intent);
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Only the video listener needs a null check, because it is attached later from inside the
        // master listener callback.
        if (videoListener != null)
            FirebaseDatabase.getInstance().getReference("REWARD_VIDEO").removeEventListener(videoListener);
        FirebaseDatabase.getInstance().getReference("REWARD_CONFIG_MASTER").removeEventListener(rewardConfigListener);
        FirebaseDatabase.getInstance().getReference("REWARD_MASTER").removeEventListener(rewardMasterListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.add_home, menu);
        // The add and help items are hidden and the home item is relabelled HELP, which
        // onOptionsItemSelected opens as a web page.
        menu.findItem(R.id.add).setVisible(false);
        menu.findItem(R.id.help).setVisible(false);
        menu.findItem(R.id.home).setTitle("HELP");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case R.id.home:
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "https://app.example/help.html");
                startActivity(intent);
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    public void showRewardedVideo(View view) {
        final StartAppAd rewardVideo = new StartAppAd(this);
        rewardVideo.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                Toast.makeText(getApplicationContext(), "Reward has been Granted", Toast.LENGTH_LONG).show();
                // Each completed ad grants 4 click points, so 1 becomes 5. clickCount counts
                // completed ads, and both values are written to the user's config under their uid.
                // rewardConfig is used directly, so the config must already be loaded.
                clickPoint = clickPoint + 4;
                clickCount = clickCount + 1;
                rewardConfig.setClickPoint(clickPoint);
                rewardConfig.setClickCount(clickCount);

                databaseReference = database.getReference("REWARD_CONFIG_MASTER");
                String rewardConfigId = auth.getCurrentUser().getUid();
                rewardConfig.setRewardConfigId(rewardConfigId);
                databaseReference.child(rewardConfigId).setValue(rewardConfig);
                return;
            }
        });
        // The ad is shown only after it loads; a failed load shows a toast and grants nothing.
        rewardVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                rewardVideo.showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Toast.makeText(getApplicationContext(), "Can't show rewarded video", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
