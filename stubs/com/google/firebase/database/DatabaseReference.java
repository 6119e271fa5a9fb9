// Stand-in for the Firebase Realtime Database's DatabaseReference, which no reachable registry
// serves: a node of the in-memory FirebaseDatabase stand-in, named by its path.
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueEventListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeEventListener(path, listener);
    }

    public void setValue(Object value) {
        database.setValue(path, value);
    }
}
