package com.telnovo.yocinemate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: fresh stand-ins, seeding, reading what was stored, starting screens. */
public final class TestSupport {

    private TestSupport() {
    }

    /** An empty database file, an empty storage folder, nobody signed in to Google, email (or nobody) to Firebase, no push id. */
    public static File freshStandIns(String email) throws IOException {
        File dir = Files.createTempDirectory("yocinemate").toFile();
        System.setProperty("yocinemate.database", new File(dir, "db.json").getPath());
        System.setProperty("yocinemate.storage", new File(dir, "storage").getPath());
        System.setProperty("yocinemate.onesignal.log", new File(dir, "push.log").getPath());
        System.setProperty("yocinemate.auth.email", email == null ? "" : email);
        System.setProperty("yocinemate.auth.accounts", "");
        System.setProperty("yocinemate.google.account", "");
        System.clearProperty("yocinemate.onesignal.userid");
        // Each test gets a new external files folder, but FileProvider keeps the first one it saw.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return dir;
    }

    /** Stores value at path the way the app does. */
    public static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    /** The stored value at path ("A/B/C"), JsonNull when there is none. */
    public static JsonElement stored(String path) throws IOException {
        File file = new File(System.getProperty("yocinemate.database"));
        if (!file.exists()) {
            return JsonNull.INSTANCE;
        }
        JsonElement node = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        for (String key : path.split("/")) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) {
                return JsonNull.INSTANCE;
            }
        }
        return node;
    }

    /** The text of the pushes sent so far, one JSON line each. */
    public static String pushes() throws IOException {
        File file = new File(System.getProperty("yocinemate.onesignal.log"));
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** The app's "MyPrefs" preferences, which the screens read the signed-in user from. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** Lets posted callbacks run: database listeners, tasks, and what other threads post. */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the screen that the last tap opened, with the intent it was given. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row at position of a list whose clicks a RecyclerView.OnItemTouchListener handles. */
    public static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            throw new AssertionError("row " + position + " is not on screen");
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The class name of the screen the last tap opened, without starting it. */
    public static String nextScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
