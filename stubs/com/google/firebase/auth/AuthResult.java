// Stand-in for the Firebase SDK (not served by any registry).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
