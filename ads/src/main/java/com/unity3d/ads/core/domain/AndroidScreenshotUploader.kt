/*
 * POSTs raw screenshot bytes to the session's gateway URL under the screenshots path plus the
 * caller's id. The request is authenticated by a header holding the Base64-encoded session token.
 * All work runs on the IO dispatcher, and exceptions thrown while building or executing the
 * request are logged rather than propagated to the caller.
 */
package com.unity3d.ads.core.domain

import android.util.Base64

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.log.Logger
import com.unity3d.services.core.network.model.HttpRequest
import com.unity3d.services.core.network.model.RequestType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Uploads screenshots to the AdViewer endpoint. Request body is raw screenshot bytes.
 * Failures are logged rather than thrown.
 */
internal class AndroidScreenshotUploader(
    private val ioDispatcher: CoroutineDispatcher,
    private val httpClientProvider: HttpClientProvider,
    private val sessionRepository: SessionRepository,
    private val logger: Logger,
) {
    companion object {
        const val SCREENSHOT_PATH = "adviewer/screenshots"
        const val CONTENT_TYPE_HEADER = "Content-Type"
        const val SESSION_TOKEN_HEADER = "uads_session_token"
        /**
         * A single 10000 ms limit is applied to the connect, request and read timeouts.
         */
        private const val UPLOAD_TIMEOUT_MS = 10_000
    }

    suspend operator fun invoke(
        id: String,
        bytes: ByteArray,
        contentType: String,
    ) {
        withContext(ioDispatcher) {
            try {
                // NO_WRAP keeps the encoded token on one line without a trailing newline, as a
                // header value requires.
                val sessionToken = Base64.encodeToString(
                    sessionRepository.getSessionToken().toByteArray(),
                    Base64.NO_WRAP,
                )
                // For an id of "abc", the path becomes "adviewer/screenshots/abc" relative to the
                // gateway URL. The content type is passed both as a header and as the request
                // field.
                val request = HttpRequest(
                    baseURL = sessionRepository.getGatewayUrl(),
                    path = "$SCREENSHOT_PATH/$id",
                    requestType = RequestType.POST,
                    body = bytes,
                    headers = mapOf(
                        CONTENT_TYPE_HEADER to listOf(contentType),
                        SESSION_TOKEN_HEADER to listOf(sessionToken),
                    ),
                    contentType = contentType,
                    connectTimeout = UPLOAD_TIMEOUT_MS,
                    requestTimeout = UPLOAD_TIMEOUT_MS,
                    readTimeout = UPLOAD_TIMEOUT_MS,
                )
                // The response is not inspected, so only a thrown exception counts as a failed
                // upload.
                httpClientProvider().execute(request)
            } catch (e: Exception) {
                logger.error("Screenshot upload failed for $id", e)
            }
        }
    }
}
