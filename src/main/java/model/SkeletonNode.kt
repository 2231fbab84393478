package model

import android.graphics.Rect
import ui.ColorValue

/** A placeholder block drawn for a node's content; [isText] is 1 for text. */
data class SkeletonNode(val isText: Int, val color: ColorValue, val rect: Rect, val isOpaque: Boolean)
