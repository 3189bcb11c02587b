/*
 * Receives the photo's download URL after the upload in registerUser. On success it keeps the URL
 * on the activity and writes the Users record with it as imageURL, then hands off to
 * UserPhotoSavedListener. On failure it dismisses the upload dialog and shows a toast.
 */
package com.telnovo.yocinemate.registration;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.telnovo.yocinemate.model.LoginUserModel;

import java.util.HashMap;

class UploadResultListener implements OnCompleteListener<Uri> {

    final SignupActivity_SSO activity;
    final String userId;
    final String username;
    final DatabaseReference userRef;
    final LoginUserModel model;
    /**
     * The dialog shown by registerUser; it is dismissed here on failure and by
     * UserPhotoSavedListener on a failed record write.
     */
    final ProgressDialog progressDialog;

    UploadResultListener(SignupActivity_SSO activity, String userId,

                                 String username, DatabaseReference userRef, LoginUserModel model,
                                 ProgressDialog progressDialog) {
        this.activity = activity;
        this.userId = userId;
        this.username = username;
        this.userRef = userRef;
        this.model = model;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onComplete(@NonNull Task<Uri> task) {
        if (task.isSuccessful()) {
            Uri downloadUri = task.getResult();
            // The record is written only when a URL came back; with a null URL nothing further
            // happens.
            if (downloadUri != null) {
                String photoUrl = downloadUri.toString();
                // Kept on the activity because UserPhotoSavedListener reads the URL from there.
                activity.photoUrl = photoUrl;
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("id", userId);
                map.put("username", username);
                map.put("imageURL", photoUrl);
                map.put("status", "offline");
                map.put("bio", "");
                map.put("search", username.toLowerCase());
                userRef.setValue(map).addOnCompleteListener(new UserPhotoSavedListener(this));
            }        } else {
            progressDialog.dismiss();
            Toast.makeText(activity.getApplicationContext(), "Registration failed, please try again", Toast.LENGTH_LONG).show();
        }
    }
}
