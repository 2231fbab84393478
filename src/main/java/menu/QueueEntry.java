/*
 * Binds one MenuModel to a mutable closed flag that starts false.
 */
package menu;

/** One showing menu. */
public class QueueEntry {
    public final MenuModel menu;
    public boolean closed;

    public QueueEntry(MenuModel menu) {
        this.menu = menu;
    }
}
