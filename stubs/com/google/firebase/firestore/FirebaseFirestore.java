// Stand-in for Firebase Firestore (com.google.firebase.firestore.FirebaseFirestore): an instance with its context, database id and persistence key.
package com.google.firebase.firestore;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A Firestore instance. */
public class FirebaseFirestore {
    public final Context b;
    public final String c;
    public final String d;
    private final TaskCompletionSource<Void> terminated = new TaskCompletionSource<>();

    public FirebaseFirestore(Context context, String databaseId, String persistenceKey) {
        b = context;
        c = databaseId;
        d = persistenceKey;
    }

    /** Terminates the instance; the task completes once it has shut down. */
    public Task<Void> j() {
        terminated.trySetResult(null);
        return terminated.getTask();
    }
}
