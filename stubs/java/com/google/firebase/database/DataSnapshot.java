// Stand-in for the Firebase Realtime Database (not served here): a small working in-memory
// replacement. Values arrive through DatabaseReference.setValue, as from the database console.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }
}
