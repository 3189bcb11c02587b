// Stand-in for the OneSignal SDK (not served): sends nothing; each posted notification is appended
// as one JSON line to the file named by the setting yocinemate.onesignal.log, if set.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class OneSignal {

    public interface PostNotificationResponseHandler {
        void onSuccess(JSONObject response);

        void onFailure(JSONObject response);
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static OSDeviceState getDeviceState() {
        return new OSDeviceState();
    }

    public static synchronized void postNotification(JSONObject json, PostNotificationResponseHandler handler) {
        String log = System.getProperty("yocinemate.onesignal.log");
        if (log != null) {
            try (Writer writer = new FileWriter(log, true)) {
                writer.write(json + "\n");
            } catch (IOException e) {
                if (handler != null) {
                    handler.onFailure(new JSONObject());
                }
                return;
            }
        }
        if (handler != null) {
            handler.onSuccess(new JSONObject());
        }
    }
}
