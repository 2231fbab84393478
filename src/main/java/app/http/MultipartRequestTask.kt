/*
 * Holds two task types that each prepare one POST and hand it to HttpClient.sendRequest when
 * invoked. BodyRequestTask is the one HttpClient.post submits. Both add a Content-Length header
 * computed from the exact bytes to be sent. They pass a StreamWriter built over those bytes as the
 * function that writes the body.
 */
package app.http

import app.io.StreamWriter
import app.message.Header
import app.message.QueryParam
import app.multipart.MultipartWriter

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.util.UUID

class MultipartRequestTask(
    val parts: List<*>,
    val callback: ExtendedRecordParcel,
    val headers: java.util.ArrayList<Header>,
    val httpClient: HttpClient,
    val url: String,
    val queryParams: List<QueryParam>
) : () -> Unit {
    /**
     * Every part is written into memory first, so Content-Length is known before the connection
     * opens.
     */
    override fun invoke() {
        val requestHeaders = arrayOfNulls<Header>(2)
        // A new random boundary per request. The same string goes to writeParts and to the
        // Content-Type header, and the two must match.
        val boundary = UUID.randomUUID().toString()
        val buffer = ByteArrayOutputStream()
        try {
            MultipartWriter.writeParts(buffer, parts, boundary)
        } catch (e: FileNotFoundException) {
            this@MultipartRequestTask.callback.onFailed(e)
            return
        }
        requestHeaders[0] = Header("Content-Type", "multipart/form-data; boundary=$boundary")
        requestHeaders[1] = Header("Content-Length", buffer.size().toString())
        // Caller headers come first, followed by Content-Type and then Content-Length.
        httpClient.sendRequest(
            url, queryParams, headers + requestHeaders.requireNoNulls().toList(), callback,
            output = StreamWriter(buffer, 2)
        )
    }
}

class BodyRequestTask(
    val headers: List<Header>,
    val body: ByteArray,
    val httpClient: HttpClient,
    val url: String,
    val callback: ExtendedRecordParcel
) : () -> Unit {
    /**
     * Always empty, so sendRequest appends no query string.
     */
    val queryParams: List<QueryParam> = emptyList()

    override fun invoke() {
        val contentLength = Header("Content-Length", body.size.toString())
        httpClient.sendRequest(
            url, queryParams, headers + contentLength, callback,
            output = StreamWriter(body, 1)
        )
    }
}
