// Stand-in for the Firebase Realtime Database Android client, reading the database through its
// REST form (GET <databaseURL>/<path>.json).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Reads its location once per listener added, off the main thread, and calls the listener on the
 * main thread: children in key order, the whole value, or onCancelled when the read fails.
 */
public class Query {
    // One reader thread, so reads (and so callbacks) come in the order the listeners were added.
    private static final Executor READER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "database-rest-reader");
        thread.setDaemon(true);
        return thread;
    });

    final String databaseUrl;
    final String path;
    private final List<ChildEventListener> childListeners = new ArrayList<>();
    private final List<ValueEventListener> valueListeners = new ArrayList<>();

    Query(String databaseUrl, String path) {
        this.databaseUrl = databaseUrl;
        this.path = path;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        childListeners.add(listener);
        read(snapshot -> {
            if (!snapshot.value.isJsonObject()) {
                return;
            }
            JsonObject children = snapshot.value.getAsJsonObject();
            List<String> keys = new ArrayList<>(children.keySet());
            keys.sort(Query::compareKeys);
            String previousKey = null;
            for (String key : keys) {
                if (!childListeners.contains(listener)) {
                    return;
                }
                DatabaseReference ref = new DatabaseReference(databaseUrl,
                        path.isEmpty() ? key : path + "/" + key);
                listener.onChildAdded(new DataSnapshot(ref, key, children.get(key)), previousKey);
                previousKey = key;
            }
        }, error -> {
            if (childListeners.contains(listener)) {
                listener.onCancelled(error);
            }
        });
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        valueListeners.add(listener);
        read(snapshot -> {
            if (valueListeners.contains(listener)) {
                listener.onDataChange(snapshot);
            }
        }, error -> {
            if (valueListeners.contains(listener)) {
                listener.onCancelled(error);
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        childListeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        valueListeners.remove(listener);
    }

    /** GETs the location's JSON on the reader thread, then hands the outcome to the main thread. */
    private void read(Consumer<DataSnapshot> onData, Consumer<DatabaseError> onError) {
        String url = databaseUrl + "/" + path + ".json";
        READER.execute(() -> {
            Runnable outcome;
            try {
                DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(databaseUrl, path),
                        path.substring(path.lastIndexOf('/') + 1), fetch(url));
                outcome = () -> onData.accept(snapshot);
            } catch (IOException | RuntimeException e) {
                DatabaseError error = new DatabaseError("GET " + url + " failed: " + e);
                outcome = () -> onError.accept(error);
            }
            new Handler(Looper.getMainLooper()).post(outcome);
        });
    }

    /** The body as JSON; "null" (nothing at the path) is JsonNull, so it has no children. */
    private static JsonElement fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
            }
            try (JsonReader reader = new JsonReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                JsonElement body = new Gson().getAdapter(JsonElement.class).read(reader);
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("trailing content after the JSON value");
                }
                return body;
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The database's key order: keys that are 32-bit integers first, by value; then the rest. */
    private static int compareKeys(String a, String b) {
        Integer x = intKey(a);
        Integer y = intKey(b);
        if (x != null && y != null && !x.equals(y)) {
            return Integer.compare(x, y);
        }
        if ((x == null) != (y == null)) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer intKey(String key) {
        if (!key.matches("-?[0-9]{1,10}")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE
                ? Integer.valueOf((int) value) : null;
    }
}
