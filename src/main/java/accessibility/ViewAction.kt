/*
 * Declares a single action that a caller runs on a view, reporting a Boolean outcome.
 */
package accessibility

import android.view.View

/** An accessibility action performed on a view. */
interface ViewAction {
    fun perform(view: View): Boolean
}
