// Stand-in for Google Sign-In's Auth (play-services-auth, not served): the signed-in account is
// the setting yocinemate.google.account = "email|name|photoUrl"; empty or unset means none.
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            // Ignores data and builds the result from the yocinemate.google.account setting,
            // whereas the real API reads it from the returned Intent.
            return signedInAccount();
        }

        @Override
        public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
            // Always already done, unlike the real call, whose result may still be pending.
            return new DoneResult<>(signedInAccount());
        }

        @Override
        public PendingResult<Status> signOut(GoogleApiClient client) {
            // Reports success without clearing the setting, unlike a real sign-out.
            return new DoneResult<>(Status.RESULT_SUCCESS);
        }
    };

    private Auth() {
    }

    private static GoogleSignInResult signedInAccount() {
        String setting = System.getProperty("yocinemate.google.account", "");
        if (setting.isEmpty()) {
            return new GoogleSignInResult(null, new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
        }
        String[] parts = setting.split("\\|", -1);
        String name = parts.length > 1 ? parts[1] : null;
        Uri photo = parts.length > 2 && !TextUtils.isEmpty(parts[2]) ? Uri.parse(parts[2]) : null;
        return new GoogleSignInResult(new GoogleSignInAccount(parts[0], name, photo), Status.RESULT_SUCCESS);
    }

    private static final class DoneResult<R extends Result> extends OptionalPendingResult<R> {
        private final R result;

        DoneResult(R result) {
            this.result = result;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public R get() {
            return result;
        }

        @Override
        public void setResultCallback(final ResultCallback<? super R> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(result);
                }
            });
        }
    }
}
