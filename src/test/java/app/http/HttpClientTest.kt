package app.http

import app.message.Header
import app.message.HttpResponse
import app.message.QueryParam
import app.multipart.FilePart
import app.multipart.FormField
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import java.io.File
import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class HttpClientTest {
    class Seen(val method: String, val query: String?, val headers: Headers, val body: ByteArray)

    /** Collects the outcome of one request. */
    class Result : ExtendedRecordParcel {
        private val done = CountDownLatch(1)
        var response: HttpResponse? = null
        var error: Exception? = null
        override fun onSuccess(response: HttpResponse) { this.response = response; done.countDown() }
        override fun onFailed(error: Exception) { this.error = error; done.countDown() }
        fun await() = apply { assertTrue(done.await(20, TimeUnit.SECONDS)) }
    }

    private val seen = LinkedBlockingQueue<Seen>()

    /** Answers /s/<code> with that code and body "r<code>", recording each request. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            seen.add(Seen(ex.requestMethod, ex.requestURI.rawQuery, ex.requestHeaders, ex.requestBody.readBytes()))
            val code = ex.requestURI.path.substringAfterLast('/').toInt()
            val body = "r$code".toByteArray()
            ex.sendResponseHeaders(code, if (code == 204) -1 else body.size.toLong())
            if (code != 204) ex.responseBody.write(body)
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

    @Test
    fun postSendsBodyAndReturnsResponse() {
        val response = Result().also { client.post(url + "200", listOf(Header("X-T", "1")), "h\u00e9llo", it) }.await().response!!
        assertEquals(listOf("200", "r200"), listOf(response.code.toString(), String(response.body)))
        assertTrue(response.headers.any { it.name.equals("Content-Length", true) && it.value == "4" })
        val s = seen.poll()!!
        assertEquals(listOf("POST", "6", "1", "h\u00e9llo"),
            listOf(s.method, s.headers.getFirst("Content-Length"), s.headers.getFirst("X-T"), String(s.body, Charsets.UTF_8)))
    }

    @Test
    fun sendRequestBranches() {
        fun send(to: String, params: List<QueryParam> = emptyList(), headers: List<Header> = emptyList()) =
            Result().also { client.sendRequest(to, params, headers, it) { out -> out.write("hi".toByteArray()) } }
        send(url + "200", listOf(QueryParam("a b", "1&2"), QueryParam("c", "x/y")), listOf(Header("X-T", "one"), Header("X-T", "two")))
        val s = seen.poll()!!
        assertEquals(listOf("a+b=1%262&c=x%2Fy", "[two]", "hi"), listOf(s.query, "${s.headers["X-T"]}", String(s.body)))
        send(url + "200")
        assertNull(seen.poll()!!.query)
        val empty = send(url + "204").response!!
        assertEquals(listOf(204, 0), listOf(empty.code, empty.body.size))
        for (code in listOf(400, 404, 500)) assertEquals("r$code", String(send(url + code).response!!.body))
        val closed = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        assertTrue(send("http://127.0.0.1:$closed/").error is ConnectException)
    }

    @Test
    fun multipartUploadsFieldsAndFiles() {
        val file = File.createTempFile("part", ".txt").apply { writeText("file body"); deleteOnExit() }
        val result = Result()
        MultipartRequestTask(listOf(FormField("note", "hi"), FilePart("doc", file, "text/plain")), result,
            arrayListOf(Header("Content-Type", "text/plain")), client, url + "200", listOf(QueryParam("k", "v"))).invoke()
        val s = seen.poll()!!
        val boundary = s.headers.getFirst("Content-Type").removePrefix("multipart/form-data; boundary=")
        assertEquals(36, boundary.length)
        assertEquals("--$boundary\r\nContent-Disposition: form-data; name=\"note\"\r\n\r\nhi\r\n--$boundary\r\n" +
            "Content-Disposition: form-data; name=\"doc\"; filename=\"${file.name}\"\r\nContent-Type: text/plain\r\n\r\n" +
            "file body\r\n--$boundary--\r\n", String(s.body))
        assertEquals(listOf("${s.body.size}", "k=v"), listOf(s.headers.getFirst("Content-Length"), s.query))
        assertEquals(200, result.response!!.code)
    }

    @Test
    fun multipartWriterFailures() {
        fun task(parts: List<*>, result: Result) = MultipartRequestTask(parts, result, arrayListOf(), client, url + "200", emptyList())
        val result = Result()
        task(listOf(FilePart("doc", File("/nonexistent/part.bin"))), result).invoke()
        assertTrue(result.error is FileNotFoundException)
        assertThrows(IllegalArgumentException::class.java) { task(listOf(42), Result()).invoke() }
        assertTrue(seen.isEmpty())
    }
}
