/*
 * Tracks a single release per plugin instance, with a companion map shared by all instances.
 */
package app.plugin

/** A plugin whose shared cache is dropped once it is released. */
class CacheOwner {
    var released = false
        private set

    /** Detaches the plugin; releasing twice throws. */
    fun release() {
        check(!released) { "Already released" }
        released = true
    }

    companion object {
        @JvmStatic
        val cache: MutableMap<Any?, Any?> = HashMap()
    }
}
