package com.telnovo.yocinemate.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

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

    /**
     * Adds a first review's rating to the totals stored at record in one transaction, so reviews
     * sent at about the same time all count. With no totals stored yet, model is written whole.
     */
    public static void addFirstRating(DatabaseReference record, Object model, float rating) {
        changeRating(record, model, 0, rating, 1);
    }

    /**
     * Replaces a reviewer's earlier rating with the new one in the totals stored at record, in the
     * same kind of transaction, so ratings sent meanwhile by others still count.
     */
    public static void replaceRating(DatabaseReference record, Object model, float oldRating, float newRating) {
        changeRating(record, model, oldRating, newRating, 0);
    }

    private static void changeRating(DatabaseReference record, final Object model, final float oldRating, final float newRating, final int addedUsers) {
        record.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                Double storedRating = currentData.child("serviceRating").getValue(Double.class);
                Integer storedUsers = currentData.child("noOfUsers").getValue(Integer.class);
                if (storedRating == null || storedUsers == null) {
                    currentData.setValue(model);
                    return Transaction.success(currentData);
                }
                float total = storedRating.floatValue() + newRating - oldRating;
                int users = storedUsers + addedUsers;
                currentData.child("serviceRating").setValue(total);
                currentData.child("avgRating").setValue(total / users);
                currentData.child("noOfUsers").setValue(users);
                currentData.child("previousRating").setValue(newRating);
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                if (databaseError != null) {
                    Log.e("dd", "Failed to update rating", databaseError.toException());
                }
            }
        });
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
