package recording

/** A session recording; takes events only while [isRecording]. */
class Recorder {
    @Volatile
    var isRecording = true
    val events: MutableList<Any> = java.util.Collections.synchronizedList(ArrayList())
}
