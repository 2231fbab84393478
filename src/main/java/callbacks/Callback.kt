/*
 * A single-method interface, so a lambda can receive each transition phase.
 */
package callbacks

import androidx.fragment.app.Fragment
import transitions.TransitionPhase

/** Told of a fragment transition's phase. */
fun interface Callback {
    fun invoke(phase: TransitionPhase, fragment: Fragment)
}
