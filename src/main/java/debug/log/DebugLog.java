/*
 * Writes debug-level log messages under one fixed tag, either plain or formatted with one
 * argument.
 */
package debug.log;

import android.util.Log;

/**
 * Debug output through android.util.Log.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String format, Object arg) {
        Log.d(TAG, String.format(format, arg));
    }
}
