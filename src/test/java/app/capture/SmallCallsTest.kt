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

@RunWith(RobolectricTestRunner::class)
class SmallCallsTest {
    /** Legacy graphics keep HARDWARE bitmaps. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun hardwareSafeCanvasDrawsHardwareBitmaps() {
        val hardware = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .copy(Bitmap.Config.HARDWARE, false)
        val target = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val canvas = HardwareSafeCanvas().apply { setBitmap(target) }
        canvas.drawBitmap(hardware, 2f, 2f, null)
        assertEquals(Color.RED, target.getPixel(5, 5))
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
        assertEquals((1..18).toList(), PorterDuff.Mode.values().take(18).map { PorterDuffModeMap.`$SwitchMap$android$graphics$PorterDuff$Mode`[it.ordinal] })
        assertNotSame(PorterDuffXfermodes.srcXfermode, PorterDuffXfermodes.dstXfermode)
        assertEquals(2, RegionOpAlignSwitchMap.`$SwitchMap$android$graphics$Region$Op`[Region.Op.DIFFERENCE.ordinal])
        assertEquals(3, RegionOpAlignSwitchMap.`$SwitchMap$android$graphics$Paint$Align`[Paint.Align.RIGHT.ordinal])
        assertEquals((1..8).toList(), ImageView.ScaleType.values().map { ScaleTypeSwitchMap.`$SwitchMap$android$widget$ImageView$ScaleType`[it.ordinal] })
        assertArrayEquals(intArrayOf(1), ViewTypeOrdinalMap.typeOrdinals)
        val cells = GridCellBuffer(3, 4).cells
        assertTrue(cells.size == 12 && cells.all { it.value == 0 } && cells.toSet().size == 12)
        assertTrue(IndexedEntryList(2, RectF(), 7).let { it.index == 2 && it.color == 7 && it.entries.isEmpty() })
        assertTrue(ClipState(true, false, 1f, 2f, 3f, 4f, RectF()).let { it.startClipped && !it.endClipped && it.right == 3f })
        assertTrue(ProtoCacheSession(p0_2()).let { it.version == 1 && it.cacheMap.isEmpty() && !it.closed })
        assertNull(SupportMapFragmentType.supportMapFragment)
    }

    @Test
    fun mediaInfoBuilderHelper() {
        val m = MediaInfoBuilderHelper.withPlayerVersion(MediaInfoBuilderHelper.withPlayerName(PlaybackMetrics.Builder())).build()
        assertEquals("ExoPlayerLib" to "2.18.7", m.playerName to m.playerVersion)
        val b = MediaInfoBuilderHelper.newContentInfoBuilder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_APP)
        val uri = Uri.parse("https://example.com/a")
        MediaInfoBuilderHelper.setContentFlags(b, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        MediaInfoBuilderHelper.setContentLinkUri(b, uri)
        MediaInfoBuilderHelper.setContentExtras(b, Bundle().apply { putString("k", "v") })
        val info = b.build()
        assertEquals(listOf(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, uri, "v"), listOf(info.flags, info.linkUri, info.extras!!.getString("k")))
    }
}
