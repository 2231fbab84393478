package model

import android.graphics.Rect

/** A node of a captured view tree. */
data class ViewNode(
    val id: String,
    val name: String,
    val rect: Rect,
    val type: String,
    val opacity: Float,
    val isSensitive: Boolean,
    val skeletons: List<SkeletonNode>?,
    val children: List<ViewNode>?,
)
