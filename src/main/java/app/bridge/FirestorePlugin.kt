package app.bridge

import app.firestore.ListenerHolder
import app.sink.StreamSink
import com.google.firebase.firestore.FirebaseFirestore

/** Flutter Firestore plugin: caches instances and keeps the stream handlers of its event channels. */
class FirestorePlugin {
    val streamHandlers = HashMap<String, ListenerHolder>()

    /** Ends every open stream and drops the handlers. */
    fun clearState() {
        for (holder in streamHandlers.values) (holder.listener.sink as? StreamSink)?.close()
        streamHandlers.clear()
    }

    companion object {
        /** Instances in use, each with the app it serves. */
        @JvmStatic
        val instances: MutableMap<FirebaseFirestore, Any> = HashMap()
    }
}
