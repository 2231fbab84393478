/*
 * Pairs an optional Handler with an AudioListener. The listener turns a track-initialized event
 * into an analytics event stamped with the collector's current event time.
 */
package app.sound

import android.os.Handler
import app.analytics.EventInvoker
import app.player.PlayerCore

/** Posts audio events to [listener] on [handler]; with no handler events are dropped. */
class EventDispatcher(val handler: Handler?, val listener: AudioListener)

/** The player's listener for audio renderer events; forwards them to its analytics. */
class AudioListener(val player: PlayerCore) {
    fun onAudioTrackInitialized(config: AudioTrackConfig) {
        val analytics = player.analytics
        val time = analytics.currentEventTime()
        analytics.sendEvent(time, 1031, EventInvoker(time, config, 19))
    }
}
