/*
 * Callbacks for additions and removals; onRemoved may receive null.
 */
package ui

/** Told when an element is added or removed. */
interface ElementListener<T> {
    fun onAdded(element: T)

    fun onRemoved(element: T?)
}
