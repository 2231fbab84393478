/*
 * Collects entries into a LinkedHashMap and hands out a read-only view. After build, put throws,
 * though the view wraps the same map rather than a copy.
 */
package app.serialization

/** Builds a read-only map that keeps insertion order; the builder is frozen once [build] is called. */
class MapBuilder<K, V>(initialCapacity: Int) {
    private val map = LinkedHashMap<K, V>(initialCapacity)
    private var built = false

    fun put(key: K, value: V): V? {
        check(!built) { "Map already built" }
        // Putting an existing key replaces its value and returns the old one.
        return map.put(key, value)
    }

    /** Returns the finished map. */
    fun build(): Map<K, V> {
        built = true
        return java.util.Collections.unmodifiableMap(map)
    }
}
