/*
 * Collects the rest of a new user's profile after single sign-on and starts registration. Name and
 * email arrive as intent extras, with email locked, and the user can pick a photo and a country
 * through two activity results. The sign-up button hands off to SignupClickListener, which creates
 * the Firebase account; SignupAuthListener then calls updateDisplayName and registerUser.
 * registerUser either uploads the photo first, through UploadResultListener and
 * UserPhotoSavedListener, or writes the Users record at once. Both paths end in saveUserSession,
 * which writes USER_MASTER, caches the profile in the "MyPrefs" preferences and opens Confirm when
 * the database write succeeds.
 */
package com.telnovo.yocinemate.registration;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.app.MyApplication;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.login.LoginActivity_Single_Sign_in;
import com.telnovo.yocinemate.model.LoginUserModel;
import com.telnovo.yocinemate.myaccount.RewardConfigModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignupActivity_SSO extends CommonActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = SignupActivity_SSO.class.getSimpleName();
    /**
     * Download URL of the uploaded photo, set by UploadResultListener and read back by
     * UserPhotoSavedListener.
     */
    String photoUrl;
    /**
     * Dialing code, country name, currency and abbreviation stay null until the country picker
     * returns; SignupAuthListener substitutes Indian defaults for each null one.
     */
    String countryCode;
    FirebaseAuth firebaseAuth;
    private GoogleApiClient googleClient;
    private StorageReference storageRef;
    String countryName = null, currency = null, abbreviation = null;
    /**
     * Picked image; when non-null, registerUser takes the upload path instead of writing the
     * record directly.
     */
    private Uri imageUri;
    EditText nameField,mobileField,pinCodeField,emailField;
    TextView dialingCodeView;
    Button signUpButton;
    ImageView photoView;
    DatabaseReference rewardConfigRef;
    RewardConfigModel rewardConfig;
    ProgressBar progressBar;
    private ImageView countryFlagView;
    List<String> options = new ArrayList<>();

    private void openImagePicker() {
        // To open up a gallery browser
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 234 is the request code that onActivityResult matches to recognise the picker's result.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 234);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a content URI is handled; a cancelled or empty result leaves
        // the previous imageUri and preview unchanged.
        if (requestCode == 234 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            Log.i("filePath", imageUri.toString());
            try {
                if (imageUri != null) {
                    // Decodes the full image only for the preview; the upload later reads from
                    // imageUri, not from this bitmap.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

                    photoView.setImageBitmap(bitmap);
                } else {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    photoView.setImageBitmap(bitmap);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 10) {
            if (data.hasExtra("flag") && data.hasExtra("code")) {
                // The dialing code shown here is prefixed to the mobile number by
                // SignupAuthListener, so it must stay in this view's text.
                dialingCodeView.setText(data.getExtras().getString("code"));
                countryFlagView.setBackgroundResource(data.getExtras().getInt("flag"));
                countryName = data.getExtras().getString("name");
                currency = data.getExtras().getString("currency");
                abbreviation = data.getExtras().getString("abv");
                countryCode = data.getExtras().getString("code");

            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Called through the Google API client built in onCreate, which registers this activity as
        // its connection-failure listener.
        Log.d("uu", "onConnectionFailed:" + connectionResult);
        Toast.makeText(getApplicationContext(),
                connectionResult.getErrorMessage(), Toast.LENGTH_LONG).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard from opening on entry; this is set before super.onCreate and the
        // layout inflation.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_all);
        firebaseAuth = FirebaseAuth.getInstance();
        final FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Registration");
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Registration");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        photoView = (ImageView) findViewById(R.id.person_photo);
        // Storage read and write are runtime permissions from Android 6.0 (API 23) on, so they are
        // requested only there and only when not already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        FirebaseStorage storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImagePicker();
            }
        });
        MyApplication mGoogleApiHelper = (MyApplication) getApplication();
        // The same client is later needed to sign out of Google in the cancel handler.
        googleClient = mGoogleApiHelper.connectGoogleApi(this, this);
        final Button cancel = (Button) findViewById(R.id.btn_another_account);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signs out of both Firebase and Google, and opens the sign-in screen only after
                // the Google sign-out reports back, so that screen is not opened while still
                // signed in to Google.
                firebaseAuth.signOut();
                Auth.GoogleSignInApi.signOut(googleClient).setResultCallback(
                        new ResultCallback<Status>() {
                            @Override
                            public void onResult(@NonNull Status status) {
                                Intent intent = new Intent(
                                        SignupActivity_SSO.this, LoginActivity_Single_Sign_in.class);
                                startActivity(intent);
                            }
                        });
            }
        });
        // Both spans open WebViewActivity on a bundled HTML asset passed as the "url" extra.
        ClickableSpan clickableSpanA = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/Terms_Conditions.html");
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        ClickableSpan clickableSpanB = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/Privacy_Policy.html");
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        SpannableString spanString = new SpannableString(
                "By clicking Register, you agree to our terms and services and that you have read privacy policy");

        // Offsets 39 to 57 cover exactly "terms and services" in the sentence above.
        spanString.setSpan(clickableSpanA, 39, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 80 to 95 cover the space before "privacy policy" plus those two words, ending at
        // the string's length of 95.
        spanString.setSpan(clickableSpanB, 80, 95, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView terms_conditions = (TextView) findViewById(R.id.term);
        terms_conditions.setText(spanString);
        // Without LinkMovementMethod the clickable spans would draw but not react to taps.
        terms_conditions.setMovementMethod(LinkMovementMethod.getInstance());

        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        nameField = (EditText) findViewById(R.id.name);
        mobileField = (EditText) findViewById(R.id.mobile);
        pinCodeField = (EditText) findViewById(R.id.pinCode);
        emailField = (EditText) findViewById(R.id.email);
        dialingCodeView = (TextView) findViewById(R.id.dialling_code);
        countryFlagView = (ImageView) findViewById(R.id.country_img);
        // India's flag is shown by default, matching the country defaults SignupAuthListener
        // applies when no country is picked.
        countryFlagView.setBackgroundResource(R.mipmap.flag_in);
        ImageView photoView = (ImageView) findViewById(R.id.person_photo);
        signUpButton = (Button) findViewById(R.id.sign_up_button);
        nameField.setText(getIntent().getStringExtra("name"));
        emailField.setText(getIntent().getStringExtra("email"));
        // The email comes from the sign-on intent and is locked, so the account is always created
        // under that address.
        emailField.setEnabled(false);
        LinearLayout countryLa = (LinearLayout) findViewById(R.id.linearLayoutCountry);
        countryLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SignupActivity_SSO.this, DisplayCountryListlActivity.class);
                startActivityForResult(intent, 10);
            }
        });
        // The listener reads the fields and views assigned above through this activity, so it is
        // attached only after they are set.
        signUpButton.setOnClickListener(new SignupClickListener(this, mDatabase));
        // Only warns; registration stays possible offline and fails later in the Firebase
        // callbacks.
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "no network connectivity!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
// On selecting a spinner item
        String item = parent.getItemAtPosition(pos).toString();
        switch (item) {
            case "Select one Breakfast":
                break;
            case "Samsung":
                break;
            default:
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets the Firebase user's display name asynchronously; only success is logged, and
     * registration continues without waiting for it.
     */
    void updateDisplayName(String name) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser user = firebaseAuth.getCurrentUser();
        final UserProfileChangeRequest.Builder profileUpdates = new UserProfileChangeRequest.Builder();


        profileUpdates.setDisplayName(name);

        user.updateProfile(profileUpdates.build()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "User profile updated.");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection at all, so it counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Writes the profile to USER_MASTER, mirrors it into private preferences, and moves on to
     * Confirm once the database write completes.
     */
    void saveUserSession(LoginUserModel loginUserModel) {
        DatabaseReference mUserDB = FirebaseDatabase.getInstance().getReference("USER_MASTER");
        String uid = mUserDB.push().getKey();
        Task<Void> saved = mUserDB.child(loginUserModel.getEmail().replace(".", "")).setValue(loginUserModel);
        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("admin", loginUserModel.getAdminRole());
        editor.putString("societyAdmin", loginUserModel.getSocietyAdmin());
        editor.putString("society", loginUserModel.getSociety());
        editor.putString("city", loginUserModel.getCity());
        editor.putString("pinCode", loginUserModel.getPinCode());
        editor.putString("mobile", loginUserModel.getMobile());
        editor.putString("name", loginUserModel.getName());
        editor.putString("email", loginUserModel.getEmail());
        editor.putString("deviceID", loginUserModel.getDeviceID());
        editor.putString("language", loginUserModel.getLanguage());
        editor.putString("countryCode", loginUserModel.getCountryCode());
        editor.putString("currency", loginUserModel.getCurrency());
        editor.putString("country", loginUserModel.getCountry());
        editor.putString("abbreviation", loginUserModel.getAbbreviation());
        editor.putString("userPhoto", loginUserModel.getUserPhoto());
        // commit writes the preferences synchronously, before and regardless of the database
        // write's outcome.
        editor.commit();
        // Only a successful USER_MASTER write opens Confirm; otherwise the user stays here and
        // sees a toast.
        saved.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Intent s = new Intent(SignupActivity_SSO.this, Confirm.class);
                    s.putExtra("Message", "Thanks for Registration");
                    s.putExtra("email", loginUserModel.getEmail());
                    startActivity(s);
                } else {
                    Toast.makeText(getApplicationContext(), "Registration failed, please try again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // Maps the content's MIME type to an extension, e.g. "image/jpeg" gives "jpg", for the
        // storage file name.
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * Assumes a signed-in Firebase user, which holds because SignupAuthListener calls it only
     * after account creation succeeds. It always returns true at once; the real outcome arrives
     * through the listeners.
     */
    final boolean registerUser(final String username, String email, final LoginUserModel loginUserModel) {
        final String userId = firebaseAuth.getCurrentUser().getUid();
        FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
        final DatabaseReference userRef = mDatabase.getReference("Users").child(userId);
        if (imageUri != null) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();
            // The file name joins "Users", the uid, a time value and the extension with no
            // separator, so each upload gets its own flat name in the storage root.
            final StorageReference photoRef = storageRef.child("Users" + firebaseAuth.getCurrentUser().getUid() + CommonActivity.getTimeWithMillis("a") + "." + getFileExtension(imageUri));
            photoRef.putFile(imageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                @Override
                public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                    // On upload failure the dialog is dismissed and the error rethrown, so the
                    // chained task fails and UploadResultListener takes its failure branch.
                    if (!task.isSuccessful()) {
                        progressDialog.dismiss();
                        throw task.getException();
                    }
                    // The download URL is asked for only after the upload, because it does not
                    // exist before the file does.
                    return photoRef.getDownloadUrl();
                }
            }).addOnCompleteListener(new UploadResultListener(this, userId, username, userRef, loginUserModel, progressDialog));
        } else {
            // Same record shape as UploadResultListener writes, with "default" in place of a photo
            // URL; "search" holds the lowercased name.
            final HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", userId);
            map.put("username", username);
            map.put("imageURL", "default");
            map.put("status", "offline");
            map.put("bio", "");
            map.put("search", username.toLowerCase());
            userRef.setValue(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        saveUserSession(loginUserModel);
                    } else {
                        Log.e(TAG, "Saving user record failed", task.getException());
                        Toast.makeText(getApplicationContext(), "Registration failed, please try again", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        return true;

    }

    /**
     * Shows a toast from the custom layout near the top of the screen; "L", in any case, selects
     * the long duration and any other value the short one.
     */
    void showCustomToast(String message, String length) {
        LayoutInflater inflater = getLayoutInflater();

        View layout = inflater.inflate(R.layout.custom_toast_middle,
                (ViewGroup) findViewById(R.id.custom_toast_layout));

        TextView txtvw = (TextView) layout
                .findViewById(R.id.txtvw);

        txtvw.setText(message);


        Toast toast = new Toast(getApplicationContext());
        // Spans the full width, 100 pixels below the top edge.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        if ("L".equalsIgnoreCase(length))
            toast.setDuration(Toast.LENGTH_LONG);

        toast.setView(layout);
        toast.show();
    }


}
