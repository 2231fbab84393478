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
     * Throws ClassCastException if the receiver is not a FlaggedStringsParcel or if arg0 to arg2
     * are null or of the wrong type. A null scale throws at the !! checks.
     */
    override fun buildNodeFromArgs(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Float?, arg4: Float?): PointerPayload {
        return (receiver as FlaggedStringsParcel).createNode(
                arg0 as View,
                arg1 as Rect,
                arg2 as Rect,
                arg3!!,
                arg4!!,
        )
    }
}
