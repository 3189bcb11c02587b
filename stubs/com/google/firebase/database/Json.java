// Part of the stand-in for the Firebase SDK (not served by any registry): maps objects to JSON the way
// Firebase does (getters named getFooBar / isFooBar give "fooBar", public fields their own name) and back
// (through setters, else the field of that name); Gson converts the plain values.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    static JsonElement toJson(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof String || o instanceof Boolean || o instanceof Number || o instanceof Character) return FirebaseDatabase.GSON.toJsonTree(o);
        if (o instanceof Enum) return new JsonPrimitive(((Enum<?>) o).name());
        JsonObject out = new JsonObject();
        try {
            if (o instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) put(out, String.valueOf(e.getKey()), e.getValue());
            } else if (o instanceof Collection) {
                int i = 0;
                for (Object item : (Collection<?>) o) put(out, String.valueOf(i++), item);
            } else {
                // Firebase's @Exclude and @PropertyName annotations are not looked at here, and an
                // array falls into this branch and becomes an empty object, which put then drops,
                // where Firebase throws for arrays.
                for (Method m : o.getClass().getMethods()) {
                    String name = m.getName();
                    boolean getter = name.startsWith("get") && name.length() > 3
                            || name.startsWith("is") && name.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class);
                    if (getter && m.getParameterCount() == 0 && m.getReturnType() != void.class && !Modifier.isStatic(m.getModifiers())
                            && m.getDeclaringClass() != Object.class && !m.isBridge()) {
                        m.setAccessible(true);
                        put(out, property(name), m.invoke(o));
                    }
                }
                for (Field f : o.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) put(out, f.getName(), f.get(o));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot serialize " + o.getClass().getName() + ": " + e);
        }
        return out;
    }

    private static void put(JsonObject out, String key, Object value) {
        JsonElement v = toJson(value);
        if (!v.isJsonNull() && !(v.isJsonObject() && v.getAsJsonObject().size() == 0)) out.add(key, v);
    }

    /** getFooBar / setFooBar / isFooBar -> fooBar (leading capitals lower-cased: getURL -> url). */
    private static String property(String accessor) {
        char[] c = accessor.substring(accessor.startsWith("is") ? 2 : 3).toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) c[i] = Character.toLowerCase(c[i]);
        return new String(c);
    }

    static Object fromJson(JsonElement e, Type type) throws ReflectiveOperationException {
        if (e == null || e.isJsonNull()) return null;
        Class<?> c = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : type instanceof Class ? (Class<?>) type : Object.class;
        // Untyped reads go through Gson, so whole numbers come back as Double and index-keyed
        // lists as maps, where Firebase gives Long and List.
        if (!e.isJsonObject() || c == Object.class) return FirebaseDatabase.GSON.fromJson(e, type);
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[] {Object.class, Object.class};
        if (Collection.class.isAssignableFrom(c)) {
            List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(e.getAsJsonObject().entrySet());
            entries.sort(Map.Entry.comparingByKey(DataSnapshot.KEY_ORDER));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : entries) list.add(fromJson(entry.getValue(), args[0]));
            return list;
        }
        if (Map.class.isAssignableFrom(c)) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) map.put(entry.getKey(), fromJson(entry.getValue(), args[1]));
            return map;
        }
        if (c.getName().startsWith("java.")) return FirebaseDatabase.GSON.fromJson(e, type);
        Constructor<?> constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object bean = constructor.newInstance();
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) set(bean, entry.getKey(), entry.getValue());
        return bean;
    }

    private static void set(Object bean, String key, JsonElement value) throws ReflectiveOperationException {
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().startsWith("set") && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers()) && property(m.getName()).equals(key)) {
                Object v = fromJson(value, m.getGenericParameterTypes()[0]);
                m.setAccessible(true);
                if (v != null || !m.getParameterTypes()[0].isPrimitive()) m.invoke(bean, v);
                return;
            }
        }
        // Falls back to a field of that name in the class or a superclass, private ones included,
        // where Firebase maps only setters and public fields.
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(key);
                if (Modifier.isStatic(f.getModifiers())) return;
                f.setAccessible(true);
                Object v = fromJson(value, f.getGenericType());
                if (v != null || !f.getType().isPrimitive()) f.set(bean, v);
                return;
            } catch (NoSuchFieldException ignored) {
            }
        }
    }
}
