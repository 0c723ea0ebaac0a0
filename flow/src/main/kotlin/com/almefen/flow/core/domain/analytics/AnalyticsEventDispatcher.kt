/*
 * A process-wide hot stream of analytics events. dispatch logs the event name at verbose level and
 * emits it, without suspending, to whoever currently collects events.
 */
package com.almefen.flow.core.domain.analytics

import com.almefen.flow.core.domain.logging.Loggeable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.annotation.Single

/**
 * App-wide stream of analytics events: parts of the app [dispatch], the analytics side collects
 * [events].
 */
@Single(binds = [Loggeable::class])
class AnalyticsEventDispatcher : Loggeable {
    /**
     * There is no replay, so collectors only see events dispatched after they subscribe. With 64
     * extra slots and DROP_OLDEST, tryEmit always succeeds and a slow collector loses the oldest
     * events first.
     */
    private val flow = MutableSharedFlow<AnalyticsEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val events: Flow<AnalyticsEvent> = flow.asSharedFlow()

    fun dispatch(event: AnalyticsEvent) {
        verbose { "Analytics event: ${event.name}" }
        flow.tryEmit(event)
    }
}
