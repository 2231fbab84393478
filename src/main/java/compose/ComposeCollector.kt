/*
 * A mutable holder: entries starts empty and hasComposeEntry starts false.
 */
package compose

/** Collects the Compose entries of a screen; [hasComposeEntry] says the last one is still open. */
class ComposeCollector {
    val entries: MutableList<ComposeEntry> = ArrayList()
    var hasComposeEntry = false
}
