/*
 * Declares a call that returns common attribute bytes or null, by request kind.
 */
package com.unity3d.ads.core.domain

import com.google.protobuf.ByteString

interface GetUniversalRequestCommonAttributes {
    operator fun invoke(isInitializationRequest: Boolean): ByteString?
}
