/*
 * Captures drawing as data. Each supported shape call appends a DrawCommand with an operation
 * name, bounds and paint colour instead of drawing pixels. Callers read commands afterwards in
 * call order.
 */
package app.capture

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import model.DrawCommand

/** A canvas that records each shape it is asked to draw as a [DrawCommand], instead of drawing. */
class RecordingCanvas : Canvas() {
    /**
     * Grows with every recorded call and is never cleared here.
     */
    val commands = ArrayList<DrawCommand>()

    /**
     * Only the paint's colour is kept; stroke width and style are dropped.
     */
    private fun record(op: String, bounds: RectF, paint: Paint) {
        commands.add(DrawCommand(op, bounds, paint.color))
    }

    /**
     * The rect is copied so later changes by the caller do not alter the record.
     */
    override fun drawRect(rect: RectF, paint: Paint) = record("rect", RectF(rect), paint)

    override fun drawRect(r: Rect, paint: Paint) = record("rect", RectF(r), paint)

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) =
        record("rect", RectF(left, top, right, bottom), paint)

    /**
     * Corner radii are not recorded, only the bounds.
     */
    override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) = record("roundRect", RectF(rect), paint)

    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: Paint) =
        record("roundRect", RectF(left, top, right, bottom), paint)

    override fun drawOval(oval: RectF, paint: Paint) = record("oval", RectF(oval), paint)

    /**
     * Recorded as the circle's bounding oval: centre (10, 10) and radius 5 give (5, 5, 15, 15).
     */
    override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) =
        record("oval", RectF(cx - radius, cy - radius, cx + radius, cy + radius), paint)

    /**
     * The path is reduced to its computed bounding box.
     */
    override fun drawPath(path: Path, paint: Paint) = record("path", RectF().also { path.computeBounds(it, false) }, paint)
}
