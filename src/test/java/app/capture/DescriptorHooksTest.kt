/*
 * Exercises single descriptor hooks. It checks CardViewHandler's draw commands at two elevations,
 * MaterialCardViewHandler's child collection, HorizontalScrollViewHandler's scroll offset, and the
 * switch part segments from both SwitchCompatHandler and SwitchMaterialType.
 */
package app.capture

import android.graphics.*
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.*
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import app.ui.graphics.Dimensions
import model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class DescriptorHooksTest {
    private val ctx = RuntimeEnvironment.getApplication()

    // Elevation is given in dp and turned into px with Dimensions.density. The background gets
    // fixed 100 by 60 bounds because the card is never laid out.
    private fun card(elevationDp: Float) = CardView(ctx).apply {
        cardElevation = elevationDp * Dimensions.density
        background.setBounds(0, 0, 100, 60)
    }

    @Test
    fun cardElevationRaisesCommands() {
        val handler = CardViewHandler()
        val raised = ArrayList<DrawCommand>()
        handler.collectDrawCommands(card(5f), raised)
        // At 5 dp every command is white and raised to ZIndex(2).
        assertTrue(raised.isNotEmpty() && raised.all { it.z_index == ZIndex(2) && it.color == Color.WHITE })
        val flat = ArrayList<DrawCommand>()
        handler.collectDrawCommands(card(4.9f), flat)
        // The canvas starts empty again; below the threshold commands are unchanged.
        assertEquals(raised.map { it.copy(z_index = null) }, flat)
        // A plain View is not a card and adds no commands, which the later size comparison
        // confirms.
        handler.collectDrawCommands(View(ctx), flat)
        val segments = ArrayList<PointerSegment>()
        MaterialCardViewHandler().collectChildren(card(1f), segments)
        assertTrue(raised.size == flat.size && segments.isEmpty())
    }

    @Test
    fun scrollOffsetOfAHorizontalScrollView() {
        val scroll = HorizontalScrollView(ctx).apply { addView(View(ctx).apply { minimumWidth = 1000 }) }
        attach(scroll, 200, 50)
        // The 1000 px child leaves 800 px of scroll range in the 200 px view, so scrollTo(300, 0)
        // is not clamped.
        scroll.scrollTo(300, 0)
        assertEquals(Point(300, 0), HorizontalScrollViewHandler().getScrollOffset(scroll))
    }

    @Test
    fun switchPartsFollowTheParentParts() {
        fun drawable(color: Int, right: Int) = ColorDrawable(color).apply { setBounds(0, 0, right, 10) }
        val switch = SwitchCompat(ctx).apply {
            buttonDrawable = drawable(Color.RED, 10)
            trackDrawable = drawable(Color.GREEN, 40)
            thumbDrawable = drawable(Color.BLUE, 20)
        }
        for (handler in listOf(SwitchCompatHandler(), SwitchMaterialType())) {
            val segments = ArrayList<PointerSegment>()
            handler.addSwitchParts(switch, segments)
            // Parts arrive in button, track, thumb order with their drawable colors, and the track
            // keeps its 40 px right edge.
            assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE), segments.map { it.color })
            assertEquals(40f, segments[1].bounds.right)
        }
    }
}
