// Stand-in for the Firebase Realtime Database Android client, reading the database through its
// REST form (GET <databaseURL>/<path>.json).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** The JSON value read at one location. */
public class DataSnapshot {
    private static final Gson GSON = new Gson();

    private final DatabaseReference ref;
    private final String key;
    final JsonElement value;

    DataSnapshot(DatabaseReference ref, String key, JsonElement value) {
        this.ref = ref;
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** Maps the JSON value onto the class's fields by name. */
    public <T> T getValue(Class<T> valueType) {
        return GSON.fromJson(value, valueType);
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
