package app.capture

import android.graphics.Rect
import android.view.View
import callbacks.NodeBuilderCallback
import kotlin.jvm.internal.FunctionReferenceImpl
import model.PointerPayload

class ViewRectFunction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), NodeBuilderCallback {

    /**
     * Throws ClassCastException if the receiver is not a FlaggedStringsParcel or if view, clipRect or
     * parentClipRect is null or of the wrong type. A null scale throws at the !! checks.
     */
    override fun buildNodeFromArgs(view: Any?, clipRect: Any?, parentClipRect: Any?, scaleX: Float?, scaleY: Float?): PointerPayload {
        return (receiver as FlaggedStringsParcel).createNode(
                view as View,
                clipRect as Rect,
                parentClipRect as Rect,
                scaleX!!,
                scaleY!!,
        )
    }
}
