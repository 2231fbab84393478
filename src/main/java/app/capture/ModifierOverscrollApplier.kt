/*
 * Acts as a predicate over Modifier elements. An element triggers applyEffect only if its class
 * equals the one OverscrollLookup reports and its overscrollEffect field reads non-null. Every
 * element, matched or not, gets true.
 */
package app.capture

import android.content.Context
import androidx.compose.ui.Modifier
import compose.OverscrollLookup
import reflection.FieldReader

/**
 * Modifier 要素が overscroll の要素であれば、その overscrollEffect を取り出して適用するコールバック。
 */
class ModifierOverscrollApplier(
    private val host: ModifierOverscrollHelper,
    private val context: Context,
) : (Modifier.Element) -> Boolean {
    override fun invoke(element: Modifier.Element): Boolean {
        val elementClass = element.javaClass
        if (elementClass == OverscrollLookup.elementClass()) {
            val effect = FieldReader.read(element, "overscrollEffect")
            if (effect != null) {
                ModifierOverscrollHelper.applyEffect(host, context, effect)
            }
        }
        return true
    }
}
