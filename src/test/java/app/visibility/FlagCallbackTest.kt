package app.visibility

import nodes.Node
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.jvm.internal.Ref

class FlagCallbackTest {
    private var activations = 0
    private val target = nodes.Activatable { activations++ }

    /** Runs a callback of [mode] on [node] with the flag starting at [start]; returns the flag. */
    private fun run(mode: Int, node: Node, start: Boolean) =
        Ref.BooleanRef().apply { element = start }.also { FlagCallback(it, mode)(node) }.element

    @Test
    fun activatesTargetAndSetsFlag() {
        assertEquals(true, run(1, Node(true, target), false))
        assertEquals(1, activations)
    }

    @Test
    fun modeBranches() {
        assertEquals(listOf(false, true, false), listOf(run(0, Node(false, target), true),
            run(0, Node(true, target), true), run(2, Node(true, null), false)))
        assertEquals(0, activations)
    }
}
