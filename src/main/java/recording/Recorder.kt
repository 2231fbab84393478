/*
 * Events go into a synchronized list; iterating over it still needs the list's own lock.
 */
package recording

/** A session recording: the events it took. */
class Recorder {
    val events: MutableList<Any> = java.util.Collections.synchronizedList(ArrayList())
}
