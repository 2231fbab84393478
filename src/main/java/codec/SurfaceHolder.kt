/*
 * A single-method interface, so a lambda can take each new surface.
 */
package codec

import android.view.Surface

/** Receives a new surface. */
fun interface SurfaceHolder {
    fun onSurface(surface: Surface)
}
