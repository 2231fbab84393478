/*
 * Sends HTTP POST requests and reports each outcome to an ExtendedRecordParcel callback. post
 * encodes the body as UTF-8 and submits a BodyRequestTask to this client's single-thread executor.
 * That task later calls sendRequest, which builds the URL, writes the body through the supplied
 * output function and reads the response. It then calls onSuccess or onFailed.
 */
package app.http

import app.headers.toHeaderList
import app.message.Header
import app.message.HttpResponse
import app.message.QueryParam
import app.support.submitTask
import app.thread.NamedThreadFactory

import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class HttpClient {
    /**
     * A single worker thread, so tasks given to it run one after another in submission order and
     * never overlap.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("HttpClient", 2))

    /**
     * Blocks the calling thread until done. Exceptions while writing the body or reading the
     * response go to onFailed and end the call. Otherwise onSuccess receives the response after
     * the connection has been disconnected.
     */
    fun sendRequest(
        url: String,
        queryParams: List<QueryParam>,
        headers: List<Header>,
        callback: ExtendedRecordParcel,
        output: (OutputStream) -> Unit
    ) {
        val urlBuilder = StringBuilder(url)
        // Example: params a=1 and b="x y" give url?a=1&b=x+y. With no params nothing is appended,
        // not even the '?'.
        if (queryParams.isNotEmpty())
            urlBuilder.append('?')
        for (i in queryParams.indices) {
            urlBuilder.run {
                append(URLEncoder.encode(queryParams[i].name))
                append('=')
                append(URLEncoder.encode(queryParams[i].value))
                if (i != queryParams.lastIndex)
                    append('&')
            }
        }
        val connection = URL(urlBuilder.toString()).openConnection() as HttpURLConnection
        for (header in headers)
            // Caller headers are applied before the fixed settings below. A name given twice keeps
            // its last value, because setRequestProperty replaces an existing one.
            connection.setRequestProperty(header.name, header.value)
        connection.run {
            // Both timeouts are in milliseconds, so 15 seconds each.
            connectTimeout = 15000
            readTimeout = 15000
            requestMethod = "POST"
            doOutput = true
            doInput = true
        }
        val response = try {
            // use closes the buffered stream and with it the connection's output stream, finishing
            // the body before responseCode is read.
            connection.outputStream.buffered().use { requestStream ->
                output(requestStream)
                requestStream.flush()
            }
            connection.run {
                val code = responseCode
                // A 204 response has no body, so no response stream is opened.
                val body = if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                    byteArrayOf()
                } else {
                    // Codes 0..399 read inputStream and higher codes read errorStream; for
                    // example, a 404 body comes from errorStream.
                    val responseStream = if (code in 0..399) {
                        inputStream
                    } else {
                        errorStream
                    }.buffered()
                    responseStream.use { it.readBytes() }
                }
                HttpResponse(
                    code = connection.responseCode,
                    headers = headerFields.toHeaderList(),
                    body = body
                )
            }
        } catch (e: Exception) {
            callback.onFailed(e)
            return
        } finally {
            // Runs on both paths, so the connection is already disconnected when either callback
            // fires.
            connection.disconnect()
        }
        callback.onSuccess(response)
    }

    fun post(
        url: String,
        headers: List<Header>,
        body: String,
        callback: ExtendedRecordParcel
    ) {
        // Encoding happens on the caller's thread; the network work runs later on executor.
        val bytes = body.toByteArray(Charsets.UTF_8)
        executor.submitTask(BodyRequestTask(headers, bytes, this, url, callback))
    }
}
