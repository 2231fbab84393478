/*
 * Declares a single callback that receives each analytics event as a nullable Bundle.
 */
package analytics

import android.os.Bundle

/** Receives analytics events. */
interface EventListener {
    fun onEvent(bundle: Bundle?)
}
