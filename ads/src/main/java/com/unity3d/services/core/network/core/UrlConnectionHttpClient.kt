/*
 * Sends one HttpRequest over HttpURLConnection on the given dispatcher and returns the status and
 * the whole body, with the entire call bounded by the request timeout.
 */
package com.unity3d.services.core.network.core

import com.unity3d.services.core.network.model.HttpRequest
import com.unity3d.services.core.network.model.HttpResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.net.HttpURLConnection
import java.net.URL

/**
 * An [HttpClient] over the platform's HttpURLConnection.
 */
class UrlConnectionHttpClient(private val ioDispatcher: CoroutineDispatcher) : HttpClient {
    override suspend fun execute(request: HttpRequest): HttpResponse =
        withTimeout(request.requestTimeout.toLong()) {
            withContext(ioDispatcher) {
                val url = URL(request.baseURL.trimEnd('/') + "/" + request.path.trimStart('/'))
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = request.requestType.name
                    connection.connectTimeout = request.connectTimeout
                    connection.readTimeout = request.readTimeout
                    request.headers.forEach { (name, values) -> values.forEach { connection.addRequestProperty(name, it) } }
                    request.contentType?.let { connection.setRequestProperty("Content-Type", it) }
                    request.body?.let { body ->
                        connection.doOutput = true
                        connection.outputStream.use { it.write(body) }
                    }
                    val status = connection.responseCode
                    // For statuses of 400 and up the body is on the error stream, which may be
                    // null; a missing stream yields an empty body rather than a failure.
                    val stream = if (status < 400) connection.inputStream else connection.errorStream
                    HttpResponse(status, stream?.use { it.readBytes() } ?: ByteArray(0))
                } finally {
                    // Runs on every outcome, including a write or read that throws.
                    connection.disconnect()
                }
            }
        }
}
