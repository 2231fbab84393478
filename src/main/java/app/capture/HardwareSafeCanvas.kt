/*
 * A Canvas whose five bitmap-drawing overrides replace a HARDWARE-config bitmap with an ARGB_8888
 * copy before delegating to the base Canvas. This matters because a software canvas cannot draw
 * hardware bitmaps. All other arguments are passed through untouched. The copy is made on each
 * call and not cached, so drawing the same hardware bitmap twice copies it twice.
 */
package app.capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

class HardwareSafeCanvas : Canvas() {
    // ハードウェアバッファの場合のみソフトウェア側に変換
    private fun toSoftwareBitmap(bitmap: Bitmap): Bitmap = if (bitmap.config == Bitmap.Config.HARDWARE) bitmap.copy(Bitmap.Config.ARGB_8888, false) else bitmap

    override fun drawBitmap(
        bitmap: Bitmap,
        left: Float,
        top: Float,
        paint: Paint?,
    ) {
        val softwareBitmap = toSoftwareBitmap(bitmap)
        super.drawBitmap(softwareBitmap, left, top, paint)
    }

    override fun drawBitmap(
        bitmap: Bitmap,
        matrix: Matrix,
        paint: Paint?,
    ) {
        val softwareBitmap = toSoftwareBitmap(bitmap)
        super.drawBitmap(softwareBitmap, matrix, paint)
    }

    override fun drawBitmap(
        bitmap: Bitmap,
        src: Rect?,
        dst: Rect,
        paint: Paint?,
    ) {
        val softwareBitmap = toSoftwareBitmap(bitmap)
        super.drawBitmap(softwareBitmap, src, dst, paint)
    }

    override fun drawBitmap(
        bitmap: Bitmap,
        src: Rect?,
        dst: RectF,
        paint: Paint?,
    ) {
        val softwareBitmap = toSoftwareBitmap(bitmap)
        super.drawBitmap(softwareBitmap, src, dst, paint)
    }

    override fun drawBitmapMesh(
        bitmap: Bitmap,
        meshWidth: Int,
        meshHeight: Int,
        verts: FloatArray,
        vertOffset: Int,
        colors: IntArray?,
        colorOffset: Int,
        paint: Paint?,
    ) {
        val softwareBitmap = toSoftwareBitmap(bitmap)
        super.drawBitmapMesh(softwareBitmap, meshWidth, meshHeight, verts, vertOffset, colors, colorOffset, paint)
    }
}
