/*
 * Keeps a process-wide registry of apps by name: initialize registers a new name, getInstance
 * looks one up and delete removes it. Every access locks the same map, so registration and lookup
 * stay consistent across threads.
 */
package app.firebase

import android.content.Context

/** An app known by name in a process-wide registry, with the Context it was initialised with. */
class NamedApp private constructor(val name: String, val context: Context) {
    private var deleted = false

    /** Removes the app from the registry; deleting twice throws IllegalStateException. */
    fun delete() {
        synchronized(apps) {
            // The check runs before the removal, so a second delete throws instead of touching the
            // registry again.
            check(!deleted) { "FirebaseApp $name was deleted" }
            deleted = true
            apps.remove(name)
        }
    }

    companion object {
        private val apps = HashMap<String, NamedApp>()

        @JvmStatic
        fun initialize(context: Context, name: String): NamedApp = synchronized(apps) {
            check(name !in apps) { "FirebaseApp name $name already exists!" }
            NamedApp(name, context).also { apps[name] = it }
        }

        @JvmStatic
        fun getInstance(name: String): NamedApp = synchronized(apps) {
            apps[name] ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist.")
        }
    }
}
