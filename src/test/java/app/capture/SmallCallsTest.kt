package app.capture

import android.content.ClipData
import android.graphics.*
import android.media.metrics.PlaybackMetrics
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.widget.ImageView
import androidx.health.platform.client.proto.p0_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SmallCallsTest {
    /** Robolectric's legacy graphics keep HARDWARE bitmaps and copy drawn pixels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun hardwareSafeCanvasDrawsHardwareBitmaps() {
        val hardware = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .copy(Bitmap.Config.HARDWARE, false)
        assertEquals(Bitmap.Config.HARDWARE, hardware.config)
        val target = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val canvas = HardwareSafeCanvas().apply { setBitmap(target) }
        canvas.drawBitmap(hardware, 2f, 2f, null)
        assertEquals(listOf(0, Color.RED), listOf(target.getPixel(1, 1), target.getPixel(5, 5)))
        canvas.drawBitmap(hardware, Matrix(), null)
        canvas.drawBitmap(hardware, null, Rect(0, 4, 4, 8), null)
        canvas.drawBitmap(hardware, null, RectF(4f, 4f, 8f, 8f), null)
        canvas.drawBitmapMesh(hardware, 1, 1, floatArrayOf(6f, 6f, 8f, 6f, 6f, 8f, 8f, 8f), 0, null, 0, null)
        // A software bitmap is drawn as it is.
        canvas.drawBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }, 0f, 0f, null)
        assertEquals(Color.BLUE, target.getPixel(0, 0))
    }

    @Test
    fun smallCalls() {
        assertEquals("Path(bounds: RectF(1.0, 2.0, 3.0, 4.0))",
            Path().apply { addRect(1f, 2f, 3f, 4f, Path.Direction.CW) }.toDebugString())
        assertEquals(2f, instance(-1f, 3f))
        assertEquals(1f, instance(4f, 3f))
        val modes = PorterDuff.Mode.values().take(18)
        assertEquals((1..18).toList(), modes.map { PorterDuffModeMap.`$SwitchMap$android$graphics$PorterDuff$Mode`[it.ordinal] })
        assertEquals(PorterDuffXfermodes.srcXfermode, PorterDuffXfermodes.srcXfermode)
        assertEquals(2, RegionOpAlignSwitchMap.`$SwitchMap$android$graphics$Region$Op`[Region.Op.DIFFERENCE.ordinal])
        assertEquals(3, RegionOpAlignSwitchMap.`$SwitchMap$android$graphics$Paint$Align`[Paint.Align.RIGHT.ordinal])
        assertEquals((1..8).toList(), ImageView.ScaleType.values().map { ScaleTypeSwitchMap.`$SwitchMap$android$widget$ImageView$ScaleType`[it.ordinal] })
        assertArrayEquals(intArrayOf(1), ViewTypeOrdinalMap.typeOrdinals)
        val grid = GridCellBuffer(3, 4)
        assertEquals(12, grid.cells.size)
        assertTrue(grid.cells.all { it.value == 0 } && grid.cells.toSet().size == 12)
        val list = IndexedEntryList(2, RectF(), null)
        assertEquals(2, list.index)
        assertTrue(list.entries.isEmpty() && list.color == null)
        val clip = ClipState(true, false, 1f, 2f, 3f, 4f, RectF(1f, 2f, 3f, 4f))
        assertTrue(clip.startClipped && !clip.endClipped && clip.clipRect.width() == 2f)
        val session = ProtoCacheSession(p0_2())
        assertEquals(1, session.version)
        assertTrue(session.cacheMap.isEmpty() && session.seenKeys.isEmpty() && !session.closed)
        assertNull(SupportMapFragmentType.supportMapFragment)
    }

    @Test
    fun mediaInfoBuilders() {
        val metrics = MediaInfoBuilderHelper.withPlayerVersion(MediaInfoBuilderHelper.withPlayerName(PlaybackMetrics.Builder())).build()
        assertEquals("ExoPlayerLib" to "2.18.7", metrics.playerName to metrics.playerVersion)
        val builder = MediaInfoBuilderHelper.newContentInfoBuilder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_APP)
        val uri = Uri.parse("https://example.com/a")
        MediaInfoBuilderHelper.setContentFlags(builder, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        MediaInfoBuilderHelper.setContentLinkUri(builder, uri)
        MediaInfoBuilderHelper.setContentExtras(builder, Bundle().apply { putString("k", "v") })
        val info = builder.build()
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.flags)
        assertEquals(uri, info.linkUri)
        assertEquals("v", info.extras!!.getString("k"))
    }
}
