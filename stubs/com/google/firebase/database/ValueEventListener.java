// Stand-in for the Firebase Realtime Database's ValueEventListener, which no reachable registry
// serves.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
