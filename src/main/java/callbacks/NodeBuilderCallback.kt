package callbacks

import model.PointerPayload

/** Builds the node of a child view: (view, clipRect, parentClipRect, scaleX, scaleY). */
interface NodeBuilderCallback {
    fun buildNodeFromArgs(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Float?, arg4: Float?): PointerPayload
}
