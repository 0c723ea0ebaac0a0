/*
 * Lists the HTTP methods a request may use; each name is sent as the method.
 */
package com.unity3d.services.core.network.model

enum class RequestType {
    GET,
    POST,
}
