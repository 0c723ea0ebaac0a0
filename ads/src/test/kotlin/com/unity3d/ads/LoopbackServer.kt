/*
 * Runs a local HTTP server on a system-chosen port for tests. Its handler thread queues each
 * request it receives, and the test thread takes them in arrival order, waiting up to ten seconds
 * for each.
 */
package com.unity3d.ads

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A test HTTP server on 127.0.0.1 that records each request and answers 200 with an empty body. */
class LoopbackServer : AutoCloseable {
    class Request(val method: String, val path: String, val headers: Map<String, List<String>>, val body: ByteArray)

    private val requests = LinkedBlockingQueue<Request>()
    /**
     * Port 0 lets the system pick a free port, which is read back into url below.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange: HttpExchange ->
            requests += Request(exchange.requestMethod, exchange.requestURI.path, exchange.requestHeaders, exchange.requestBody.readBytes())
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    val url = "http://127.0.0.1:${server.address.port}/"

    fun takeRequest(): Request = requests.poll(10, TimeUnit.SECONDS) ?: error("no request reached the server")

    override fun close() = server.stop(0)
}
