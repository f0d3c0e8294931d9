// Stand-in for the Firebase Realtime Database (not served here): a small working in-memory
// replacement. Values arrive through DatabaseReference.setValue, as from the database console.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
