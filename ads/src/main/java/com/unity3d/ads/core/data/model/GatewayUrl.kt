/*
 * Gives a URL string a distinct type, so it cannot be mixed up with plain strings.
 */
package com.unity3d.ads.core.data.model

@JvmInline
value class GatewayUrl(val url: String)
