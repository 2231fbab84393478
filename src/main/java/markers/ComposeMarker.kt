/*
 * A FrameLayout subclass that exposes its own fully qualified class name as a constant, for
 * comparison against view class names.
 */
package markers

import android.content.Context
import android.widget.FrameLayout

/** The host view of Compose content; ComposeViewHandler matches this class. */
open class ComposeMarker(context: Context) : FrameLayout(context) {
    companion object {
        /** This class's name; reading it initialises the class. */
        @JvmField
        val value: String = ComposeMarker::class.java.name
    }
}
