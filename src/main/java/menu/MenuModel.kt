/*
 * close runs only once, because isOpen turns false before any callback runs, so a callback that
 * closes the same menu again returns at once.
 */
package menu

/** A menu; closing it tells each of its callbacks. */
open class MenuModel {
    val callbacks = ArrayList<MenuCallback>()
    var isOpen = true
        private set

    /** The top menu this menu belongs to. */
    open fun rootMenu(): MenuModel = this

    fun close(allMenusAreClosing: Boolean) {
        if (!isOpen) return
        isOpen = false
        // Iterating a copy lets a callback remove itself from callbacks during the loop.
        for (callback in ArrayList(callbacks)) callback.onCloseMenu(this, allMenusAreClosing)
    }
}
