/*
 * Splits a URI into scheme, host and decoded query parameters; it returns null when java.net.URI
 * rejects the string or finds no scheme or host.
 */
package com.almefen.flow.core.domain.utils

import java.net.URI
import java.net.URLDecoder

data class ParsedUri(
    val scheme: String,
    val host: String,
    val queryParams: Map<String, String>,
)

object UriParser {
    fun parse(uri: String): ParsedUri? {
        val parsed = runCatching { URI(uri) }.getOrNull() ?: return null
        val scheme = parsed.scheme ?: return null
        // Falls back to the authority when URI reports no host, as happens for a host containing
        // an underscore.
        val host = parsed.host ?: parsed.authority ?: return null
        val queryParams = parsed.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val key = pair.substringBefore('=')
            // "a=1&flag" gives a to "1" and flag to ""; when a key repeats, associate keeps the
            // later pair.
            val value = pair.substringAfter('=', "")
            decode(key) to decode(value)
        }
        return ParsedUri(scheme, host, queryParams)
    }

    private fun decode(value: String): String = URLDecoder.decode(value, Charsets.UTF_8)
}
