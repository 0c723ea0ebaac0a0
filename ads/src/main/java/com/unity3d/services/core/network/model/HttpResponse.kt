/*
 * Carries a status code and the whole response body, never null but possibly empty.
 */
package com.unity3d.services.core.network.model

class HttpResponse(
    val statusCode: Int,
    val body: ByteArray,
)
