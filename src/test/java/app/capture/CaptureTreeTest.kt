/*
 * Tests how FlaggedStringsParcel captures a view tree and how it picks descriptors, under
 * Robolectric. attach shows a view in a fresh activity and idles the main looper before reading
 * its screen position. The tests check node kinds, scaled bounds, background segments and
 * clipping. They also check that every registered handler names a View subclass or null, that each
 * platform view gets its same-named descriptor, and that priority outranks class nearness.
 */
package app.capture

import android.app.Activity
import android.content.Context
import android.graphics.*
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.*
import android.webkit.WebView
import android.widget.*
import handlers.ViewHandler
import model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** Shows [view] in an activity; returns its place on screen. */
fun attach(view: View, w: Int, h: Int): IntArray {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    activity.setContentView(view, ViewGroup.LayoutParams(w, h))
    // Runs the queued main-looper work, layout included, so getLocationOnScreen reports the
    // laid-out position.
    shadowOf(Looper.getMainLooper()).idle()
    return IntArray(2).also { view.getLocationOnScreen(it) }
}

@RunWith(RobolectricTestRunner::class)
class CaptureTreeTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    /** A class that no descriptor names. */
    class Custom(c: Context) : View(c)

    @Test
    fun capturesAViewTree() {
        val root = FrameLayout(ctx)
        val list = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        val text = TextView(ctx).apply { background = ColorDrawable(Color.RED) }
        val gone = TextView(ctx).apply { visibility = View.GONE }
        listOf(text, Button(ctx), ImageButton(ctx), CheckBox(ctx), gone, Custom(ctx)).forEach {
            list.addView(it, LinearLayout.LayoutParams(200, 50))
        }
        root.addView(list)
        val (x, y) = attach(root, 400, 400)
        // The clip is 400 by 120 from the root's corner and both scales are 0.5, so the root's
        // right edge becomes (x + 400) / 2.
        val node = FlaggedStringsParcel().createNode(root, Rect(x, y, x + 400, y + 120), Rect(), 0.5f, 0.5f)
        assertEquals((x + 400) / 2f, node.bounds.right)
        // The root's only child is the list, and the GONE TextView is left out, so five nodes
        // remain.
        val kids = node.children!!.single().children!!
        assertEquals(listOf(ViewKind.TEXT, ViewKind.BUTTON, ViewKind.BUTTON, ViewKind.BUTTON, ViewKind.VIEW), kids.map { it.kind })
        assertEquals(Custom::class.java.name, kids[4].viewClass)
        // The button is the second 50 px row: y + 50 and y + 100 halve to y / 2 + 25 and y / 2 +
        // 50, and its 200 px width halves to 100.
        assertEquals(Bounds(x / 2f, y / 2f + 25, x / 2f + 100, y / 2f + 50), kids[1].bounds)
        // The background becomes a segment at the node's place and scale.
        assertEquals(Color.RED, kids[0].segments!!.single().color)
        assertEquals(kids[0].bounds, kids[0].segments!!.single().bounds)
        // Clipped away below y=120: views from the third down only partly or not at all.
        assertFalse(kids[2].isComplete)
        assertTrue(kids[3].isComplete)
    }

    @Test
    fun everyDescriptorHasAViewClassOrNull() {
        val handlers = FlaggedStringsParcel.handlers
        // Counts distinct descriptor classes, so several instances of one class count once.
        assertEquals(128, handlers.map { it.javaClass }.toSet().size)
        handlers.forEach { h -> h.getViewClass()?.let { assertTrue(h.javaClass.name, View::class.java.isAssignableFrom(it)) } }
        assertNull(MaterialButtonType().getViewClass() ?: BarChartType().getViewClass())
        // Each platform view gets the descriptor named after its class.
        val views = listOf(TextView(ctx), EditText(ctx), Button(ctx), CheckBox(ctx), RadioButton(ctx), ToggleButton(ctx),
            ImageView(ctx), ImageButton(ctx), SeekBar(ctx), RatingBar(ctx), ProgressBar(ctx), Spinner(ctx), ListView(ctx),
            GridView(ctx), ScrollView(ctx), HorizontalScrollView(ctx), FrameLayout(ctx), LinearLayout(ctx),
            RelativeLayout(ctx), TableLayout(ctx), TableRow(ctx), RadioGroup(ctx), ViewAnimator(ctx), DatePicker(ctx),
            TimePicker(ctx), Space(ctx), WebView(ctx), TextureView(ctx), CheckedTextView(ctx), AutoCompleteTextView(ctx))
        for (v in views) {
            val name = v.javaClass.simpleName
            // Either suffix is accepted, so EditText needs EditTextType or EditTextHandler.
            assertTrue(name, FlaggedStringsParcel.handlerFor(v).javaClass.simpleName in listOf(name + "Type", name + "Handler"))
        }
        // A class that no descriptor names falls back to the base ViewHandler itself.
        assertEquals(ViewHandler::class.java, FlaggedStringsParcel.handlerFor(Custom(ctx)).javaClass)
    }

    @Test
    fun kindsRenderTypesAndPriorities() {
        val kinds = listOf(TimePicker(ctx), WebView(ctx)).map { FlaggedStringsParcel.handlerFor(it).getViewType(it) }
        assertEquals(listOf(ViewKind.TIME_PICKER, ViewKind.WEB_VIEW), kinds)
        val texture = TextureView(ctx)
        assertEquals(RenderType.SURFACE, FlaggedStringsParcel.handlerFor(texture).getRenderType(texture))
        // A priority-1 handler of a farther class beats the nearest priority-0 one.
        val far = object : ViewHandler() {
            override fun getViewClass() = TextView::class.java
            override fun getPriority(view: View) = 1
        }
        // handlers is a shared static list, so far is removed right after the lookup and before
        // any assertion can fail.
        FlaggedStringsParcel.handlers.add(far)
        val chosen = FlaggedStringsParcel.handlerFor(Button(ctx))
        FlaggedStringsParcel.handlers.remove(far)
        assertSame(far, chosen)
    }
}
