/*
 * Builds the base node for a WebView. When that node is not complete and JavaScript is enabled, it
 * swaps in an empty child list and a completion flag, then runs a script in the page. The script
 * gathers the bounding rectangles of non-button input fields and of elements with a hide class,
 * leaving out those inside a show class. HiddenRectCollector receives the script's result together
 * with the shared payload slot, the list and the flag. The node is returned before the script
 * answers.
 */
package app.capture

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import flags.ViewFlag
import nodes.NodeContext
import handlers.BaseHandler
import model.PointerPayload
import model.ViewKind
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class WebViewHandler : BaseHandler() {

    /**
     * This is the system display density, read once per handler, and it describes the whole device
     * rather than the view's own window.
     */
    val density = Resources.getSystem().displayMetrics.density

    val webViewClass: Class<*> = WebView::class.java

    override fun getViewClass(): Class<*> {
        return webViewClass
    }

    override fun getViewType(view: View): ViewKind {
        return ViewKind.WEB_VIEW
    }

    override fun getPriority(view: View): Int {
        return 1
    }

    override fun createNode(
            view: View,
            clipRect: Rect?,
            parentClipRect: Rect?,
            scaleX: Float,
            scaleY: Float,
            buildNode: ViewRectFunction?,
            context: NodeContext?
    ): PointerPayload {
        // The Ref lets HiddenRectCollector see the copied payload that is built below.
        val payload = Ref.ObjectRef<PointerPayload>()
        payload.element = super.createNode(view, clipRect, parentClipRect, scaleX, scaleY, buildNode, context)
        // Nodes that the base already marks complete, and views that are not WebViews, skip the
        // script.
        if (!payload.element!!.isComplete && view is WebView) {
            val settings = view.settings
            if (settings.javaScriptEnabled) {
                val segments = ArrayList<PointerPayload>()
                val isComplete = ViewFlag(true)
                payload.element = payload.element!!.copy(children = segments, completionFlag = isComplete)
                // uniqueId keeps an element's existing id or sets the first free prefix plus
                // counter; for example, if prefix0 is taken, prefix1 is tried. Each result entry
                // pairs that id with left, top, width and height in CSS pixels.
                val js = "var uniqueId = function (elem, prefix = '__smartlook_') {\n" +
                        "  var id = elem.getAttribute('id');\n" +
                        "  if (id) return id;\n" +
                        "  var c = 0;\n" +
                        "  do {\n" +
                        "    id = prefix + c++;\n" +
                        "  } while (document.getElementById(id) !== null);\n" +
                        "  elem.setAttribute('id', id);\n" +
                        "  return id;\n" +
                        "};\n" +
                        "\n" +
                        "var getHiddenRects = function () {\n" +
                        "  var rectanglesToOverlay = [];\n" +
                        "  var elementsToHide = Array.apply(null, document.querySelectorAll('input:not([type=\\\"button\\\"]):not([type=\\\"submit\\\"]):not(.smartlook-show)'));\n" +
                        "  elementsToHide = elementsToHide.filter(function (elem) {return elem.closest('.smartlook-show') == null});\n" +
                        "  elementsToHide = elementsToHide.concat(Array.apply(null,document.querySelectorAll('.smartlook-hide')));\n" +
                        "  try {\n" +
                        "    [].forEach.call(elementsToHide, function (elem, index) {\n" +
                        "      var rect = elem.getBoundingClientRect();\n" +
                        "      var id = uniqueId(elem);\n" +
                        "      rectanglesToOverlay.push({\n" +
                        "        id: id,\n" +
                        "        rect: [rect.left, rect.top, rect.width, rect.height],\n" +
                        "      });\n" +
                        "    });\n" +
                        "  } catch (e) {\n" +
                        "    console.log(e);\n" +
                        "  }\n" +
                        "  return rectanglesToOverlay;\n" +
                        "};\n" +
                        "\n" +
                        "var rectanglesToOverlay = getHiddenRects();\n" +
                        "rectanglesToOverlay;"
                // evaluateJavascript runs asynchronously and passes the script's last expression,
                // the rectangle array, to the callback as a JSON string.
                view.evaluateJavascript(js, HiddenRectCollector(segments, this, payload, isComplete))
            }
        }
        return payload.element!!
    }
}
