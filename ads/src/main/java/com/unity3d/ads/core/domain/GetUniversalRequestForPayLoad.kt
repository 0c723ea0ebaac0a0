/*
 * Wraps a payload in a universal request. Its shared data holds the session token, the game id
 * (empty when the session has none) and, optionally, common attributes.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.SessionRepository
import quasavel.v1.UniversalRequestOuterClass.UniversalRequest

/**
 * Wraps a payload into a universal request with the session's shared data.
 */
class GetUniversalRequestForPayLoad(
    private val sessionRepository: SessionRepository,
    private val getCommonAttributes: GetUniversalRequestCommonAttributes,
) {
    suspend operator fun invoke(payload: UniversalRequest.Payload): UniversalRequest {
        val sharedData = UniversalRequest.SharedData.newBuilder()
            .setSessionToken(sessionRepository.getSessionToken())
            .setGameId(sessionRepository.getGameId() ?: "")
        // Whether the payload holds an initialization request decides which attributes are asked
        // for; a null result leaves common attributes unset.
        getCommonAttributes(payload.hasInitializationRequest())?.let { sharedData.commonAttributes = it }
        return UniversalRequest.newBuilder().setSharedData(sharedData).setPayload(payload).build()
    }
}
