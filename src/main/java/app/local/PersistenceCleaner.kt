/*
 * Removes a client's on-disk database, naming the file from the persistence key and the database
 * id.
 */
package app.local

import android.content.Context
import app.firestore.FirestoreError
import app.firestore.FirestoreErrorCode

/** Deletes on-disk persistence. */
object PersistenceCleaner {
    /** Deletes the database of [databaseId] under [persistenceKey]; a failure is a FirestoreError. */
    @JvmStatic
    fun clear(context: Context, databaseId: String, persistenceKey: String) {
        try {
            // With key k and id d the file is firestore.k.d. A missing file makes deleteDatabase
            // return false rather than throw.
            context.deleteDatabase("firestore.$persistenceKey.$databaseId")
        } catch (e: Exception) {
            throw FirestoreError("Failed to clear persistence: $e", FirestoreErrorCode.UNKNOWN)
        }
    }
}
