/*
 * Adds to a collection only when neither the collection nor the item is null, and otherwise does
 * nothing.
 */
package util

object ListUtils {
    /** Adds [item] to [list] when both are non-null. */
    @JvmStatic
    fun <T> addItem(list: MutableCollection<T>?, item: T?) {
        if (list != null && item != null) list.add(item)
    }
}
