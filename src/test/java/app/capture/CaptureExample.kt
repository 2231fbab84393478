/*
 * Builds a vertical column holding a text view, a button and a check box, each 300 by 80 px,
 * inside a frame layout. It captures that tree with FlaggedStringsParcel.createNode and prints one
 * line per node, indenting two spaces per level.
 */
package app.capture

import android.graphics.Rect
import android.widget.*
import model.PointerPayload
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The README's example: captures a small view tree and prints its nodes. */
@RunWith(RobolectricTestRunner::class)
class CaptureExample {
    @Test
    fun printTree() {
        val ctx = RuntimeEnvironment.getApplication()
        val column = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        listOf(TextView(ctx).apply { text = "Hello" }, Button(ctx), CheckBox(ctx)).forEach { column.addView(it, 300, 80) }
        val root = FrameLayout(ctx).apply { addView(column) }
        val (x, y) = attach(root, 400, 400)
        // The clip is the 400 by 400 area at the root's screen position, the second rect is empty
        // and both scales are 1, so the printed bounds are unscaled.
        print(FlaggedStringsParcel().createNode(root, Rect(x, y, x + 400, y + 400), Rect(), 1f, 1f), "")
    }

    private fun print(node: PointerPayload, indent: String) {
        println("$indent${node.viewClass.substringAfterLast('.')} ${node.kind} ${node.bounds}")
        node.children?.forEach { print(it, "$indent  ") }
    }
}
