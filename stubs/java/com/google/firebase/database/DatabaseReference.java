// Stand-in for the Firebase Realtime Database (not served here): a small working in-memory
// replacement. Values arrive through DatabaseReference.setValue, as from the database console.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path.isEmpty() ? name : path + "/" + name);
    }

    /** Tells the listener the node's value now, and again on every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /** Stores the value (null removes the node) and tells the node's listeners. */
    public void setValue(Object value) {
        database.set(path, value);
    }
}
