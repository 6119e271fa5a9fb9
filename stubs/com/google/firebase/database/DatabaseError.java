// Stand-in for the Firebase Realtime Database's DatabaseError, which no reachable registry serves.
// The in-memory database stand-in never cancels a listener, so it makes none of these.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
