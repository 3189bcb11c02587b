// Stand-in for the OneSignal SDK (not served): this device's push user id, from the setting
// yocinemate.onesignal.userid (null when unset).
package com.onesignal;

public class OSDeviceState {
    public String getUserId() {
        return System.getProperty("yocinemate.onesignal.userid");
    }
}
