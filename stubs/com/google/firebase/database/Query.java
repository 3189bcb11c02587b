// Stand-in for the Firebase SDK (not served by any registry): a location, optionally ordered by a
// child and filtered on its value.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Firebase's limitToFirst, limitToLast, startAt and endAt have no counterpart here; ordering and
 * equalTo are the only query options.
 */
public class Query {
    private static final String KEY = "$key";
    final String path;
    private final String orderBy;
    private final String equalTo;

    Query(String path, String orderBy, String equalTo) {
        StringBuilder p = new StringBuilder();
        for (String key : path.split("/")) if (!key.isEmpty()) p.append(p.length() == 0 ? "" : "/").append(key);
        this.path = p.toString();
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(path, child, equalTo);
    }

    public Query orderByKey() {
        return new Query(path, KEY, equalTo);
    }

    /**
     * Firebase also has equalTo overloads for numbers and booleans; this stub takes only a string,
     * so a child can match only when its value is stored as a JSON string.
     */
    public Query equalTo(String value) {
        return new Query(path, orderBy, value);
    }

    DatabaseReference reference() {
        return new DatabaseReference(path);
    }

    /** Whether removing a listener through this query removes its registration on that one. */
    boolean covers(Query registered) {
        return path.equals(registered.path) && (orderBy == null && equalTo == null
                || Objects.equals(orderBy, registered.orderBy) && Objects.equals(equalTo, registered.equalTo));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.unlisten(this, listener);
    }

    DataSnapshot snapshot() {
        JsonElement value = FirebaseDatabase.read(path);
        if (orderBy == null || !value.isJsonObject()) return new DataSnapshot(reference(), value, false);
        boolean byKey = KEY.equals(orderBy);
        List<Map.Entry<String, JsonElement>> children = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
            JsonElement v = byKey ? new JsonPrimitive(e.getKey()) : childValue(e.getValue());
            if (equalTo == null || v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && equalTo.equals(v.getAsString())) children.add(e);
        }
        Comparator<Map.Entry<String, JsonElement>> keyOrder = Map.Entry.comparingByKey(DataSnapshot.KEY_ORDER);
        children.sort(byKey ? keyOrder : Comparator.<Map.Entry<String, JsonElement>>comparingInt(e -> rank(childValue(e.getValue())))
                .thenComparing((a, b) -> compareValues(childValue(a.getValue()), childValue(b.getValue()))).thenComparing(keyOrder));
        JsonObject ordered = new JsonObject();
        for (Map.Entry<String, JsonElement> e : children) ordered.add(e.getKey(), e.getValue());
        return new DataSnapshot(reference(), ordered, true);
    }

    private JsonElement childValue(JsonElement node) {
        for (String key : FirebaseDatabase.keys(orderBy)) node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        return node;
    }

    /** Firebase's order of child values: none, false, true, numbers, strings, objects. */
    private static int rank(JsonElement v) {
        if (v == null || v.isJsonNull()) return 0;
        if (!v.isJsonPrimitive()) return 5;
        JsonPrimitive p = v.getAsJsonPrimitive();
        return p.isBoolean() ? (p.getAsBoolean() ? 2 : 1) : p.isNumber() ? 3 : 4;
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        int rank = rank(a);
        return rank == 3 ? Double.compare(a.getAsDouble(), b.getAsDouble()) : rank == 4 ? a.getAsString().compareTo(b.getAsString()) : 0;
    }
}
