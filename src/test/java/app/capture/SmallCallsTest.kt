/*
 * Checks small helpers one call each. HardwareSafeCanvas must draw hardware bitmaps through a
 * software copy, and Path gets a debug string. The test covers positiveModulo and the ordinal maps
 * for PorterDuff modes, Region ops, Paint align and ImageView scale types. It also checks the
 * starting values of several holder classes and MediaInfoBuilderHelper's builder setters.
 */
package app.capture

import android.content.ClipData
import android.graphics.*
import android.media.metrics.PlaybackMetrics
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.widget.ImageView
import androidx.health.platform.client.proto.p0_2
import org.robolectric.annotation.GraphicsMode
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmallCallsTest {
    /** Legacy graphics keep HARDWARE bitmaps; a copy loses the description, so the canvas tells which was drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun hardwareSafeCanvasDrawsHardwareBitmapsThroughACopy() {
        // Each bitmap starts as a 4 by 4 ARGB_8888 bitmap, is copied to config and is tagged with
        // name in its shadow description.
        fun bitmap(config: Bitmap.Config, name: String) = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
            .copy(config, false).also { shadowOf(it).appendDescription(name) }
        val draws = listOf<Canvas.(Bitmap) -> Unit>({ drawBitmap(it, 2f, 2f, null) }, { drawBitmap(it, Matrix(), null) },
            { drawBitmap(it, null, Rect(0, 4, 4, 8), null) }, { drawBitmap(it, null, RectF(4f, 4f, 8f, 8f), null) })
        for (draw in draws) {
            // A fresh 8 by 8 canvas for each overload, so tags from one overload can't satisfy the
            // next check.
            val canvas = HardwareSafeCanvas().apply { setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) }
            canvas.draw(bitmap(Bitmap.Config.HARDWARE, "hw"))
            canvas.draw(bitmap(Bitmap.Config.ARGB_8888, "sw"))
            val drawn = shadowOf(canvas).description
            assertTrue(drawn, "sw" in drawn && "hw" !in drawn)
        }
    }

    @Test
    fun smallCalls() {
        assertEquals("Path(bounds: RectF(1.0, 2.0, 3.0, 4.0))",
            Path().apply { addRect(1f, 2f, 3f, 4f, Path.Direction.CW) }.toDebugString())
        // Gives 2, where Kotlin's % would give -1f.
        assertEquals(2f, positiveModulo(-1f, 3f))
        // Each of the first 18 modes maps to its ordinal plus one.
        assertEquals((1..18).toList(), PorterDuff.Mode.values().take(18).map { PorterDuffModeMap.`$SwitchMap$android$graphics$PorterDuff$Mode`[it.ordinal] })
        assertNotSame(PorterDuffXfermodes.srcXfermode, PorterDuffXfermodes.dstXfermode)
        // Region.Op.DIFFERENCE has ordinal 0 but maps to 2, so this map doesn't follow ordinal
        // order.
        assertEquals(2, RegionOpAlignSwitchMap.`$SwitchMap$android$graphics$Region$Op`[Region.Op.DIFFERENCE.ordinal])
        assertEquals(3, RegionOpAlignSwitchMap.`$SwitchMap$android$graphics$Paint$Align`[Paint.Align.RIGHT.ordinal])
        assertEquals((1..8).toList(), ImageView.ScaleType.values().map { ScaleTypeSwitchMap.`$SwitchMap$android$widget$ImageView$ScaleType`[it.ordinal] })
        assertArrayEquals(intArrayOf(1), ViewTypeOrdinalMap.typeOrdinals)
        val cells = GridCellBuffer(3, 4).cells
        // 3 * 4 = 12 cells, all holding 0, yet no two are equal.
        assertTrue(cells.size == 12 && cells.all { it.value == 0 } && cells.toSet().size == 12)
        assertTrue(IndexedEntryList(2, RectF(), 7).let { it.index == 2 && it.color == 7 && it.entries.isEmpty() })
        assertTrue(ClipState(true, false, 1f, 2f, 3f, 4f, RectF()).let { it.startClipped && !it.endClipped && it.right == 3f })
        // A new session starts at version 1 with an empty cache and not closed.
        assertTrue(ProtoCacheSession(p0_2()).let { it.version == 1 && it.cacheMap.isEmpty() && !it.closed })
        assertNull(SupportMapFragmentType.supportMapFragment)
    }

    @Test
    fun mediaInfoBuilderHelper() {
        val m = MediaInfoBuilderHelper.withPlayerVersion(MediaInfoBuilderHelper.withPlayerName(PlaybackMetrics.Builder())).build()
        // Each helper returns the builder it received, so the calls nest before build.
        assertEquals("ExoPlayerLib" to "2.18.7", m.playerName to m.playerVersion)
        val b = MediaInfoBuilderHelper.newContentInfoBuilder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_APP)
        val uri = Uri.parse("https://example.com/a")
        MediaInfoBuilderHelper.setContentFlags(b, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        MediaInfoBuilderHelper.setContentLinkUri(b, uri)
        MediaInfoBuilderHelper.setContentExtras(b, Bundle().apply { putString("k", "v") })
        val info = b.build()
        // Flags, link URI and extras set through the helper all reach the built ContentInfo.
        assertEquals(listOf(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, uri, "v"), listOf(info.flags, info.linkUri, info.extras!!.getString("k")))
    }
}
