/*
 * A single-method event handler, usable as a lambda.
 */
package subscriptions

import events.Event

/** Handles events. */
fun interface Subscriber {
    fun onEvent(event: Event)
}
