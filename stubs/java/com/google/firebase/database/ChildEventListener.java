// Stand-in for the Firebase Realtime Database Android client, reading the database through its
// REST form (GET <databaseURL>/<path>.json).
package com.google.firebase.database;

/** Gets each child of a read, in key order, after the child before it (null for the first). */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
