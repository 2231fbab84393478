/*
 * Pairs a Handler with an ordered, mutable list of QueueEntry items; neither reference changes
 * after construction.
 */
package menu;

import android.os.Handler;
import java.util.ArrayList;

/** The menus showing, in order, and the handler for delayed submenu switches. */
public class DelayedQueue {
    public final Handler handler;
    public final ArrayList<QueueEntry> entries = new ArrayList<>();

    public DelayedQueue(Handler handler) {
        this.handler = handler;
    }
}
