/*
 * Watches configuration changes; when the orientation differs from the owner's, it cancels the
 * queued update, stores the new value as pending and runs the update at once.
 */
package app.orientation

import android.content.ComponentCallbacks
import android.content.res.Configuration

class OrientationListener(val owner: PointerInfo) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        val info = owner
        // Landscape maps to 2; every other orientation, undefined included, maps to 1.
        val newOrientation = newConfig.orientation.let { if (it == Configuration.ORIENTATION_LANDSCAPE) 2 else 1 }
        if (newOrientation == info.orientation) return
        val handler = info.handler
        val runnable = info.orientationUpdate
        handler.removeCallbacks(runnable)
        info.pendingOrientation = newOrientation
        runnable.run()
    }

    override fun onLowMemory() {}
}
