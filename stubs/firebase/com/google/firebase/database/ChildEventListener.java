// Stand-in for the Firebase Realtime Database SDK (firebase-database). previousChildName is the
// key of the child before this one in the query's order (null for the first); onChildMoved is
// not raised by the stand-in.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
