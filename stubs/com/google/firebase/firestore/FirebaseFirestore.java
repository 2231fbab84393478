// Stand-in for Firebase Firestore (com.google.firebase.firestore.FirebaseFirestore): holds its client provider, settings and index manager.
package com.google.firebase.firestore;

import app.provider.ClientProvider;
import app.shared.TaggedHolder;

public class FirebaseFirestore {
    /** The client provider. */
    public final ClientProvider k;
    /** The settings. */
    public final FirebaseFirestoreSettings j;
    /** The persistent-cache index manager, made on first use. */
    public TaggedHolder m;

    public FirebaseFirestore(ClientProvider k, FirebaseFirestoreSettings j) {
        this.k = k;
        this.j = j;
    }
}
