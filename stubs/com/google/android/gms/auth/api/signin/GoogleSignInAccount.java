// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth, not served): the signed-in
// Google account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Unlike the library, which hands out accounts only from sign-in, this stub can be built directly.
 */
public class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    public GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
