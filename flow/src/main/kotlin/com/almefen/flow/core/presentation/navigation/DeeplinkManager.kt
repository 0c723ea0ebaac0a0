/*
 * Parses deeplink URIs into one pending Destination exposed as a state flow, which observers read
 * and then clear with consume.
 */
package com.almefen.flow.core.presentation.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.koin.core.annotation.Single

@Single
class DeeplinkManager {
    private val _event = MutableStateFlow<Destination?>(null)
    val event: StateFlow<Destination?> = _event.asStateFlow()

    fun handleUri(uri: String): Boolean {
        val destination = DeeplinkParser.parse(uri) ?: return false

        if (destination is Destination.Unknown)
            return false

        _event.value = destination
        return true
    }

    fun consume() {
        // Resetting to null lets an identical destination emit again, since a state flow drops a
        // value equal to its current one.
        _event.value = null
    }
}
