package app.message

/** A response's status code, headers and body. */
class HttpResponse(val code: Int, val headers: List<Header>, val body: ByteArray)
