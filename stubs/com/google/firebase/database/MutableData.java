// Stand-in for the Firebase SDK (not served by any registry): a changeable copy of the value at a
// location, or of one of its children, handed to a transaction.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/**
 * Only child, getValue and setValue exist here; Firebase's MutableData also offers getKey,
 * getChildren and hasChildren.
 */
public class MutableData {
    private final MutableData parent;
    private final JsonObject holder;
    private final String key;

    MutableData(JsonElement value) {
        parent = null;
        holder = new JsonObject();
        key = "value";
        holder.add(key, value);
    }

    private MutableData(MutableData parent, String key) {
        this.parent = parent;
        this.holder = null;
        this.key = key;
    }

    public MutableData child(String path) {
        MutableData data = this;
        for (String name : FirebaseDatabase.keys(path)) data = new MutableData(data, name);
        return data;
    }

    /** The current value, JsonNull when there is none. */
    JsonElement value() {
        JsonElement container = parent == null ? holder : parent.value();
        JsonElement value = container.isJsonObject() ? container.getAsJsonObject().get(key) : null;
        return value == null ? JsonNull.INSTANCE : value;
    }

    private JsonObject object() {
        JsonObject container = parent == null ? holder : parent.object();
        JsonElement value = container.get(key);
        if (value == null || !value.isJsonObject()) {
            value = new JsonObject();
            container.add(key, value);
        }
        return value.getAsJsonObject();
    }

    public <T> T getValue(Class<T> valueType) {
        try {
            return valueType.cast(Json.fromJson(value(), valueType));
        } catch (JsonParseException | ReflectiveOperationException | IllegalArgumentException e) {
            throw new DatabaseException("Failed to convert value at " + key + " to " + valueType.getName() + ": " + e);
        }
    }

    public void setValue(Object value) {
        (parent == null ? holder : parent.object()).add(key, Json.toJson(value));
    }
}
