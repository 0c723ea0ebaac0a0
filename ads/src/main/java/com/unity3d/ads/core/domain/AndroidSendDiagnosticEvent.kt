/*
 * Both invoke forms start a DiagnosticEvent, either a custom event named by the string or a typed
 * event, and pass it to send. send fills in the optional value and tags. When an ad is given, it
 * also adds that ad's opportunity id and ad type. It then wraps the event as a batch of one in a
 * universal request payload and launches the gateway request in the given scope. The caller
 * returns at once and gets no result and no exception from the request.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.log.Logger
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import quasavel.v1.DiagnosticEventRequestOuterClass.DiagnosticEvent
import quasavel.v1.DiagnosticEventRequestOuterClass.DiagnosticEventRequest
import quasavel.v1.DiagnosticEventRequestOuterClass.DiagnosticEventType
import quasavel.v1.UniversalRequestOuterClass.UniversalRequest

/**
 * Sends each diagnostic event to the gateway in the background; a failed send is only logged.
 */
internal class AndroidSendDiagnosticEvent(
    private val gatewayClient: GatewayClient,
    private val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    private val scope: CoroutineScope,
    private val logger: Logger,
) : SendDiagnosticEvent {
    override fun invoke(
        event: String,
        value: Double?,
        tags: Map<String, String>?,
        intTags: Map<String, Int>?,
        adObject: AdObject?,
    ) = send(DiagnosticEvent.newBuilder().setEventType(DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_CUSTOM).setCustomEventType(event), value, tags, intTags, adObject)

    override fun invoke(
        eventType: DiagnosticEventType,
        value: Double?,
        tags: Map<String, String>?,
        intTags: Map<String, Int>?,
        adObject: AdObject?,
    ) = send(DiagnosticEvent.newBuilder().setEventType(eventType), value, tags, intTags, adObject)

    private fun send(
        event: DiagnosticEvent.Builder,
        value: Double?,
        tags: Map<String, String>?,
        intTags: Map<String, Int>?,
        adObject: AdObject?,
    ) {
        // A null argument leaves its field unset rather than set to zero or empty.
        value?.let { event.timeValue = it }
        tags?.let { event.putAllStringTags(it) }
        intTags?.let { event.putAllIntTags(it) }
        // With no ad, the event carries no opportunity id and no ad type.
        adObject?.let {
            event.impressionOpportunityId = it.opportunityId
            event.adType = it.adType
        }
        val payload = UniversalRequest.Payload.newBuilder()
            .setDiagnosticEventRequest(DiagnosticEventRequest.newBuilder().addBatch(event))
            .build()
        // The payload is fully built before the launch, so the coroutine only reads an immutable
        // message.
        scope.launch {
            try {
                gatewayClient.request(getUniversalRequestForPayLoad(payload))
            } catch (e: Exception) {
                // Only the message is traced; the request is not retried.
                logger.trace("Diagnostic event not sent: ${e.message}")
            }
        }
    }
}
