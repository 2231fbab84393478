package app.rpc

/** A stream sending [Req] and receiving [Resp]; the first response is told apart from later ones. */
abstract class Stream<Req, Resp, Cb> : remote.Stream() {
    abstract fun onFirstResponse(response: Resp)

    abstract fun onNextResponse(response: Resp)
}
