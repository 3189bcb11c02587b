// Stand-in for the Firebase SDK (not served by any registry): a copy of the value at a location.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Firebase's DataSnapshot also has child, hasChild, hasChildren and getChildrenCount, which this
 * stub lacks.
 */
public class DataSnapshot {
    /** Firebase's key order: 32-bit integer keys first, by value, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        return x != null && y != null ? x.compareTo(y) : x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };

    private final DatabaseReference ref;
    final JsonElement value;
    private final boolean ordered;

    DataSnapshot(DatabaseReference ref, JsonElement value, boolean ordered) {
        this.ref = ref;
        this.value = value;
        this.ordered = ordered;
    }

    private static Integer asInt(String key) {
        try {
            return key.matches("-?[0-9]+") ? Integer.valueOf(key) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean exists() {
        return !value.isJsonNull();
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (!value.isJsonObject()) return children;
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(value.getAsJsonObject().entrySet());
        if (!ordered) entries.sort(Map.Entry.comparingByKey(KEY_ORDER));
        for (Map.Entry<String, JsonElement> e : entries) children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue(), false));
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        try {
            return valueType.cast(Json.fromJson(value, valueType));
        } catch (JsonParseException | ReflectiveOperationException | IllegalArgumentException e) {
            throw new DatabaseException("Failed to convert value at " + ref.path + " to " + valueType.getName() + ": " + e);
        }
    }
}
