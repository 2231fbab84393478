/*
 * A process-wide map of instances by name; as a ConcurrentHashMap, single lookups and puts need no
 * outside lock.
 */
package registry

import java.util.concurrent.ConcurrentHashMap

/** Registry of live instances by name. */
object Registry {
    @JvmField
    val instances = ConcurrentHashMap<String, Any>()
}
