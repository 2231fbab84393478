// Stand-in for Firebase Firestore settings (com.google.firebase.firestore.FirebaseFirestoreSettings): cache settings and the persistence flag.
package com.google.firebase.firestore;

public class FirebaseFirestoreSettings {
    public final Object cacheSettings;
    public final boolean persistenceEnabled;

    public FirebaseFirestoreSettings(Object cacheSettings, boolean persistenceEnabled) {
        this.cacheSettings = cacheSettings;
        this.persistenceEnabled = persistenceEnabled;
    }
}
