/*
 * The kind is only checked on visit, so a kind other than 13 fails at the first visit, not at
 * construction.
 */
package callback

import model.PointerPayload

/** A node visitor chosen by kind; kind 13 drops older nodes with the id of [node] from each child list. */
class NodeCallback(private val node: PointerPayload, private val kind: Int) {
    fun visit(visited: PointerPayload) {
        when (kind) {
            // Removes nothing when node's id is null or the visited node has no child list; node
            // itself is kept, since the test is by identity.
            13 -> visited.children?.removeAll { it !== node && node.id != null && it.id == node.id }
            else -> throw IllegalStateException("Unknown kind: $kind")
        }
    }
}
