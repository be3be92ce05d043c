// Stand-in for the Firebase Realtime Database Android client, reading the database through its
// REST form (GET <databaseURL>/<path>.json).
package com.google.firebase.database;

/** A location in the database. */
public class DatabaseReference extends Query {
    DatabaseReference(String databaseUrl, String path) {
        super(databaseUrl, path);
    }
}
