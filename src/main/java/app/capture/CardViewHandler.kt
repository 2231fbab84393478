/*
 * Draws a CardView's background into a reused recording canvas and appends the recorded draw
 * commands to the caller's list. When the card's elevation reaches a density-scaled threshold, the
 * commands are first copied with a new z index. Views that are not CardViews add nothing.
 */
package app.capture

import android.view.View
import androidx.cardview.widget.CardView
import app.ui.graphics.Dimensions
import lookup.ClassLookup
import model.DrawCommand
import model.ZIndex
import java.util.ArrayList

open class CardViewHandler : FrameLayoutType() {
    private val recordingCanvas = RecordingCanvas()

    private val cardViewClass: Class<*>? =
        ClassLookup.findClass("androidx.cardview.widget.CardView")

    override fun getViewClass(): Class<*>? = cardViewClass

    final override fun collectDrawCommands(
        view: View,
        list: ArrayList<DrawCommand>,
    ) {
        if (view !is CardView) return

        val recording = recordingCanvas

        // カードの背景を記録用キャンバスに描画
        view.background.draw(recording)

        // elevation が取得できない場合は 0 とみなす
        val elevationValue: Float =
            runCatching { view.cardElevation }.getOrElse { 0F }

        // With density 2.0 the threshold is 10. A card elevated 12 gets every command copied with
        // ZIndex(0x2), while an elevation of 4 passes the commands through unchanged.
        val commands =
            if (elevationValue >= ELEVATION_THRESHOLD) {
                recording.commands.map { command ->
                    when (command) {
                        else -> command.copy(z_index = ZIndex(0x2))
                    }
                }
            } else {
                recording.commands
            }
        list.addAll(commands)

        // The canvas is shared across calls, so clearing it keeps one card's commands out of the
        // next. The clear must come after addAll, because the low-elevation branch hands over this
        // same list.
        recording.commands.clear()
    }

    companion object {
        // 記録した描画コマンドの z_index を変更する elevation のしきい値
        private val ELEVATION_THRESHOLD = 5f * Dimensions.density
    }
}
