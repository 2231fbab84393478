package wireframe

import android.graphics.Rect

/** A view of a wireframe frame. */
class WireframeView(
    val id: String,
    val name: String,
    val rect: Rect,
    val type: Any?,
    val typename: String,
    val hasFocus: Boolean,
    val offset: Any?,
    val alpha: Float,
    val skeletons: MutableList<Skeleton>,
    val foreground: Any?,
    val subviews: MutableList<WireframeView>,
    val identity: String,
    val isOpaque: Boolean,
    val isSensitive: Boolean,
    val extra: Any?,
)
