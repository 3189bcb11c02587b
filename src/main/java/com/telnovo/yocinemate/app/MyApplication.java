package com.telnovo.yocinemate.app;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.FirebaseApp;

/**
 * The application: sets Firebase up once and hands the screens their Google sign-in client.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }

    /** Sign-in options asking for the account's e-mail and profile. */
    public GoogleSignInOptions buildSignInOptions() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();
    }

    /** A Google API client managed by the screen's lifecycle, reporting failures to the listener. */
    public GoogleApiClient connectGoogleApi(FragmentActivity activity, GoogleApiClient.OnConnectionFailedListener listener) {
        return new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, listener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, buildSignInOptions())
                .build();
    }

    public GoogleApiClient setupGoogleApiClient(FragmentActivity activity, GoogleApiClient.OnConnectionFailedListener listener) {
        return connectGoogleApi(activity, listener);
    }
}
