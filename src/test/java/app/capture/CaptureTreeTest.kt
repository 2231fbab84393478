package app.capture

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import android.widget.*
import handlers.ViewHandler
import model.RenderType
import model.ViewKind
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shows [view] at [w] x [h] in an activity and returns where it is on screen. */
fun attach(view: View, w: Int, h: Int): IntArray {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    activity.setContentView(view, ViewGroup.LayoutParams(w, h))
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
        val hidden = TextView(ctx).apply { visibility = View.GONE }
        listOf(text, Button(ctx), ImageButton(ctx), CheckBox(ctx), hidden, Custom(ctx)).forEach {
            list.addView(it, LinearLayout.LayoutParams(200, 50))
        }
        root.addView(list)
        val (x, y) = attach(root, 400, 400)
        val node = FlaggedStringsParcel().createNode(root, Rect(x, y, x + 400, y + 120), Rect(), 0.5f, 0.5f)
        assertEquals(FrameLayout::class.java.name, node.viewClass)
        assertEquals((x + 400) / 2f, node.bounds.right)
        val kids = node.children!!.single().children!!
        assertEquals(listOf(ViewKind.TEXT, ViewKind.BUTTON, ViewKind.BUTTON, ViewKind.BUTTON, ViewKind.VIEW), kids.map { it.kind })
        assertEquals(Custom::class.java.name, kids[4].viewClass)
        assertEquals(listOf(x / 2f, y / 2f + 25, x / 2f + 100, y / 2f + 50), kids[1].bounds.let { listOf(it.left, it.top, it.right, it.bottom) })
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
        assertEquals(128, handlers.map { it.javaClass }.toSet().size)
        handlers.forEach { h -> h.getViewClass()?.let { assertTrue(h.javaClass.name, View::class.java.isAssignableFrom(it)) } }
        assertNull(MaterialButtonType().getViewClass())
        assertNull(BarChartType().getViewClass())
        val expected = mapOf<View, Class<*>>(
            TextView(ctx) to TextViewType::class.java, EditText(ctx) to EditTextType::class.java,
            Button(ctx) to ButtonType::class.java, CheckBox(ctx) to CheckBoxType::class.java,
            RadioButton(ctx) to RadioButtonType::class.java, ToggleButton(ctx) to ToggleButtonType::class.java,
            ImageView(ctx) to ImageViewType::class.java, ImageButton(ctx) to ImageButtonHandler::class.java,
            SeekBar(ctx) to SeekBarType::class.java, RatingBar(ctx) to RatingBarType::class.java,
            ProgressBar(ctx) to ProgressBarType::class.java, Spinner(ctx) to SpinnerType::class.java,
            ListView(ctx) to ListViewType::class.java, GridView(ctx) to GridViewType::class.java,
            ScrollView(ctx) to ScrollViewType::class.java, HorizontalScrollView(ctx) to HorizontalScrollViewHandler::class.java,
            FrameLayout(ctx) to FrameLayoutType::class.java, LinearLayout(ctx) to LinearLayoutType::class.java,
            RelativeLayout(ctx) to RelativeLayoutType::class.java, TableLayout(ctx) to TableLayoutType::class.java,
            TableRow(ctx) to TableRowType::class.java, RadioGroup(ctx) to RadioGroupType::class.java,
            ViewAnimator(ctx) to ViewAnimatorType::class.java, DatePicker(ctx) to DatePickerType::class.java,
            TimePicker(ctx) to TimePickerHandler::class.java, Space(ctx) to SpaceType::class.java,
            WebView(ctx) to WebViewHandler::class.java, TextureView(ctx) to TextureViewHandler::class.java,
            CheckedTextView(ctx) to CheckedTextViewType::class.java,
            AutoCompleteTextView(ctx) to AutoCompleteTextViewType::class.java,
            Custom(ctx) to ViewHandler::class.java,
        )
        expected.forEach { (view, type) -> assertEquals(view.javaClass.name, type, FlaggedStringsParcel.handlerFor(view).javaClass) }
    }

    @Test
    fun kindsRenderTypesAndPriorities() {
        fun of(v: View) = FlaggedStringsParcel.handlerFor(v)
        assertEquals(ViewKind.BUTTON, of(ImageButton(ctx)).getViewType(ImageButton(ctx)))
        assertEquals(ViewKind.TIME_PICKER, of(TimePicker(ctx)).getViewType(TimePicker(ctx)))
        assertEquals(ViewKind.WEB_VIEW, of(WebView(ctx)).getViewType(WebView(ctx)))
        assertEquals(RenderType.SURFACE, of(TextureView(ctx)).getRenderType(TextureView(ctx)))
        assertEquals(RenderType.VIEW, of(TextView(ctx)).getRenderType(TextView(ctx)))
        // A priority-1 handler of a farther class beats the nearest priority-0 one.
        val far = object : ViewHandler() {
            override fun getViewClass() = TextView::class.java
            override fun getPriority(view: View) = 1
        }
        FlaggedStringsParcel.handlers.add(far)
        try {
            assertSame(far, of(Button(ctx)))
        } finally {
            FlaggedStringsParcel.handlers.remove(far)
        }
        assertEquals(2, RadialTimePickerHandler().getPriority(View(ctx)))
    }
}
