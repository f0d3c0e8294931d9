// Stand-in for the Firebase Realtime Database (not served here): a small working in-memory
// replacement. Values arrive through DatabaseReference.setValue, as from the database console.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
