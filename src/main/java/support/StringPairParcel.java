/*
 * A menu callback contract: postDelayedDispatch receives the menu and the hovered entry, and
 * onMenuItemSelected receives the chosen item.
 */
package support;

import android.view.MenuItem;
import menu.MenuEntry;
import menu.MenuModel;

/** Told when the pointer hovers a menu entry or an item is selected. */
public interface StringPairParcel {
    void postDelayedDispatch(MenuModel menu, MenuEntry entry);

    void onMenuItemSelected(MenuModel menu, MenuItem menuItem);
}
