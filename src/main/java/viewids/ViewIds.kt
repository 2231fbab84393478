/*
 * idOf gives each new view the next counter value as a decimal string, 1, 2, 3, under a lock on
 * the map. The counter only grows, so an id is not handed out twice.
 */
package viewids

import android.view.View
import java.util.WeakHashMap

/** Stable string ids for views, kept as long as the view lives. */
object ViewIds {
    private val ids = WeakHashMap<View, String>()
    private var last = 0L

    @JvmStatic
    fun idOf(view: View): String? = synchronized(ids) { ids.getOrPut(view) { (++last).toString() } }
}
