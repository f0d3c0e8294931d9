// Stand-in for the Firebase Realtime Database (not served here): a small working in-memory
// replacement. Values arrive through DatabaseReference.setValue, as from the database console.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /**
     * Listeners run at once on the caller's thread and only for this exact path, unlike Firebase,
     * which calls back later on the main thread and also notifies ancestor nodes.
     */
    synchronized void set(String path, Object value) {
        if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
        for (ValueEventListener listener : listenersOf(path)) {
            listener.onDataChange(new DataSnapshot(value));
        }
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listenersOf(path).add(listener);
        listener.onDataChange(new DataSnapshot(values.get(path)));
    }

    private List<ValueEventListener> listenersOf(String path) {
        List<ValueEventListener> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        return list;
    }
}
