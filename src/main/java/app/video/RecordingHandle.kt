package app.video

import java.util.function.Consumer

/** An active recording and the listener of its events. */
class RecordingHandle(val eventListener: Consumer<RecordEvent>)
