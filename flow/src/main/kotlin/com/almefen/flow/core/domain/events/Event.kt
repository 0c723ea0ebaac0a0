package com.almefen.flow.core.domain.events

import kotlinx.serialization.json.Json

/**
 * Notification identifier for a [CrossEvent], taken from the name of its
 * event type.
 */
fun CrossEvent.notificationKey(): String = when (this) {
    // Each key must match the name accepted by crossEventFromSerialized, or the event cannot be
    // rebuilt on the receiving side.
    LocalConfigChanged -> "LocalConfigChanged"
    KeyboardExtensionReady -> "KeyboardExtensionReady"
    QuickActionUsed -> "QuickActionUsed"
    is TranscriptCompletedEvent -> "TranscriptCompletedEvent"
}

/**
 * Encodes the event's payload (if any) into a JSON string.
 * Returns null for events without a payload.
 *
 * The concrete [TranscriptCompletedEvent.serializer] is passed explicitly
 * rather than resolving a serializer for [CrossEvent].
 */
fun CrossEvent.serializedPayload(json: Json): String? = when (this) {
    // Object events carry no data; the name alone is enough to recreate them.
    LocalConfigChanged -> null
    KeyboardExtensionReady -> null
    QuickActionUsed -> null
    is TranscriptCompletedEvent -> json.encodeToString(
        TranscriptCompletedEvent.serializer(),
        this,
    )
}

/**
 * Rebuilds a [CrossEvent] from a serialized name + optional JSON payload.
 * Returns null for an unknown name or a missing or malformed payload.
 */
fun crossEventFromSerialized(
    name: String,
    payload: String?,
    json: Json,
): CrossEvent? = when (name) {
    "QuickActionUsed" -> QuickActionUsed
    "KeyboardExtensionReady" -> KeyboardExtensionReady
    "TranscriptCompletedEvent" ->
        payload
            ?.let {
                // A malformed payload yields null instead of throwing, so a bad message is dropped
                // rather than crashing the receiver.
                runCatching { json.decodeFromString(TranscriptCompletedEvent.serializer(), it) }
                    .getOrNull()
            }
    "LocalConfigChanged" -> LocalConfigChanged
    else -> null
}
