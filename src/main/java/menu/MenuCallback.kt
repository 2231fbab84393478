/*
 * Both callbacks take a MenuModel that may be null; onOpenSubMenu returns a Boolean.
 */
package menu

/** Told when a menu closes or a submenu opens. */
interface MenuCallback {
    fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean)

    fun onOpenSubMenu(menu: MenuModel?): Boolean
}
