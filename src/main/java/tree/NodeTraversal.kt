/*
 * A pre-order, depth-first walk over a payload tree.
 */
package tree

import callback.NodeCallback
import model.PointerPayload

object NodeTraversal {
    /** Visits [root] and then every descendant, depth first; the visitor may change child lists. */
    @JvmStatic
    fun visit(root: PointerPayload, visitor: NodeCallback) {
        visitor.visit(root)
        // toList copies the children first, so changes the visitor makes below do not alter which
        // children are visited; a null list ends that branch, and each tree level adds one level
        // of recursion.
        root.children?.toList()?.forEach { visit(it, visitor) }
    }
}
