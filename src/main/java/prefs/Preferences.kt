/*
 * Holds preferences as an in-memory map, a file source and a load marker. Storage.read returns a
 * file's bytes under dir, or null when the path is missing or not a regular file. reset clears
 * values under the map's own monitor; the HashMap is otherwise unsynchronized, so this only
 * excludes code that locks on the same map. Loaded.isDone is volatile, so a completion on one
 * thread is seen by the others, and it never returns to false.
 */
package prefs

import java.io.File

/** Key/value preferences stored as JSON in [storage]; [loaded] completes once they are read. */
class Preferences(val storage: Storage) {
    val values: MutableMap<String, Any?> = HashMap()
    val loaded = Loaded()

    fun reset() = synchronized(values) { values.clear() }

    /** Files under [dir]; [name] is the file holding the preferences. */
    class Storage(val dir: File, val name: String) {
        /** The file's bytes, or null when there is none. */
        fun read(file: String): ByteArray? = File(dir, file).takeIf { it.isFile }?.readBytes()
    }

    /** Set once the stored values were read. */
    class Loaded {
        @Volatile
        var isDone = false
            private set

        fun complete() {
            isDone = true
        }
    }
}
