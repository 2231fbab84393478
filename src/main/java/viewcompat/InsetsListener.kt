/*
 * Gets a view and its insets, both nullable, and returns the insets to use, also nullable.
 */
package viewcompat

import android.view.View

/** Told when window insets are applied to a view. */
interface InsetsListener {
    fun onApplyInsets(view: View?, insets: InsetsState?): InsetsState?
}
