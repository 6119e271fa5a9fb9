// Stand-in for the Firebase Realtime Database client, which no reachable registry serves: a small
// in-memory database. Each node holds the value last set on it (maps, lists, strings, numbers and
// booleans); a value listener gets the node's current value on the main thread after it
// registers, and again after every setValue on that node, until it is removed. Data gets in
// through setValue, as the server would send it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void addValueEventListener(String path, ValueEventListener listener) {
        List<ValueEventListener> nodeListeners = listeners.get(path);
        if (nodeListeners == null) {
            nodeListeners = new ArrayList<>();
            listeners.put(path, nodeListeners);
        }
        nodeListeners.add(listener);
        post(path, listener, new DataSnapshot(path, values.get(path)));
    }

    synchronized void removeEventListener(String path, ValueEventListener listener) {
        List<ValueEventListener> nodeListeners = listeners.get(path);
        if (nodeListeners != null) {
            nodeListeners.remove(listener);
        }
    }

    /**
     * Only listeners on this exact path hear of it; unlike Firebase, parent and child paths
     * neither change nor notify.
     */
    synchronized void setValue(String path, Object value) {
        values.put(path, value);
        List<ValueEventListener> nodeListeners = listeners.get(path);
        if (nodeListeners != null) {
            for (ValueEventListener listener : nodeListeners) {
                post(path, listener, new DataSnapshot(path, value));
            }
        }
    }

    private synchronized boolean isListening(String path, ValueEventListener listener) {
        List<ValueEventListener> nodeListeners = listeners.get(path);
        return nodeListeners != null && nodeListeners.contains(listener);
    }

    private void post(final String path, final ValueEventListener listener, final DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A listener removed before its turn on the main thread gets nothing.
                if (isListening(path, listener)) {
                    listener.onDataChange(snapshot);
                }
            }
        });
    }
}
