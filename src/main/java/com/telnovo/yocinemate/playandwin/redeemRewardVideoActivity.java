/*
 * Shows the signed-in user's redeemable points and lets them spend them on up to six gift vouchers
 * chosen with checkboxes. Available points are totalEarnedPoints from the launching intent minus
 * the usedPoint stored for this user under REDEEM_POINTS, recomputed whenever that node changes. A
 * second listener on VOUCHER loads six voucher images. Submitting sums the checked vouchers' fixed
 * costs, checks the sum against the available points, updates the local totals and writes
 * usedPoints through saveRedemption. That write fires the first listener again, and onDestroy
 * detaches both listeners.
 */
package com.telnovo.yocinemate.playandwin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;

import java.util.ArrayList;
import java.util.List;

public class redeemRewardVideoActivity extends CommonActivity {

    int earnedTotal;
    int usedTotal;
    int remainingTotal;
    TextView pointsTextView;
    TextView messageTextView;
    /**
     * availablePoints and usedPoints are changed both by the REDEEM_POINTS listener and by the
     * submit handler. The listener recomputes them from the database on every change.
     */
    int availablePoints = 0;
    int usedPoints = 0;
    int totalEarnedPoints = 0;
    /**
     * Appended to on every VOUCHER callback and never cleared, so each update adds all vouchers
     * again.
     */
    final List<VoucherModel> vouchers = new ArrayList<>();
    int selectedPoints = 0;
    private FirebaseAuth auth;
    RedeemModel redeemModel;
    Button submitButton;
    String voucherImagePath1;
    String voucherImagePath2;
    String voucherImagePath3;
    String voucherImagePath4;
    String voucherImagePath5;
    String voucherImagePath6;

