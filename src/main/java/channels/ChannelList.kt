/*
 * A channel list that is replaced wholesale under its own monitor, plus a pairing of a MediaFormat
 * with an int kind.
 */
package channels

import android.media.MediaFormat

/** A list of channels. */
class ChannelList {
    @JvmField val items: MutableList<Any?> = ArrayList()

    companion object {
        /** Replaces [list]'s contents with [items]. */
        @JvmStatic
        fun update(list: ChannelList, items: List<*>) = synchronized(list.items) {
            // Clear and add run under one lock, so code that also synchronizes on items never sees
            // it half replaced.
            list.items.clear()
            list.items.addAll(items)
        }
    }
}

/** An output format with its kind (1 = new output format). */
class FormatWrapper(@JvmField val format: MediaFormat, @JvmField val kind: Int)
