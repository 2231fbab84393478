/*
 * Creating an instance forces the overscroll element class to be looked up once.
 */
package app.capture

import compose.OverscrollLookup

/** Resolves the Compose classes once, before a handler needs them. */
class ComposeHelper {
    init {
        OverscrollLookup.elementClass()
    }
}
