/*
 * Gathers the overscroll effects found on a Compose host. applyEffect appends each effect in call
 * order.
 */
package app.capture

import android.content.Context

/** Collects the overscroll effects found on a Compose host's modifiers. */
class ModifierOverscrollHelper {
    val effects = ArrayList<Any>()

    companion object {
        @JvmStatic
        fun applyEffect(host: ModifierOverscrollHelper, context: Context, effect: Any) {
            host.effects.add(effect)
        }
    }
}
