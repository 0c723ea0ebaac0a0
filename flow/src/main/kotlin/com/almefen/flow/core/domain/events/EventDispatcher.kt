package com.almefen.flow.core.domain.events

import kotlinx.coroutines.flow.Flow

interface EventDispatcher {
    val events: Flow<Event>

    /** Does not suspend, so plain functions can emit. */
    fun emit(event: Event)
}
