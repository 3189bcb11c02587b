/*
 * Checks whether the CALL_PHONE runtime permission is granted for one activity and, when asked,
 * either requests it or explains why it is needed.
 */
package com.telnovo.yocinemate.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

public class CallPhonePermissionHelper {
    private Activity activity;

    public CallPhonePermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean hasCallPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestCallPermission() {
        // When the system says a rationale should be shown, typically after an earlier denial,
        // only a toast appears and no request is made. Otherwise the permission dialog is
        // requested with code 1, and its answer arrives in the activity's
        // onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
            Toast.makeText(activity, "Call Phone Permission required to launch Dialer. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }
}
