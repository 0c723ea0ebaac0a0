/*
 * Assembles an AdViewerRequest protobuf from session counters, static and dynamic device info,
 * campaign state, the impression opportunity id and an optional payload, then hands it to
 * GetUniversalRequestForPayLoad to wrap as a universal request. The repositories are read on every
 * invoke, so each request reflects state at call time.
 */
package com.unity3d.ads.core.domain

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository

import quasavel.v1.AdViewerRequestOuterClass
import quasavel.v1.UniversalRequestKt
import quasavel.v1.UniversalRequestOuterClass

internal class AndroidGetAdViewerRequest(
    private val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    private val sessionRepository: SessionRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val campaignRepository: CampaignRepository,
) : GetAdViewerRequest {
    override suspend fun invoke(
        opportunityId: ByteString,
        payload: ByteString,
    ): UniversalRequestOuterClass.UniversalRequest {
        val adViewerPayload = AdViewerRequestOuterClass.AdViewerRequest.newBuilder().apply {
            sessionCounters = sessionRepository.getSessionCounters()
            staticDeviceInfo = deviceInfoRepository.staticDeviceInfo()
            dynamicDeviceInfo = deviceInfoRepository.getDynamicDeviceInfo()
            impressionOpportunityId = opportunityId
            campaignState = campaignRepository.getCampaignState()

            // An empty payload is never assigned, so the field keeps its builder default instead
            // of being set explicitly.
            if (!payload.isEmpty) {
                this.payload = payload
            }
        }.build()

        // The built message fills the adViewerRequest slot of a universal Payload. The surrounding
        // universal request is produced by getUniversalRequestForPayLoad.
        return getUniversalRequestForPayLoad.invoke(
            UniversalRequestKt.payload {
                adViewerRequest = adViewerPayload
            },
        )
    }
}
