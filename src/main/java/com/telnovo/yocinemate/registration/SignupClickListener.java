/*
 * Handles taps on the sign-up button. It trims and checks the four form fields in order, stopping
 * at the first empty one with a toast and a field error. When all are filled it shows progress,
 * disables the button against repeat taps and hides the keyboard. It then asks Firebase to create
 * an email account and passes the trimmed values to SignupAuthListener for the rest of
 * registration.
 */
package com.telnovo.yocinemate.registration;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;

class SignupClickListener implements View.OnClickListener {

    /**
     * The activity whose form fields, progress bar and Firebase instance are used; database is
     * passed on to SignupAuthListener for the reward write.
     */
    final SignupActivity_SSO activity;
    final FirebaseDatabase database;

    SignupClickListener(SignupActivity_SSO activity, FirebaseDatabase database) {
        this.activity = activity;
        this.database = database;
    }

    @Override
    public void onClick(View view) {
        final String name = activity.nameField.getText().toString().trim();
        final String mobile = activity.mobileField.getText().toString().trim();
        final String pinCode = activity.pinCodeField.getText().toString().trim();

        final String email = activity.emailField.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity.getApplicationContext(), "Enter Name!", Toast.LENGTH_SHORT).show();
            activity.nameField.setError("Enter Name!");
            activity.nameField.requestFocus(name.length());
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(activity.getApplicationContext(), "Enter Mobile no.!", Toast.LENGTH_SHORT).show();
            activity.mobileField.setError("Enter Mobile no.!");
            activity.mobileField.requestFocus(name.length());
            return;
        }
        // The email field is locked and filled from the intent, so this fails only when the
        // sign-on screen passed no email.
        if (TextUtils.isEmpty(email)) {
            activity.emailField.setError("Enter email address!");
            activity.emailField.requestFocus(name.length());
            Toast.makeText(activity.getApplicationContext(), "Enter email address!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pinCode)) {
            activity.pinCodeField.setError("Enter Pin code No.!");
            activity.pinCodeField.requestFocus(pinCode.length());
            Toast.makeText(activity.getApplicationContext(), "Enter Pin code!", Toast.LENGTH_SHORT).show();
            return;
        }


        // The progress bar and button stay in this state until SignupAuthListener reports a failed
        // account creation.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.signUpButton.setEnabled(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.getApplicationContext().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.signUpButton.getWindowToken(), 0);
        Log.i("pp", "gg");
        // Passing the activity scopes the listener to its lifecycle, so the callback is dropped if
        // the activity stops first.
        activity.firebaseAuth.createUserWithEmailAndPassword(email, "123456").addOnCompleteListener(activity, new SignupAuthListener(this,name,email,mobile,pinCode));
    }
}
