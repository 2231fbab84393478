/*
 * Covers capture paths that finish later or depend on optional classes. WebViewHandler masks
 * elements through an injected script's reply, and ChartPointCollector replaces a selection node.
 * ComposeViewHandler is registered, and a fallback is made when its marker class can't load.
 * ModifierOverscrollApplier collects overscroll effects.
 */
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
import model.*
import org.json.JSONObject
import java.lang.ref.WeakReference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntegrationsTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun webViewMasking() {
        val web = WebView(ctx).apply { settings.javaScriptEnabled = true }
        val (x, y) = attach(web, 300, 300)
        // No clip: Robolectric's WebView has no size.
        val node = WebViewHandler().createNode(web, null, null, 1f, 1f, null, null)
        // With JavaScript on, the node stays pending until the script's callback answers.
        assertTrue(node.completionFlag!!.pending)
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("""[{"id":"pw","rect":[10,20,30,5]}]""")
        val d = Resources.getSystem().displayMetrics.density
        val hidden = node.children!!.single()
        // The rect [10, 20, 30, 5] in dp gives left 10, top 20, right 10 + 30 and bottom 20 + 5,
        // each times density and offset by the view's screen position.
        assertEquals(Bounds(x + 10 * d, y + 20 * d, x + 40 * d, y + 25 * d), hidden.bounds)
        assertEquals("pw" to ViewKind.HIDDEN, hidden.id to hidden.kind)
        assertFalse(node.completionFlag!!.pending)
        // JavaScript off: the base node.
        web.settings.javaScriptEnabled = false
        val plain = WebViewHandler().createNode(web, null, null, 1f, 1f, null, null)
        assertNull(plain.completionFlag)
        assertFalse(plain.isComplete)
    }

    @Test
    fun chartSelection() {
        val chart = NodeConverter.toNode(JSONObject("""{"id":"chart","children":[{"id":"sel"},{"id":"bar"}]}"""), "")
        val results = chart.children!!
        for (result in listOf(SelectionResult(JSONObject("""{"id":"sel","rect":[0,0,10,20]}""")), null)) {
            val flag = ViewFlag(true)
            // The collector is called like a function on the result. Its clip origin (5, 7) and
            // 0.5 scales place the new node, and it clears flag for a result and for null alike.
            ChartPointCollector(WeakReference(View(ctx)), PlatformViewHandler(null, object : bridges.BridgeInterface {}),
                Rect(5, 7, 50, 50), 0.5f, 0.5f, Ref.ObjectRef<Any>().apply { element = chart }, results, flag)(result)
            assertFalse(flag.pending)
            // The older selection node was replaced by the new one, scaled and moved; null adds nothing.
            assertEquals(listOf("bar", "sel"), results.map { it.id })
            // The rect [0, 0, 10, 20] halves to 5 by 10 and moves by (5, 7) to (5, 7, 10, 17); the
            // null pass keeps the first pass's list, so the same checks hold.
            assertEquals(Bounds(5f, 7f, 10f, 17f), results[1].bounds)
        }
    }

    @Test
    fun compose() {
        val host = ComposeMarker(ctx).apply { addView(TextView(ctx)) }
        assertTrue(FlaggedStringsParcel.handlerFor(host) is ComposeViewHandler)
        // Where the marker class can't be loaded, the handler is still made, with no view class.
        val name = ComposeViewHandler::class.java.name
        // Loads a second copy of ComposeViewHandler from its class bytes through a loader that
        // refuses ComposeMarker and delegates every other class, so the handler's constructor runs
        // without the marker.
        val bytes = javaClass.classLoader!!.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes()
        val noCompose = object : ClassLoader(javaClass.classLoader) {
            override fun loadClass(n: String, resolve: Boolean): Class<*> = when (n) {
                ComposeMarker::class.java.name -> throw ClassNotFoundException(n)
                // findLoadedClass returns the copy once it exists, because defineClass throws
                // LinkageError for a name already defined.
                name -> findLoadedClass(n) ?: defineClass(n, bytes, 0, bytes.size)
                else -> super.loadClass(n, resolve)
            }
        }.loadClass(name).getConstructor().newInstance() as handlers.ViewHandler
        assertNull(noCompose.getViewClass())
        val node = FlaggedStringsParcel().createNode(host, Rect(), Rect(), 1f, 1f)
        // createNode still descends into the host and records its one TextView.
        assertEquals(1, node.children!!.size)
        val helper = ModifierOverscrollHelper()
        val effect = Any()
        val elements = listOf(OverscrollModifierElement(effect), OverscrollModifierElement(null), object : Modifier.Element {})
        // The applier returns true for every element, and only an OverscrollModifierElement's
        // non-null effect is collected.
        assertTrue(elements.all(ModifierOverscrollApplier(helper, ctx)))
        assertEquals(listOf(effect), helper.effects)
    }
}
