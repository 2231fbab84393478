/*
 * Holds one nullable Activity reference that callers set and clear.
 */
package holder

import android.app.Activity

/** The current foreground activity, or null. */
class ActivityHolder {
    var activity: Activity? = null
}
