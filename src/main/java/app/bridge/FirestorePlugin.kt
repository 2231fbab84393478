package app.bridge

import app.core.ClientCore
import app.firestore.FirestoreAppSpec
import app.provider.ClientProvider
import com.google.firebase.firestore.FirebaseFirestore

/** The Flutter Firestore plugin. */
class FirestorePlugin {
    companion object {
        /** Live instances, with the app spec each was made for. */
        @JvmField
        val instances = HashMap<FirebaseFirestore, FirestoreAppSpec>()

        /** Returns the cached instance for [spec]'s app and database, creating it on first use. */
        @JvmStatic
        fun getFirestore(spec: FirestoreAppSpec): FirebaseFirestore = synchronized(instances) {
            instances.entries.firstOrNull { it.value.appName == spec.appName && it.value.databaseURL == spec.databaseURL }?.key
                ?: FirebaseFirestore(ClientProvider { ClientCore() }, spec.settings).also { instances[it] = spec }
        }
    }
}
