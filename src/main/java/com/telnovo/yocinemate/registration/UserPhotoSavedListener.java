/*
 * Completes the photo path: once the Users record with the photo URL is saved, it copies that URL
 * into the profile model and calls saveUserSession. A failed write dismisses the upload dialog and
 * shows a toast instead.
 */
package com.telnovo.yocinemate.registration;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class UserPhotoSavedListener implements OnCompleteListener<Void> {

    final UploadResultListener listener;

    UserPhotoSavedListener(UploadResultListener uploadResultListener) {
        this.listener = uploadResultListener;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {

        if (task.isSuccessful()) {
            // Only this path sets userPhoto, so the preferences hold a photo URL only when an
            // image was uploaded.
            listener.model.setUserPhoto(listener.activity.photoUrl);
            listener.activity.saveUserSession(listener.model);
        } else {
            listener.progressDialog.dismiss();
            Toast.makeText(listener.activity.getApplicationContext(), "Registration failed, please try again", Toast.LENGTH_LONG).show();
        }
    }
}
