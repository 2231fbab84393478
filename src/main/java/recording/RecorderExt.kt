package recording

import events.PointerEvent

/** Adds events to a recording. */
object RecorderExt {
    /** Adds [event] to [recorder] if it is recording. */
    @JvmStatic
    fun record(recorder: Recorder, event: PointerEvent) {
        if (recorder.isRecording) recorder.events.add(event)
    }
}
