/*
 * Activatable is a fun interface, so a lambda can serve as a node's target.
 */
package nodes

/** A tree node; [target] is what activating the node acts on. */
class Node(val enabled: Boolean, val target: Activatable?)

/** Something a node can activate (focus, show, click). */
fun interface Activatable {
    fun activate()
}
