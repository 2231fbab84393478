/*
 * rootMenu climbs through parentMenu links until a menu returns itself.
 */
package menu

import android.view.MenuItem

/** A submenu opened from [item] of [parentMenu]. */
class SubMenuModel(val parentMenu: MenuModel, val item: MenuItem?) : MenuModel() {
    override fun rootMenu(): MenuModel = parentMenu.rootMenu()
}
