// Stand-in for the Firebase Realtime Database Android client, reading the database through its
// REST form (GET <databaseURL>/<path>.json).
package com.google.firebase.database;

/** Why a read failed: an HTTP error status, an unreachable server or a body that is not JSON. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
