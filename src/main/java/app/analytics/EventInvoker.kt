/*
 * Maps an event kind number to the matching AnalyticsListener callback.
 */
package app.analytics

import app.sound.AudioTrackConfig

/** Delivers one analytics event to a listener; [kind] picks the event. */
class EventInvoker(val eventTime: EventTime, val detail: Any?, val kind: Int) {
    fun invoke(listener: AnalyticsListener) {
        when (kind) {
            // Only kinds 18 and 19 are handled. The detail is cast to that callback's argument
            // type, and any other kind throws.
            18 -> listener.onAudioDecoderReleased(eventTime, detail as String)
            19 -> listener.onAudioTrackInitialized(eventTime, detail as AudioTrackConfig)
            else -> throw IllegalArgumentException("Unknown event kind $kind")
        }
    }
}
