package com.almefen.flow.core.domain.events

import kotlinx.serialization.Serializable

/**
 * Anything sent through the [EventDispatcher].
 */
interface Event

/**
 * Events that may also travel between processes; see notificationKey, serializedPayload and
 * crossEventFromSerialized.
 */
sealed interface CrossEvent : Event

data object LocalConfigChanged : CrossEvent
data object KeyboardExtensionReady : CrossEvent
data object QuickActionUsed : CrossEvent

@Serializable
data class TranscriptCompletedEvent(
    val sessionId: String,
    val text: String,
) : CrossEvent

data object UserConfigChanged : Event
data object UserConfigCreated : Event
data object UserConfigDeleted : Event
data object UserLoggedIn : Event
data object UserLoggedOut : Event
data object BubbleQuickActionsClosed : Event
