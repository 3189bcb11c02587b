// Stand-in for the Firebase SDK (not served by any registry). Who is signed in is the system property
// yocinemate.auth.email (empty or unset: nobody); the accounts that exist are the comma-separated e-mails
// of yocinemate.auth.accounts, to which creating an account adds. Passwords are not checked.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String SIGNED_IN = "yocinemate.auth.email";
    private static final String ACCOUNTS = "yocinemate.auth.accounts";

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        String email = System.getProperty(SIGNED_IN, "");
        return email.isEmpty() ? null : new FirebaseUser(email);
    }

    public void signOut() {
        System.setProperty(SIGNED_IN, "");
    }

    private static boolean exists(String email) {
        if (email.equalsIgnoreCase(System.getProperty(SIGNED_IN, ""))) return true;
        for (String account : System.getProperty(ACCOUNTS, "").split(",")) {
            if (account.trim().equalsIgnoreCase(email)) return true;
        }
        return false;
    }

    private static Task<AuthResult> signIn(String email) {
        System.setProperty(SIGNED_IN, email);
        FirebaseUser user = new FirebaseUser(email);
        return Tasks.forResult(() -> user);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (exists(email)) return Tasks.forException(new Exception("The email address is already in use by another account."));
        String accounts = System.getProperty(ACCOUNTS, "");
        System.setProperty(ACCOUNTS, accounts.isEmpty() ? email : accounts + "," + email);
        return signIn(email);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return exists(email) ? signIn(email) : Tasks.forException(new Exception("There is no user record corresponding to this identifier."));
    }
}
