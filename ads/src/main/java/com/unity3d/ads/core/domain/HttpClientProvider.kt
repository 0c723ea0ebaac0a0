/*
 * Declares a supplier of the HTTP client that requests go through.
 */
package com.unity3d.ads.core.domain

import com.unity3d.services.core.network.core.HttpClient

fun interface HttpClientProvider {
    operator fun invoke(): HttpClient
}
