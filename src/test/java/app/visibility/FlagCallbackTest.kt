/*
 * Runs FlagCallback on Nodes through run, which starts a boolean ref at a given value, invokes the
 * callback and returns the ref. Mode 0 clears it when the node's flag is false, mode 1 activates
 * the target once and sets it, and mode 2 with no target leaves it false.
 */
package app.visibility

import nodes.Node
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.jvm.internal.Ref

class FlagCallbackTest {
    @Test
    fun modesClearOrActivateAndSet() {
        var activations = 0
        val target = nodes.Activatable { activations++ }
        fun run(mode: Int, node: Node, start: Boolean) = Ref.BooleanRef().apply { element = start }.also { FlagCallback(it, mode)(node) }.element
        assertEquals(listOf(false, true, false), listOf(run(0, Node(false, target), true), run(0, Node(true, target), true), run(2, Node(true, null), false)))
        assertEquals(listOf(true, 1), listOf(run(1, Node(true, target), false), activations))
    }
}
