/*
 * Shows the user's reward totals and files a cash-redemption request. It requires a
 * RewardConfigModel under "rewardConfigModel" and string extras "earned" and "pendingPoint"
 * holding integer counts. Each count is multiplied by 10 to give points; approved points are
 * earned minus pending, and rupees are approved points divided by 10. Pressing redeem with at
 * least 100 approved points and a non-empty PayTm number does three things in order. It writes a
 * RedeemRequestModel under a push key in REDEEM_REQUEST, adds the approved points to the config's
 * redeemPoints, and rewrites the config under the user's uid in REWARD_CONFIG_MASTER. It then
 * shows a dialog that cannot be dismissed without pressing its button, and that button leads to
 * WatchMovieActivity.
 */
package com.telnovo.yocinemate.myaccount;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.company.WebViewActivity;

public class RewardRedeemActivity extends CommonActivity {
    static  String[] PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION};
    private DatabaseReference databaseReference;

    RewardConfigModel rewardConfig ;
    /**
     * Copied from the config when the screen opens and increased by approvedPoints on each redeem.
     * It is written back to the config before saving.
     */
    int redeemPoints ;
    int earned = 0 ;
    int pending = 0 ;
    int pendingPoints = 0 ;
    int earnedPoints = 0 ;
    int approvedPoints = 0 ;
    int earnedRupees = 0 ;
    private FirebaseAuth auth;

    RedeemRequestModel redeemRequest;
    /**
     * The content view is passed only so the inflated layout gets the right layout parameters;
     * attachToRoot is false, so the view is not added to the screen. Since the dialog is not
     * cancelable, OK is the only way out. OK opens WatchMovieActivity and finishes this screen, so
     * back does not return to the redeem form.
     */
    private void showCongratulationDialog(){
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.congratulation_dialog_activity, viewGroup, false);
        androidx.appcompat.app.AlertDialog.Builder  builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(false) ;
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        Button okButton = (Button) dialogView.findViewById(R.id.buttonOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(RewardRedeemActivity.this, com.telnovo.yocinemate.myaccount.WatchMovieActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate( savedInstanceState);
        setContentView(R.layout.my_account_reward_redeem_activity);

        rewardConfig = getIntent().getExtras().getParcelable("rewardConfigModel");
        // getRedeemPoints returns an Integer that is unboxed here, so the passed config must carry
        // a value.
        redeemPoints = rewardConfig.getRedeemPoints() ;

        auth = FirebaseAuth.getInstance();

        String earnedString = getIntent().getStringExtra("earned") ;
        String pendingString = getIntent().getStringExtra("pendingPoint") ;

        final androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        setTitle("Redeem Request");
        ButterKnife.bind(this);

        Button redeemRequestBtn = (Button)findViewById(R.id.redeem_now);

        auth = FirebaseAuth.getInstance();
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        SharedPreferences spEdit = this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spEdit.edit();
        String memberShip = spEdit.getString("memberShip", null);

        EditText paytmNumber = (EditText)findViewById(R.id.redeem_paytm) ;
        TextView myEarnedPoint = (TextView) findViewById(R.id.earned_point) ;
        // parseInt needs the "earned" extra to be a decimal integer string; null or other text
        // throws NumberFormatException and onCreate does not finish.
        earned = Integer.parseInt(earnedString) ;

        // Each earned count is worth 10 points, for example an "earned" of 25 shows 250.
        earnedPoints = earned*10 ;
        myEarnedPoint.setText(String.valueOf(earnedPoints));

        TextView myPendingPoint = (TextView) findViewById(R.id.pending_points) ;

        pending = Integer.parseInt(pendingString) ;
        pendingPoints = pending*10 ;
        myPendingPoint.setText(String.valueOf(pendingPoints));

        TextView myApprovedPoint = (TextView) findViewById(R.id.approved_points) ;
        // Example: an earned count of 25 and a pending count of 8 give 250 - 80 = 170 approved
        // points.
        approvedPoints = earnedPoints - pendingPoints ;
        myApprovedPoint.setText("APPROVED POINTS: "+String.valueOf(approvedPoints));

        TextView myEarnedRupees = (TextView) findViewById(R.id.earned_rupees) ;
        // Integer division of 170 gives 17 rupees. approvedPoints is always a multiple of 10 here,
        // so nothing is truncated.
        earnedRupees = approvedPoints/10 ;
        myEarnedRupees.setText(getString(R.string.rupees) + ": "+String.valueOf(earnedRupees));

        redeemRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // More than 99 means at least 100 points, which is what the else toast tells the
                // user.
                if (approvedPoints > 99){
                    String paytm = paytmNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(paytm)) {
                        Toast.makeText(getApplicationContext(), "Enter PayTm Number!", Toast.LENGTH_SHORT).show();
                        return ;
                    }

                    redeemRequest = new RedeemRequestModel() ;
                    redeemRequest.setApproverEmail("approver@mail.example");
                    redeemRequest.setAmount(String.valueOf(earnedRupees));
                    redeemRequest.setCreatedDate(CommonActivity.getCurrentDate());
                    redeemRequest.setEmailId(auth.getCurrentUser().getEmail());
                    redeemRequest.setPayTm(paytm);
                    redeemRequest.setStatus("P") ;

                    databaseReference = firebaseDatabase.getReference("REDEEM_REQUEST");
                    // The key is generated on the device and stored as requestId, so the request
                    // record carries its own key.
                    String key = databaseReference.push().getKey();
                    redeemRequest.setRequestId(key);
                    // No completion listener is attached to this write or to the config write
                    // below, so the dialog appears without waiting for either to finish.
                    databaseReference.child(key).setValue(redeemRequest);

                    // Example: an earlier total of 50 plus 170 approved points stores 220.
                    redeemPoints = redeemPoints + approvedPoints ;
                    rewardConfig.setRedeemPoints(redeemPoints);

                    databaseReference = firebaseDatabase.getReference("REWARD_CONFIG_MASTER");
                    String uid = auth.getCurrentUser().getUid();
                    // The config is stored under the user's uid, and the id is set to the same uid
                    // so the record matches its key.
                    rewardConfig.setRewardConfigId(uid);
                    databaseReference.child(uid).setValue(rewardConfig);
                    showCongratulationDialog();

                }else{
                    Toast.makeText(getApplicationContext(), "Minimum 100 points required to redeem", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    Integer earning = 0;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add, help and home items from the add_home menu are all hidden, so no item from that
        // menu is visible. The home item is still retitled "HELP".
        getMenuInflater().inflate(R.menu.add_home, menu);
        MenuItem add_item = menu.findItem(R.id.add);
        add_item.setVisible(false);

        MenuItem help_item = menu.findItem(R.id.help);
        help_item.setVisible(false);

        MenuItem menuItem = menu.findItem(R.id.home);
        menuItem.setTitle("HELP");
        menuItem.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            // R.id.home is an item in this app's menu and differs from the toolbar's Up arrow.
            // Choosing it opens the help page in WebViewActivity through the "url" extra. Any
            // other item falls through to the superclass.
            case R.id.home: {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                String url = "https://www.help-site.example/app_help.html";
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
