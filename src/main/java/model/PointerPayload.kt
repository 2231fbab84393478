/*
 * Defines the data classes and enums of a captured wireframe. A node holds Bounds, optional
 * PointerSegments, DrawCommands with an optional ZIndex, and child nodes. Its children list is
 * mutable, so children can be added after the node is built, and ContentNode is only another name
 * for the same class.
 */
package model

import android.graphics.Point
import flags.ViewFlag

/**
 * A wireframe node: one view with its on-screen bounds (times the scale), its drawable parts and
 * child nodes. [isComplete] is true when nothing of it shows on screen; [completionFlag] is set
 * while content is still arriving.
 */
data class PointerPayload(
    val id: String?,
    val viewClass: String,
    val kind: ViewKind,
    val renderType: RenderType,
    val bounds: Bounds,
    val segments: List<PointerSegment>? = null,
    val drawCommands: List<DrawCommand> = emptyList(),
    val scrollOffset: Point? = null,
    val children: MutableList<PointerPayload>? = null,
    val isComplete: Boolean = true,
    val completionFlag: ViewFlag? = null,
)

/** A drawable part of a node (background, foreground, switch track …). */
data class PointerSegment(val bounds: Bounds, val color: Int?)

/** One recorded draw call, in the view's own coordinates. */
data class DrawCommand(val op: String, val bounds: android.graphics.RectF, val color: Int, val z_index: ZIndex? = null)

/** Stacking layer of a draw command; 2 is raised. */
data class ZIndex(val value: Int)

/**
 * The ordinals follow declaration order, so inserting a constant shifts the ordinal of every later
 * one.
 */
enum class ViewKind { VIEW, TEXT, BUTTON, IMAGE, HIDDEN, TIME_PICKER, WEB_VIEW }

/**
 * renderType has no default, so every node must be given one of these two values.
 */
enum class RenderType { VIEW, SURFACE }

/** The node type of chart and bridge replies. */
typealias ContentNode = PointerPayload
