/*
 * A Runnable that carries one audio event to the dispatcher's listener, dispatched by kind. An
 * unknown kind throws when the runnable runs, not when it is built.
 */
package app.sound

/** Delivers one audio event to the dispatcher's listener; [kind] 1 is "audio track initialized". */
class EventPoster(val dispatcher: EventDispatcher, val config: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> dispatcher.listener.onAudioTrackInitialized(config as AudioTrackConfig)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
