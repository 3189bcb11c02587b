/*
 * Signs a user in with Google, then uses the Google account's email for a password-based Firebase
 * sign-in, and routes the outcome: failure opens the SSO sign-up screen, while success loads the
 * user's USER_MASTER record into the MyPrefs preferences. After the profile is stored,
 * checkMembership records the membership status and moves on to the catalogue home screen, and
 * createRewardConfigIfMissing creates a default reward record for users who lack one. Sign-in
 * starts either silently in onStart or from a button tap through startGoogleSignIn and
 * onActivityResult, and both paths end in handleSignInResult. MyPrefs is the state shared between
 * these steps and the screens that follow.
 */
package com.telnovo.yocinemate.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.MyApplication;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.membership.MembershipModel;
import com.telnovo.yocinemate.model.LoginUserModel;
import com.telnovo.yocinemate.myaccount.RewardConfigModel;
import com.telnovo.yocinemate.registration.SignupActivity_SSO;
import com.telnovo.yocinemate.registration.UpdateProfileActivity_SSO;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the item-selection listener only to satisfy the interface, and both of its callbacks
 * are empty; connection failures of the Google API client are only logged.
 */
public class LoginActivity_Single_Sign_in extends CommonActivity
        implements AdapterView.OnItemSelectedListener,View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener{
    /**
     * defining auth object as firebaseauth class
     */
    private FirebaseAuth firebaseAuth;
    /**
     * Built by MyApplication in onCreate. It must exist before onStart connects it and before
     * startGoogleSignIn asks it for a sign-in intent.
     */
    private GoogleApiClient googleApiClient;

    private SignInButton signInButton;
    Button newSignInButton;
    /**
     * Overwritten only when the Google account has a photo, so a null photo leaves any earlier
     * value in place. The value is passed to sign-up and stored as userPhoto.
     */
    private String photoUrl;
    /**
     * Set only when createRewardConfigIfMissing builds a new default record.
     */
    RewardConfigModel rewardConfig;
    private DatabaseReference rewardConfigRef;
    /**
     * Read from MyPrefs in onCreate; null means the stored profile has no country yet.
     */
    String countryCode;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Shown for 3 seconds after a sign-in button tap.
     */
    TextView loginMessage;


    private void createRewardConfigIfMissing() {

        // Queries REWARD_CONFIG_MASTER for records whose uid field equals the current Firebase
        // user's uid. The listener stays attached, so it fires again after the write below; by
        // then the new record matches and nothing more is written. A Firebase user must be signed
        // in, because the current user is dereferenced here.
        FirebaseDatabase.getInstance().getReference().child("REWARD_CONFIG_MASTER").orderByChild("uid").equalTo(firebaseAuth.getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                RewardConfigModel rewardConfigExisting = null;
                // If several records match, the last one in the snapshot is kept; only null versus
                // non-null matters below.
                for (DataSnapshot rewardSnapshot : dataSnapshot.getChildren()) {
                    rewardConfigExisting = rewardSnapshot.getValue(RewardConfigModel.class);

                }

                if (rewardConfigExisting == null) {

                    // Defaults for a new user: zero clicks, zero redeemed points and 4 points per
                    // click.
                    rewardConfig = new RewardConfigModel();
                    rewardConfig.setClickCount(0);
                    rewardConfig.setClickPoint(4);
                    rewardConfig.setCreatedDate(getCurrentDate());
                    rewardConfig.setEmailId(firebaseAuth.getCurrentUser().getEmail());
                    rewardConfig.setUid(firebaseAuth.getCurrentUser().getUid());
                    rewardConfig.setRedeemPoints(0);
                    rewardConfigRef = database.getReference("REWARD_CONFIG_MASTER");
                    // The uid serves as both the child key and the record id, and it is also
                    // stored in the uid field that the query above filters on.
                    String id = firebaseAuth.getCurrentUser().getUid();
                    rewardConfig.setRewardConfigId(id);
                    rewardConfigRef.child(id).setValue(rewardConfig);

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    //    this is used to manage intent for google sign in
    private void startGoogleSignIn() {
        // Without a network only a toast is shown, and no sign-in intent is started.
        if (isNetworkAvailable()) {
            Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            // Request code 7 is the value onActivityResult checks before handing the result to
            // handleSignInResult.
            startActivityForResult(intent, 7);
        } else {
            Toast.makeText(getApplicationContext(), "no network connectivity!",
                    Toast.LENGTH_SHORT).show();
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        loadUserByEmail("demo.user@mail.example");
                    }
                }
            };

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7) {
            // Results with any other request code go only to the superclass.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void onClick(View v) {

        // The library SignInButton and the plain button start the same flow.
        switch (v.getId()) {
            case R.id.btn_sign_in:
            case R.id.btn_sign_in_new:
                loginMessage.setVisibility(View.VISIBLE);
                // The Handler posts on the main thread, so the message is hidden 3000 ms later
                // even if sign-in is still running.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                loginMessage.setVisibility(View.GONE);
                            }
                        },
                        3000);

                startGoogleSignIn();
                break;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("uu", "onConnectionFailed:" + connectionResult);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login_single_sign_in);
        loginMessage = (TextView) findViewById(R.id.txt_login_message);
        signInButton = (SignInButton) findViewById(R.id.btn_sign_in);
        newSignInButton = (Button) findViewById(R.id.btn_sign_in_new);
        signInButton.setOnClickListener(this);
        newSignInButton.setOnClickListener(this);
        firebaseAuth = FirebaseAuth.getInstance(); firebaseAuth = FirebaseAuth.getInstance();
        SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String email = pref.getString("email", null);
        countryCode = pref.getString("countryCode", null);


        // A Firebase session with no stored country code means the profile is incomplete, so the
        // profile update screen opens. This activity is not finished here.
        if (firebaseAuth.getCurrentUser() != null && countryCode == null) {
            startActivity(new Intent(getApplicationContext(), UpdateProfileActivity_SSO.class));

        }
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View tv) {
                Intent intent = new Intent(getApplicationContext(),
                        WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/Refund_Policy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        firebaseAuth = FirebaseAuth.getInstance();
        // The options come from MyApplication; here they only supply the scopes for the sign-in
        // button.
        GoogleSignInOptions gso = ((MyApplication) getApplication()).buildSignInOptions();
        googleApiClient = ((MyApplication) getApplication()).
                connectGoogleApi(this, this);

        // Set the dimensions of the sign-in button.
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setScopes(gso.getScopeArray());
    }





    @Override
    protected void onStart() {
        super.onStart();
        // When offline nothing happens: the client is not connected and no silent sign-in is
        // tried.
        if (!isNetworkAvailable()) {
        }
        else{
            googleApiClient.connect();
            // silentSignIn returns at once; isDone() tells whether a cached result is already
            // available or one will arrive through the callback.
            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
            if (opr.isDone()) {
                Log.d("TAG", "Got cached sign-in");
                GoogleSignInResult result = opr.get();
                handleSignInResult(result);
            } else {
                // If the user has not previously signed in on this device or the sign-in has expired,
                // this asynchronous branch will attempt to sign in the user silently.  Cross-device
                // single sign-on will occur in this branch.
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult googleSignInResult) {
                        handleSignInResult(googleSignInResult);
                    }
                });
            }
        }
    }

    /**
     * Only the library sign-in button is toggled; the plain button keeps its visibility.
     */
    private void setSignInButtonHidden(boolean hidden) {
        if (hidden) {
            signInButton.setVisibility(View.GONE);
        } else {
            signInButton.setVisibility(View.VISIBLE);
        }
    }

    String userKey;
    List<LoginUserModel> userModels = new ArrayList<>();


    /**
     * Returns true as soon as the read is queued, whatever the outcome; the actual results arrive
     * in the listener.
     */
    public boolean loadUserByEmail(final String email) {
        // Firebase keys cannot contain '.', so USER_MASTER is keyed by the email with every dot
        // removed; for example, first.last becomes firstlast.
        userKey = email.replace(".", "");

        final ValueEventListener pollListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                LoginUserModel form = dataSnapshot.getValue(LoginUserModel.class);
                // If there is no USER_MASTER record, nothing is stored and no navigation happens,
                // so the user stays on this screen.
                if (form == null) {
                    return;
                }
                // Copies each profile field into MyPrefs, which later screens read.
                SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("admin", form.getAdminRole()); // Storing string
                editor.putString("societyAdmin", form.getSocietyAdmin()); // Storing string
                editor.putString("society", form.getSociety());
                editor.putString("city", form.getCity()); // Storing string
                editor.putString("pinCode", form.getPinCode()); // Storing string
                editor.putString("mobile", form.getMobile()); // Storing string
                editor.putString("name", form.getName()); // Storing string
                editor.putString("email", form.getEmail());
                editor.putString("deviceID", form.getDeviceID());
                editor.putString("language", form.getLanguage());
                editor.putString("countryCode", form.getCountryCode());
                editor.putString("currency", form.getCurrency());
                editor.putString("country", form.getCountry());
                editor.putString("abbreviation", form.getAbbreviation());
                // commit() writes before returning, so the values are in place before
                // checkMembership starts the next screen.
                editor.commit(); // commit changes
                // The two calls run independently: checkMembership navigates away, while the
                // reward check goes on in its own listener.
                checkMembership(email);
                createRewardConfigIfMissing();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
                Toast.makeText(getApplicationContext(), "Unable to load user details",
                        Toast.LENGTH_SHORT).show();
            }
        };
        FirebaseDatabase.getInstance().getReference("USER_MASTER").child(userKey).addListenerForSingleValueEvent(pollListener);
        return true;
    }

    private void checkMembership(final String email) {
        // Performs a single read of the MEMBERSHIP records whose createdBy field equals the email.
        FirebaseDatabase.getInstance().getReference().child("MEMBERSHIP").orderByChild("createdBy").equalTo(email).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                MembershipModel membershipModel = null;
                // With several matches, the last one in the snapshot decides the stored status.
                for (DataSnapshot one : dataSnapshot.getChildren()) {
                    membershipModel = one.getValue(MembershipModel.class);
                }
                SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // A missing membership is stored as N; otherwise the record's own status value is
                // kept.
                if(membershipModel==null){
                    editor.putString("memberShip", "N"); // Storing string
                    editor.commit(); // commit changes
                }
                else{
                    editor.putString("memberShip",membershipModel.getStatus()); // Storing string
                    editor.commit(); // commit changes
                }
                // Navigation happens on every successful read, member or not, and finish() removes
                // this screen from the back stack.
                Intent intent = new Intent(LoginActivity_Single_Sign_in.this, CatalogueHomeActivity.class);
                intent.putExtra("email", email);
                startActivity(intent);
//    call finish() method to close the activity
                finish();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On a read error only a log entry is made, and the user stays on this screen.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    /**
     * this logic is to redirect to sign-up activity if user not exists
     * @param result
     */
    private void handleSignInResult(GoogleSignInResult result) {
        System.out.println("Hello Hello");
        if (result.isSuccess()) {
            System.out.println("Hello Hello1");
            GoogleSignInAccount acct = result.getSignInAccount();
            final String name = acct.getDisplayName();
            if (acct.getPhotoUrl() != null) {
                photoUrl = acct.getPhotoUrl().toString();
            }
            final String email = acct.getEmail();
            // The Google email is used for a Firebase email/password sign-in, and a failed sign-in
            // is treated as an unregistered user.
            firebaseAuth.signInWithEmailAndPassword(email, "123456")
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            // Any failure, not only a missing account, routes to sign-up with the
                            // Google name, email and photo.
                            if (!task.isSuccessful()) {
                                System.out.println("Hello Hello4");
                                Intent intent = new Intent(LoginActivity_Single_Sign_in.this, SignupActivity_SSO.class);
                                intent.putExtra("name",name);
                                intent.putExtra("email",email);
                                intent.putExtra("photo",photoUrl);
                                startActivity(intent);
//    call finish() method to close the activity
                                finish();

                            } else {
                                // On success the stored profile is loaded; loadUserByEmail does
                                // nothing further if USER_MASTER has no record.
                                loadUserByEmail(email);
                            }
                        }
                    });
            // Runs right after the sign-in request is sent and before its result arrives, so name,
            // email and photo are stored whether or not the Firebase sign-in succeeds.
            SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("name", name); // Storing string
            editor.putString("email", email); // Storing string
            editor.putString("userPhoto", photoUrl); // Storing string
            editor.commit(); // commit changes

        } else {
            System.out.println("Hello Hello failed ");
            // A failed or cancelled Google result shows the sign-in button again.
            setSignInButtonHidden(false);
        }
    }

    /**
     * Selection events are ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
