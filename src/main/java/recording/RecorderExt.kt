/*
 * A static entry point that appends a pointer event to a recorder's synchronized event list.
 */
package recording

import events.PointerEvent

/** Adds events to a recording. */
object RecorderExt {
    @JvmStatic
    fun record(recorder: Recorder, event: PointerEvent) {
        recorder.events.add(event)
    }
}
