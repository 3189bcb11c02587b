package com.telnovo.yocinemate.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base screen of the app: the date and time strings the records are stamped with, unique file
 * name parts, toasts and the network check.
 */
public class CommonActivity extends AppCompatActivity {

    /** Today as "dd-MM-yyyy", the form the screens parse dates back with. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    /** The prefix followed by the current date and time down to the millisecond. */
    public static String getTimeWithMillis(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /** A time part (hour, minute or second) as an int; -1 when the text is not a valid int. */
    public static int parseTimePart(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String nameSuffix(String prefix) {
        return getTimeWithMillis(prefix);
    }

    public String getUniqueId(String prefix) {
        return getTimeWithMillis(prefix);
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Milliseconds since the epoch, as text. */
    public String getTimestampMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** E-mail of the signed-in user, or null when nobody is signed in. */
    public String getCurrentUserEmail() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : user.getEmail();
    }

    public String getTimeWithAmPm() {
        return new SimpleDateFormat("h:mm a", Locale.US).format(new Date());
    }
}
