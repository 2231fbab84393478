/*
 * by lazy looks the class up by name once, on the first call, even with concurrent callers; later
 * calls reuse the cached result, null included.
 */
package compose

import lookup.ClassLookup

object OverscrollLookup {
    private val element: Class<*>? by lazy { ClassLookup.findClass("androidx.compose.foundation.OverscrollModifierElement") }

    /** The Compose overscroll modifier element class; null without Compose foundation. */
    @JvmStatic
    fun elementClass(): Class<*>? = element
}
