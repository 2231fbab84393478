package codec

import android.view.Surface

/** Receives a new input surface. */
fun interface SurfaceHolder {
    fun onSurface(surface: Surface)
}
