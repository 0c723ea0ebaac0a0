package com.unity3d.services.core.network.model

/**
 * One HTTP request; the timeouts are in milliseconds.
 */
class HttpRequest(
    val baseURL: String,
    val path: String = "",
    val requestType: RequestType = RequestType.GET,
    val body: ByteArray? = null,
    val headers: Map<String, List<String>> = emptyMap(),
    val contentType: String? = null,
    val connectTimeout: Int = 30_000,
    val requestTimeout: Int = 30_000,
    val readTimeout: Int = 30_000,
)
