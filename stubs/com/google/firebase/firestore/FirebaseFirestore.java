// Stand-in for Firebase Firestore (com.google.firebase.firestore.FirebaseFirestore): an instance with its context, database id, persistence key, client provider, settings and index manager.
package com.google.firebase.firestore;

import android.content.Context;
import app.provider.ClientProvider;
import app.shared.TaggedHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A Firestore instance. */
public class FirebaseFirestore {
    public final Context b;
    public final String c;
    public final String d;
    /** The client provider. */
    public final ClientProvider k;
    /** The settings. */
    public final FirebaseFirestoreSettings j;
    /** The persistent-cache index manager, made on first use. */
    public TaggedHolder m;
    private final TaskCompletionSource<Void> terminated = new TaskCompletionSource<>();

    public FirebaseFirestore(Context context, String databaseId, String persistenceKey, ClientProvider k, FirebaseFirestoreSettings j) {
        b = context;
        c = databaseId;
        d = persistenceKey;
        this.k = k;
        this.j = j;
    }

    /** Terminates the instance and its client; the task completes once it has shut down. */
    public Task<Void> j() {
        if (k != null && k.getClient() != null) k.getClient().setTerminated(true);
        // The task completes at once in this stub; Firestore completes it only after its client
        // has shut down asynchronously, and it also drops the instance from its registry.
        terminated.trySetResult(null);
        return terminated.getTask();
    }
}
