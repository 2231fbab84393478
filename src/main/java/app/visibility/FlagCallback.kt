/*
 * Per-node callback that updates a shared boolean: mode 0 clears it when a node is disabled, and
 * any other mode activates a present target and sets it.
 */
package app.visibility

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import nodes.Node

class FlagCallback(
    @JvmField val state: Ref.BooleanRef,
    @JvmField val mode: Int,
) : Lambda<Unit>(1), Function1<Node, Unit> {
    override fun invoke(node: Node) {
        when (mode) {
            // This branch never sets true, so a flag that starts true stays true only if every
            // visited node is enabled.
            0 -> if (!node.enabled) state.element = false
            else -> {
                val target = node.target
                if (target != null) {
                    target.activate()
                    this.state.element = true
                }
            }
        }
    }
}
