/*
 * Declares the one suspending call that turns an HttpRequest into an HttpResponse.
 */
package com.unity3d.services.core.network.core

import com.unity3d.services.core.network.model.HttpRequest
import com.unity3d.services.core.network.model.HttpResponse

interface HttpClient {
    suspend fun execute(request: HttpRequest): HttpResponse
}
