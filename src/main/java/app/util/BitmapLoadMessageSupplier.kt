/*
 * Builds, only when invoked, a log message with the requested width and height and the bitmap's
 * actual dimensions.
 */
package app.util

import android.graphics.Bitmap

import kotlin.jvm.internal.Lambda

class BitmapLoadMessageSupplier(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val bitmap: Bitmap
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return "loadBitmap() width: " +
            width +
            ", height: " +
            height +
            ", bitmapWidth: " +
            bitmap.width +
            ", bitmapHeight: " +
            bitmap.height
    }
}