    private DatabaseReference databaseReference;
    private ValueEventListener redeemListener;
    private ValueEventListener voucherListener;

    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back always opens the reward list screen and finishes this one, instead of popping the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DisplayListPlayRewardVideoActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_reward_activity);
        // Throws if the intent has no extras. A missing key yields 0, and the user then has no
        // points to spend.
        totalEarnedPoints = getIntent().getExtras().getInt("totalEarnedPoints");
        pointsTextView = findViewById(R.id.total);
        auth = FirebaseAuth.getInstance();
        auth = FirebaseAuth.getInstance();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = database.getReference("REDEEM_POINTS");
        redeemListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                earnedTotal = 0;
                usedTotal = 0;
                remainingTotal = 0;
                for (DataSnapshot redeemSnapshot : dataSnapshot.getChildren()) {
                    RedeemModel redeemModel = redeemSnapshot.getValue(RedeemModel.class);
                    // Only the entry created by the current user counts, compared
                    // case-insensitively. Throws NullPointerException if no user is signed in.
                    if (auth.getCurrentUser().getEmail().equalsIgnoreCase(redeemModel.getCreatedBy())) {
                        // When several entries match, the last one iterated wins.
                        usedPoints = redeemModel.getUsedPoint();
                    }

                }
                // Example: 4000 earned minus 1500 used shows "Your Points: 2500".
                availablePoints = totalEarnedPoints - usedPoints;
                pointsTextView.setText("Your Points: " + String.valueOf(availablePoints));

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        messageTextView = findViewById(R.id.insufficient_points);
        final ImageView image1 = findViewById(R.id.imgView1);
        final ImageView image2 = findViewById(R.id.imgView2);
        final ImageView image3 = findViewById(R.id.imgView3);
        final ImageView image4 = findViewById(R.id.imgView4);
        final ImageView image5 = findViewById(R.id.imgView5);
        final ImageView image6 = findViewById(R.id.imgView6);

        final CheckBox chk1 = findViewById(R.id.chk_imgView1);
        final CheckBox chk2 = findViewById(R.id.chk_imgView2);
        final CheckBox chk3 = findViewById(R.id.chk_imgView3);
        final CheckBox chk4 = findViewById(R.id.chk_imgView4);
        final CheckBox chk5 = findViewById(R.id.chk_imgView5);
        final CheckBox chk6 = findViewById(R.id.chk_imgView6);

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference voucherRef = FirebaseDatabase.getInstance().getReference("VOUCHER");

        voucherListener = voucherRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // When the node holds several vouchers, the image paths of the last child are the
                // ones loaded.
                for (DataSnapshot voucherSnapshot : dataSnapshot.getChildren()) {
                    VoucherModel voucherModel = voucherSnapshot.getValue(VoucherModel.class);
                    vouchers.add(voucherModel);
                    voucherImagePath1 = voucherModel.getImagePath1();
                    voucherImagePath2 = voucherModel.getImagePath2();
                    voucherImagePath3 = voucherModel.getImagePath3();
                    voucherImagePath4 = voucherModel.getImagePath4();
                    voucherImagePath5 = voucherModel.getImagePath5();
                    voucherImagePath6 = voucherModel.getImagePath6();
                }

                // The application context keeps these loads from following the activity lifecycle.
                Glide.with(getApplicationContext()).load(voucherImagePath1).into(image1);
                Glide.with(getApplicationContext()).load(voucherImagePath2).into(image2);
                Glide.with(getApplicationContext()).load(voucherImagePath3).into(image3);
                Glide.with(getApplicationContext()).load(voucherImagePath4).into(image4);
                Glide.with(getApplicationContext()).load(voucherImagePath5).into(image5);
                Glide.with(getApplicationContext()).load(voucherImagePath6).into(image6);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With fewer than 1 point the submit only shows a hint and writes nothing.
                if (availablePoints < 1) {
                    messageTextView.setText("Increase points by uploading videos");
                } else {
                    // The same checkboxes are looked up again here, so the handler reads their
                    // current checked state on each tap.
                    CheckBox chk1 = findViewById(R.id.chk_imgView1);
                    CheckBox chk2 = findViewById(R.id.chk_imgView2);
                    CheckBox chk3 = findViewById(R.id.chk_imgView3);
                    CheckBox chk4 = findViewById(R.id.chk_imgView4);
                    CheckBox chk5 = findViewById(R.id.chk_imgView5);
                    CheckBox chk6 = findViewById(R.id.chk_imgView6);
                    // Sum only the vouchers checked for this submission
                    selectedPoints = 0;
                    // Each checked box adds a fixed cost. Checking the first and third boxes gives
                    // 500 + 1500 = 2000.
                    if (chk1.isChecked()) {
                        selectedPoints = selectedPoints + 500;
                    }
                    if (chk2.isChecked()) {
                        selectedPoints = selectedPoints + 1000;
                    }
                    if (chk3.isChecked()) {
                        selectedPoints = selectedPoints + 1_500;
                    }
                    if (chk4.isChecked()) {
                        selectedPoints = selectedPoints + 3000;
                    }
                    if (chk5.isChecked()) {
                        selectedPoints = selectedPoints + 5000;
                    }
                    if (chk6.isChecked()) {
                        selectedPoints = selectedPoints + 10000;
                    }
                    if (selectedPoints < 1) {
                        messageTextView.setText("Please select gift voucher");
                    } else if (selectedPoints > availablePoints) {
                        messageTextView.setText("Insufficient points");
                    } else {
                        // Deducts locally and adds to usedPoints, which saveRedemption writes
                        // next. The listener then recomputes the same available value from the
                        // stored total.
                        availablePoints = availablePoints - selectedPoints;
                        messageTextView.setText("Voucher will be sent to your Email ID");
                        usedPoints += selectedPoints;
                        pointsTextView.setText("Your Points: " + String.valueOf(availablePoints));
                    }
                    // Runs after all three branches, so the stored usedPoint is rewritten even
                    // when nothing was selected or points ran short; the unchanged value is
                    // written in those cases.
                    saveRedemption(redeemModel);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A fresh reference to the same path is enough to detach, because Firebase matches
        // listeners by location and listener object.
        if (redeemListener != null) {
            FirebaseDatabase.getInstance().getReference("REDEEM_POINTS").removeEventListener(redeemListener);
        }
        if (voucherListener != null) {
            FirebaseDatabase.getInstance().getReference("VOUCHER").removeEventListener(voucherListener);
        }
        super.onDestroy();
    }

    /**
     * Writes the running usedPoints total and the user's email as two separate child values.
     * Without the email, the REDEEM_POINTS listener would not match this entry to the user.
     */
    private void saveRedemption(RedeemModel redeemModel) {
        databaseReference = FirebaseDatabase.getInstance().getReference("REDEEM_POINTS");
        // The key is the email with dots removed, since Firebase keys may not contain '.'.
        String email = auth.getCurrentUser().getEmail().replace(".","");
        databaseReference.child(email).child("usedPoint").setValue(usedPoints);
        databaseReference.child(email).child("createdBy").setValue(auth.getCurrentUser().getEmail());
    }
}
