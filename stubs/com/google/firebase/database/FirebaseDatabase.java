// Stand-in for the Firebase SDK (not served by any registry): one JSON tree, kept in the file named by
// the system property yocinemate.database (read at first use, written after each change) or in memory.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    static final Gson GSON = new Gson();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static final int[] pushRandom = new int[12];
    private static long lastPushTime = -1;
    private static JsonObject root;
    private static String file;
    private static final List<Registration> registrations = new ArrayList<>();

    /**
     * Firebase also offers getInstance overloads taking an app or a database URL, and
     * setPersistenceEnabled; only this no-argument form exists here.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /**
     * Unlike Firebase, which throws DatabaseException for a path holding '.', '#', '$', '[' or
     * ']', this stub checks no path.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** The tree; loaded again (and listeners dropped) when the setting names another file. */
    private static JsonObject root() {
        String setting = System.getProperty("yocinemate.database");
        if (root == null || !Objects.equals(setting, file)) {
            file = setting;
            root = new JsonObject();
            registrations.clear();
            if (setting != null && Files.isRegularFile(Paths.get(setting))) {
                try (Reader in = Files.newBufferedReader(Paths.get(setting), StandardCharsets.UTF_8)) {
                    JsonElement loaded = JsonParser.parseReader(in);
                    if (loaded.isJsonObject()) root = loaded.getAsJsonObject();
                } catch (IOException e) {
                    throw new DatabaseException("Cannot read " + setting + ": " + e);
                }
            }
        }
        return root;
    }

    static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** A copy of the value at path, JsonNull when there is none. */
    static synchronized JsonElement read(String path) {
        JsonElement node = root();
        for (String key : keys(path)) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) return JsonNull.INSTANCE;
        }
        return node.deepCopy();
    }

    /**
     * Every write is applied as given: Firebase's security rules have no counterpart here, so no
     * write is ever refused for lack of permission.
     */
    static synchronized void write(String path, JsonElement value) {
        JsonObject top = root();
        String[] keys = keys(path);
        boolean remove = value.isJsonNull() || value.isJsonObject() && value.getAsJsonObject().size() == 0;
        if (remove && read(path).isJsonNull()) return;
        if (keys.length == 0) {
            root = remove || !value.isJsonObject() ? new JsonObject() : value.getAsJsonObject();
        } else {
            JsonObject[] nodes = new JsonObject[keys.length];
            nodes[0] = top;
            for (int i = 1; i < keys.length; i++) {
                JsonElement next = nodes[i - 1].get(keys[i - 1]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    nodes[i - 1].add(keys[i - 1], next);
                }
                nodes[i] = next.getAsJsonObject();
            }
            if (!remove) {
                nodes[keys.length - 1].add(keys[keys.length - 1], value);
            } else {
                nodes[keys.length - 1].remove(keys[keys.length - 1]);
                for (int i = keys.length - 1; i > 0 && nodes[i].size() == 0; i--) nodes[i - 1].remove(keys[i - 1]);
            }
        }
        if (file != null) {
            try (Writer out = Files.newBufferedWriter(Paths.get(file), StandardCharsets.UTF_8)) {
                GSON.toJson(root, out);
            } catch (IOException e) {
                throw new DatabaseException("Cannot write " + file + ": " + e);
            }
        }
        for (Registration r : registrations) {
            String p = r.query.path;
            if (p.isEmpty() || path.isEmpty() || p.equals(path) || p.startsWith(path + "/") || path.startsWith(p + "/")) r.post();
        }
    }

    /** A 20-character key: 8 of time, 12 random ones counted up within a millisecond, so keys sort by creation. */
    static synchronized String pushId() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = pushRandom.length - 1;
            while (i > 0 && pushRandom[i] == 63) pushRandom[i--] = 0;
            pushRandom[i]++;
        } else {
            lastPushTime = now;
            for (int i = 0; i < pushRandom.length; i++) pushRandom[i] = RANDOM.nextInt(64);
        }
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) id[i] = PUSH_CHARS.charAt((int) (now % 64));
        for (int i = 0; i < pushRandom.length; i++) id[8 + i] = PUSH_CHARS.charAt(pushRandom[i]);
        return new String(id);
    }

    static synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        root();
        Registration r = new Registration(query, listener, once);
        registrations.add(r);
        r.post();
    }

    static synchronized void unlisten(Query query, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && query.covers(r.query));
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        JsonElement delivered;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }

        void post() {
            new Handler(Looper.getMainLooper()).post(this::deliver);
        }

        /** Calls the listener with the current value, unless removed or already told this very value. */
        private void deliver() {
            DataSnapshot snapshot;
            synchronized (FirebaseDatabase.class) {
                if (!registrations.contains(this)) return;
                snapshot = query.snapshot();
                if (snapshot.value.equals(delivered)) return;
                delivered = snapshot.value;
                if (once) registrations.remove(this);
            }
            listener.onDataChange(snapshot);
        }
    }
}
