/*
 * Declares a suspending call that yields a universal request for an opportunity id and payload.
 */
package com.unity3d.ads.core.domain

import com.google.protobuf.ByteString
import quasavel.v1.UniversalRequestOuterClass.UniversalRequest

internal interface GetAdViewerRequest {
    suspend operator fun invoke(opportunityId: ByteString, payload: ByteString): UniversalRequest
}
