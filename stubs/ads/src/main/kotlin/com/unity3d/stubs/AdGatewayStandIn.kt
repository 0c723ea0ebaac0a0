/*
 * Stand-in for the ad gateway (an ad service that can't be had here). It answers the protobuf
 * universal requests the ads part sends to {gateway}/v1/universal, serves each ad's page and takes
 * screenshot uploads, on 127.0.0.1 only.
 */
package com.unity3d.stubs

import com.google.protobuf.ByteString
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import quasavel.v1.AdResponseOuterClass.AdResponse
import quasavel.v1.AdViewerRequestOuterClass.AdViewerRequest
import quasavel.v1.AdViewerResponseOuterClass.AdViewerResponse
import quasavel.v1.ErrorOuterClass
import gateway.v1.NativeConfigurationOuterClass.AccelerometerCollectionConfiguration
import gateway.v1.NativeConfigurationOuterClass.FeatureFlags
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration
import quasavel.v1.UniversalRequestOuterClass.InitializationResponse
import quasavel.v1.UniversalRequestOuterClass.UniversalRequest
import quasavel.v1.UniversalRequestOuterClass.UniversalResponse
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Settings (system properties): `stubs.ads.port` (default 54330), `stubs.ads.placements` (the
 * placements that have ads, default "rewarded"), `stubs.ads.expiryMs` (how long a loaded ad may
 * wait for its show, default 60000).
 */
class AdGatewayStandIn(
    port: Int = System.getProperty("stubs.ads.port", "54330").toInt(),
    private val placements: Set<String> = System.getProperty("stubs.ads.placements", "rewarded").split(',').toSet(),
    val expiryMs: Long = System.getProperty("stubs.ads.expiryMs", "60000").toLong(),
) : AutoCloseable {
    private val sessions = ConcurrentHashMap.newKeySet<ByteString>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** What reached the gateway: diagnostic event names, ad viewer requests and uploaded screenshots. */
    val diagnosticEvents: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    val adViewerRequests: MutableList<AdViewerRequest> = java.util.Collections.synchronizedList(mutableListOf())
    val screenshots = ConcurrentHashMap<String, ByteArray>()

    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/v1/universal") { exchange -> answer(exchange, 200, universal(UniversalRequest.parseFrom(exchange.requestBody.readBytes())).toByteArray()) }
        server.createContext("/ads/") { exchange ->
            val (placement, opportunity) = exchange.requestURI.path.removePrefix("/ads/").removeSuffix(".html").split('/', limit = 2)
            answer(exchange, 200, page(placement, opportunity).toByteArray(), "text/html; charset=utf-8")
        }
        server.createContext("/adviewer/screenshots/") { exchange ->
            screenshots[exchange.requestURI.path.substringAfterLast('/')] = exchange.requestBody.readBytes()
            answer(exchange, 200, ByteArray(0))
        }
        server.start()
    }

    private fun universal(request: UniversalRequest): UniversalResponse {
        val payload = request.payload
        val response = UniversalResponse.newBuilder()
        if (payload.hasInitializationRequest()) {
            val token = ByteString.copyFromUtf8(UUID.randomUUID().toString())
            sessions += token
            val initialization = InitializationResponse.newBuilder()
                .setSessionToken(token)
                .setNativeConfiguration(
                    NativeConfiguration.newBuilder()
                        .setFeatureFlags(FeatureFlags.newBuilder().setCollectAccelerometer(true).setEagerPreshowPreload(true))
                        .setAccelerometerCollection(AccelerometerCollectionConfiguration.newBuilder().setSamplingIntervalMs(200).setMaxSamples(20))
                        .setOptimisticInitDelayMs(500)
                        .setWebviewPoolSize(1),
                )
            return response.setPayload(UniversalResponse.Payload.newBuilder().setInitializationResponse(initialization)).build()
        }
        // Everything after initialization needs a session this gateway opened.
        if (request.sharedData.sessionToken !in sessions) {
            return response.setError(ErrorOuterClass.Error.newBuilder().setErrorText("Unknown session")).build()
        }
        when {
            payload.hasAdRequest() -> {
                val placement = payload.adRequest.placementId
                val ad = AdResponse.newBuilder()
                if (placement in placements) {
                    val opportunity = payload.adRequest.impressionOpportunityId.toStringUtf8()
                    ad.setUrl("${url}ads/$placement/$opportunity.html").setExpiryMs(expiryMs)
                } else {
                    ad.setError(ErrorOuterClass.Error.newBuilder().setErrorText("No ad for placement $placement"))
                }
                response.setPayload(UniversalResponse.Payload.newBuilder().setAdResponse(ad))
            }
            // The ad viewer answers with what the page sent, as version 1 of its payload.
            payload.hasAdViewerRequest() -> {
                adViewerRequests += payload.adViewerRequest
                response.setPayload(
                    UniversalResponse.Payload.newBuilder().setAdViewerResponse(
                        AdViewerResponse.newBuilder().setPayload(payload.adViewerRequest.payload).setPayloadVersion(1),
                    ),
                )
            }
            payload.hasDiagnosticEventRequest() -> payload.diagnosticEventRequest.batchList.forEach {
                diagnosticEvents += it.customEventType.ifEmpty { it.eventType.name }
            }
        }
        return response.build()
    }

    /** The ad's page: it tells the SDK through the "webviewbridge" interface what the user does. */
    private fun page(placement: String, opportunity: String) = """
        <!doctype html>
        <html><body style="background:#202060;color:#ffffff;font:24px sans-serif">
        <p>Ad for $placement ($opportunity)</p>
        <button onclick="webviewbridge.postMessage('click')">Open offer</button>
        <button onclick="webviewbridge.postMessage('complete');webviewbridge.postMessage('close')">Claim reward</button>
        <button onclick="webviewbridge.postMessage('close')">Close</button>
        <p id="offers"></p>
        <script>
        window.onAdViewerResponse = function (payload) { document.getElementById('offers').textContent = atob(payload); };
        webviewbridge.postMessage('adviewer:' + btoa('offers for $placement'));
        </script>
        </body></html>
    """.trimIndent()

    private fun answer(exchange: HttpExchange, status: Int, body: ByteArray, contentType: String = "application/x-protobuf") {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
        exchange.close()
    }

    override fun close() = server.stop(0)
}
