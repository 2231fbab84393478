package request

/** An error code and an optional tag. */
class RequestContext(val code: Int, val tag: String?)
