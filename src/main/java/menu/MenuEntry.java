/*
 * Two mutable flags: whether an item has a submenu, and whether it is open.
 */
package menu;

/** A menu item that may open a submenu. */
public class MenuEntry {
    public boolean hasSubMenu;
    public boolean subMenuOpen;
}
