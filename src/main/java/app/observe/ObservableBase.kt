/*
 * Base for observables that keeps each observer twice: once in an ordered list in its registry and
 * once in a hash set of entries.
 */
package app.observe

import app.video.ObserverEntry

/** A value that observers subscribe to; each subscription is an entry in both collections. */
open class ObservableBase {
    val registry = Registry()
    val observerSet: MutableSet<ObserverEntry> = HashSet()

    /** Observers in subscription order. */
    class Registry {
        val observers: MutableList<Any?> = ArrayList()
    }
}
