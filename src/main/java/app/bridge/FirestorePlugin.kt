/*
 * Caches one Firestore instance per app and database for the Flutter bridge, and tracks the
 * listener holders behind its event channels. getFirestore checks the shared instances map under a
 * lock and creates an instance only when no cached one matches. clearState closes each holder's
 * sink and then forgets every handler.
 */
package app.bridge

import app.core.ClientCore
import app.firebase.NamedApp
import app.firestore.FirestoreAppSpec
import app.firestore.ListenerHolder
import app.provider.ClientProvider
import app.sink.StreamSink
import com.google.firebase.firestore.FirebaseFirestore

/** Flutter Firestore plugin: caches instances and keeps the stream handlers of its event channels. */
class FirestorePlugin {
    /**
     * Maps a channel key to the holder whose listener feeds that channel's sink.
     */
    val streamHandlers = HashMap<String, ListenerHolder>()

    /** Ends every open stream and drops the handlers. */
    fun clearState() {
        // A sink that is not a StreamSink is skipped rather than closed.
        for (holder in streamHandlers.values) (holder.listener.sink as? StreamSink)?.close()
        streamHandlers.clear()
    }

    /**
     * Shared by every plugin instance, so all of them see the same cache.
     */
    companion object {
        /** Instances in use, each with the app it serves. */
        @JvmField
        val instances: MutableMap<FirebaseFirestore, Any> = HashMap()

        /**
         * Returns the cached instance for [spec]'s app and database, creating it on first use from the
         * app's Context, with the app's name as persistence key; an app not initialised throws.
         */
        @JvmStatic
        fun getFirestore(spec: FirestoreAppSpec): FirebaseFirestore = synchronized(instances) {
            // Only values that are a FirestoreAppSpec can match, and both appName and databaseURL
            // must be equal. Because the whole lookup and insert runs under the lock, two
            // concurrent callers for the same spec get one instance.
            instances.entries.firstOrNull { (it.value as? FirestoreAppSpec)?.let { s -> s.appName == spec.appName && s.databaseURL == spec.databaseURL } == true }?.key
                ?: NamedApp.getInstance(spec.appName).let { app ->
                    FirebaseFirestore(app.context, spec.databaseURL, app.name, ClientProvider { ClientCore() }, spec.settings)
                }.also { instances[it] = spec }
        }
    }
}
