// Stand-in for the Firebase SDK (not served by any registry): a location in the JSON tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path, null, null);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(this.path + "/" + path);
    }

    public DatabaseReference push() {
        return child(FirebaseDatabase.pushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Stores a bean (its getter properties and public fields), map, list, string, number or boolean; null removes. */
    public Task<Void> setValue(Object value) {
        FirebaseDatabase.write(path, Json.toJson(value));
        return Tasks.forResult(null);
    }

    /** Sets each (path, value) pair of the map below this location. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) child(e.getKey()).setValue(e.getValue());
        return Tasks.forResult(null);
    }

    /** Runs the handler on the current value and stores the result it returns, with no write in between. */
    public void runTransaction(Transaction.Handler handler) {
        synchronized (FirebaseDatabase.class) {
            FirebaseDatabase.write(path, handler.doTransaction(new MutableData(FirebaseDatabase.read(path))).data.value());
        }
        DataSnapshot snapshot = new DataSnapshot(this, FirebaseDatabase.read(path), false);
        new Handler(Looper.getMainLooper()).post(() -> handler.onComplete(null, true, snapshot));
    }
}
