/*
 * Drives HttpClient and MultipartRequestTask against a loopback HttpServer on a free port. The
 * server stores each exchange with its request body in seen. The callback puts every response or
 * exception into results, so tests assert by draining the two queues. stop shuts both down after
 * each test.
 */
package app.http

import app.message.*
import app.multipart.*
import com.sun.net.httpserver.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import java.io.*
import java.net.*
import java.util.concurrent.*

class HttpClientTest {
    private val results = LinkedBlockingQueue<Any>()
    private val callback = object : ExtendedRecordParcel {
        override fun onSuccess(response: HttpResponse) { results.add(response) }
        override fun onFailed(error: Exception) { results.add(error) }
    }
    private val seen = LinkedBlockingQueue<Pair<HttpExchange, ByteArray>>()

    /** Answers /s/<code> with that code and body "r<code>". */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            seen.add(ex to ex.requestBody.readBytes())
            // The status comes from the last path segment, so /s/404 answers 404 with the
            // four-byte body "r404".
            val code = ex.requestURI.path.substringAfterLast('/').toInt()
            // A length of -1 tells HttpServer there is no body, as 204 requires.
            ex.sendResponseHeaders(code, if (code == 204) -1 else 4)
            if (code != 204) ex.responseBody.write("r$code".toByteArray())
            ex.close()
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/s/"
    private val client = HttpClient()

    @After
    fun stop() {
        client.executor.shutdown()
        server.stop(0)
    }

    private fun send(to: String, params: List<QueryParam> = emptyList(), headers: List<Header> = emptyList()): Any {
        client.sendRequest(to, params, headers, callback) { it.write("hi".toByteArray()) }
        // poll without a timeout assumes sendRequest has called back before it returns.
        return results.poll()
    }

    @Test
    fun postSendsBodyAndReturnsResponse() {
        client.post(url + "200", emptyList(), "h\u00e9llo", callback)
        val response = results.poll(20, TimeUnit.SECONDS) as HttpResponse
        assertEquals("200 r200", "${response.code} ${String(response.body)}")
        val (ex, body) = seen.poll()
        // Content-Length is 6 because é takes two bytes in UTF-8.
        assertEquals("POST 6 h\u00e9llo", "${ex.requestMethod} ${ex.requestHeaders.getFirst("Content-Length")} ${String(body, Charsets.UTF_8)}")
    }

    @Test
    fun sendRequestBranches() {
        send(url + "200", listOf(QueryParam("a b", "1&2"), QueryParam("c", "x/y")), listOf(Header("X-T", "1"), Header("X-T", "2")))
        val (ex, body) = seen.poll()
        // Query values are form-encoded, and a repeated header keeps only its last value.
        assertEquals("a+b=1%262&c=x%2Fy [2] hi", "${ex.requestURI.rawQuery} ${ex.requestHeaders["X-T"]} ${String(body)}")
        assertEquals(0, (send(url + "204") as HttpResponse).body.size)
        // Error statuses still arrive as responses carrying their body, not as failures.
        for (code in listOf(400, 404, 500)) assertEquals("r$code", String((send(url + code) as HttpResponse).body))
        // Binding and closing a socket leaves a port with no listener, so the connection is
        // refused.
        val closed = ServerSocket(0).use { it.localPort }
        assertTrue(send("http://127.0.0.1:$closed/") is ConnectException)
    }

    @Test
    fun multipartUploadsFieldsAndFiles() {
        val file = File.createTempFile("part", ".txt").apply { writeText("file body"); deleteOnExit() }
        MultipartRequestTask(listOf(FormField("note", "hi"), FilePart("doc", file, "text/plain")), callback,
            arrayListOf(Header("Content-Type", "text/plain")), client, url + "200", emptyList()).invoke()
        val (ex, body) = seen.poll()
        val b = ex.requestHeaders.getFirst("Content-Type").removePrefix("multipart/form-data; boundary=")
        assertEquals("--$b\r\nContent-Disposition: form-data; name=\"note\"\r\n\r\nhi\r\n--$b\r\nContent-Disposition: form-data; " +
            "name=\"doc\"; filename=\"${file.name}\"\r\nContent-Type: text/plain\r\n\r\nfile body\r\n--$b--\r\n", String(body))
        // The boundary is 36 characters, and Content-Length matches the bytes actually sent.
        assertEquals(listOf(36, body.size), listOf(b.length, ex.requestHeaders.getFirst("Content-Length").toInt()))
        assertTrue(results.poll() is HttpResponse)
    }

    @Test
    fun multipartWriterFailures() {
        fun task(part: FilePart) = MultipartRequestTask(listOf(part), callback, arrayListOf(), client, url + "200", emptyList())
        task(FilePart("doc", File("/nonexistent/part.bin"))).invoke()
        // A missing file fails with FileNotFoundException, and no request reaches the server.
        assertTrue(results.poll() is FileNotFoundException)
        assertTrue(seen.isEmpty())
    }
}
