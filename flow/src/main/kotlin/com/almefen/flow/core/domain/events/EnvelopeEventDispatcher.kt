package com.almefen.flow.core.domain.events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * In-process dispatcher: every collector of [events] sees each event emitted after it started
 * collecting. The buffer lets [emit] return at once; when it is full the oldest event is dropped.
 */
class EnvelopeEventDispatcher : EventDispatcher {
    private val flow = MutableSharedFlow<Event>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val events: Flow<Event> = flow.asSharedFlow()

    override fun emit(event: Event) {
        flow.tryEmit(event)
    }
}
