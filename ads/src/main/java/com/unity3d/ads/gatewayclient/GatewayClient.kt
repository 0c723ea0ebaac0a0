/*
 * Posts a universal request as protobuf bytes to the gateway address read from the session. It
 * sends through whichever HTTP client the provider returns at that call, and parses the reply body
 * as a universal response.
 */
package com.unity3d.ads.gatewayclient

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.services.core.network.model.HttpRequest
import com.unity3d.services.core.network.model.RequestType
import quasavel.v1.UniversalRequestOuterClass.UniversalRequest
import quasavel.v1.UniversalRequestOuterClass.UniversalResponse
import java.io.IOException

/**
 * Sends universal requests to the ad gateway at the session's gateway address.
 */
class GatewayClient(
    private val httpClientProvider: HttpClientProvider,
    private val sessionRepository: SessionRepository,
) {
    suspend fun request(request: UniversalRequest): UniversalResponse {
        val response = httpClientProvider().execute(
            HttpRequest(
                baseURL = sessionRepository.getGatewayUrl(),
                path = UNIVERSAL_PATH,
                requestType = RequestType.POST,
                body = request.toByteArray(),
                contentType = CONTENT_TYPE,
            ),
        )
        // A 404 or 500 throws IOException, and its body is never parsed; any 2xx status goes on to
        // parsing.
        if (response.statusCode !in 200..299) throw IOException("Gateway answered HTTP ${response.statusCode}")
        return UniversalResponse.parseFrom(response.body)
    }

    companion object {
        /**
         * Added to the session's gateway base address as the request path.
         */
        const val UNIVERSAL_PATH = "v1/universal"
        const val CONTENT_TYPE = "application/x-protobuf"
    }
}
