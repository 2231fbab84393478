package app.observe

import app.video.ObserverEntry

/** A value that observers subscribe to; each subscription is an entry in both collections. */
open class ObservableBase {
    val registry = Registry()
    val observerSet: MutableSet<ObserverEntry> = HashSet()

    fun addObserver(entry: ObserverEntry) {
        registry.observers.add(entry)
        observerSet.add(entry)
    }

    /** Observers in subscription order. */
    class Registry {
        val observers: MutableList<Any?> = ArrayList()
    }
}
