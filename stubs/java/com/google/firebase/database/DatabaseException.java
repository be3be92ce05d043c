// Stand-in for the Firebase Realtime Database Android client, reading the database through its
// REST form (GET <databaseURL>/<path>.json).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
