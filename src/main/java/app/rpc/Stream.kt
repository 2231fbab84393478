/*
 * Base for typed streams that forwards each response to one optional listener, flagging whether it
 * came through onFirstResponse. With no listener, responses are dropped.
 */
package app.rpc

/** A stream sending [Req] and receiving [Resp]; each response goes to [responseListener], the first told apart from later ones. */
abstract class Stream<Req, Resp, Cb> : remote.Stream() {
    /** Receives each response, with true for the stream's first. */
    @JvmField var responseListener: ((Resp, Boolean) -> Unit)? = null

    open fun onFirstResponse(response: Resp) {
        responseListener?.invoke(response, true)
    }

    open fun onNextResponse(response: Resp) {
        responseListener?.invoke(response, false)
    }
}
