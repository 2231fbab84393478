/*
 * Stamps player events with elapsed real time and fans each one out to registered listeners. An
 * EventInvoker chooses which listener callback runs.
 */
package app.analytics

import android.os.SystemClock
import app.sound.AudioTrackConfig
import java.util.concurrent.CopyOnWriteArrayList

/** When an event happened, in elapsed real time. */
class EventTime(val realtimeMs: Long)

/** Receives player analytics events. */
interface AnalyticsListener {
    fun onAudioDecoderReleased(eventTime: EventTime, decoderName: String) {}
    fun onAudioTrackInitialized(eventTime: EventTime, config: AudioTrackConfig) {}
}

/** Stamps player events and forwards each to its listeners. */
class AnalyticsCollector {
    /**
     * A copy-on-write list, so listeners can be added or removed while an event is being
     * delivered.
     */
    val listeners = CopyOnWriteArrayList<AnalyticsListener>()

    fun currentEventTime() = EventTime(SystemClock.elapsedRealtime())

    /** Sends event [eventId] to every listener through [invoker]. */
    fun sendEvent(eventTime: EventTime, eventId: Int, invoker: EventInvoker) {
        // The invoker alone decides which callback each listener gets.
        for (listener in listeners) invoker.invoke(listener)
    }
}
