package app.capture

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.foundation.OverscrollModifierElement
import androidx.compose.ui.Modifier
import chart.SelectionResult
import convert.NodeConverter
import flags.ViewFlag
import kotlin.jvm.internal.Ref
import markers.ComposeMarker
import model.Bounds
import model.PointerPayload
import model.ViewKind
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class IntegrationsTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun webViewMasking() {
        val web = WebView(ctx).apply { settings.javaScriptEnabled = true }
        val (x, y) = attach(web, 300, 300)
        // Without a clip the base node is incomplete (Robolectric's WebView has no size to clip).
        val node = WebViewHandler().createNode(web, null, null, 1f, 1f, null, null)
        assertTrue(node.completionFlag!!.pending)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("getHiddenRects"))
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("""[{"id":"pw","rect":[10,20,30,5]}]""")
        val d = Resources.getSystem().displayMetrics.density
        val hidden = node.children!!.single()
        assertEquals(Bounds(x + 10 * d, y + 20 * d, x + 40 * d, y + 25 * d), hidden.bounds)
        assertEquals("pw" to ViewKind.HIDDEN, hidden.id to hidden.kind)
        assertFalse(node.completionFlag!!.pending)
        // A reply that is no list adds nothing but still completes.
        val flag = ViewFlag(true)
        val children = ArrayList<PointerPayload>()
        HiddenRectCollector(children, WebViewHandler(), Ref.ObjectRef<PointerPayload>().apply { element = node }, flag)
            .onReceiveValue("null")
        assertTrue(children.isEmpty() && !flag.pending)
        // With JavaScript off the node comes back as the base descriptor builds it.
        web.settings.javaScriptEnabled = false
        val plain = WebViewHandler().createNode(web, null, null, 1f, 1f, null, null)
        assertNull(plain.completionFlag)
        assertFalse(plain.isComplete)
    }

    @Test
    fun chartSelection() {
        val chart = NodeConverter.toNode(JSONObject("""{"id":"chart","children":[{"id":"sel"},{"id":"bar"}]}"""), "")
        val results = chart.children!!
        val flag = ViewFlag(true)
        val collector = ChartPointCollector(WeakReference(View(ctx)), PlatformViewHandler(null, BridgeListenerStub),
            Rect(5, 7, 50, 50), 0.5f, 0.5f, Ref.ObjectRef<PointerPayload>().apply { element = chart }, results, flag)
        collector(SelectionResult(JSONObject("""{"id":"sel","rect":[0,0,10,20]}""")))
        // The older selection node is replaced by the new one, scaled and moved.
        assertEquals(listOf("bar", "sel"), results.map { it.id })
        assertEquals(Bounds(5f, 7f, 10f, 17f), results[1].bounds)
        assertFalse(flag.pending)
        val again = ViewFlag(true)
        ChartPointCollector(WeakReference(View(ctx)), PlatformViewHandler(null, BridgeListenerStub), Rect(), 1f, 1f,
            Ref.ObjectRef<PointerPayload>().apply { element = chart }, results, again)(null)
        assertEquals(2, results.size)
        assertFalse(again.pending)
    }

    @Test
    fun compose() {
        val host = ComposeMarker(ctx).apply { addView(TextView(ctx)) }
        assertTrue(FlaggedStringsParcel.handlerFor(host) is ComposeViewHandler)
        val node = FlaggedStringsParcel().createNode(host, Rect(), Rect(), 1f, 1f)
        assertEquals(1, node.children!!.size)
        val helper = ModifierOverscrollHelper()
        val apply = ModifierOverscrollApplier(helper, ctx)
        val effect = Any()
        val elements = listOf(OverscrollModifierElement(effect), OverscrollModifierElement(null), object : Modifier.Element {})
        assertTrue(elements.all { apply(it) })
        assertEquals(listOf(effect), helper.effects)
    }

    private object BridgeListenerStub : bridges.BridgeInterface
}
