/*
 * Fans analytics events out to every injected tracker from a single coroutine. The init block
 * launches that coroutine: it initialises the trackers, sets the current user id, then drains an
 * unbounded channel in order. trackEvent only enqueues, so events sent during startup wait in the
 * channel instead of reaching uninitialised trackers. Login and logout events also refresh or
 * clear the user id around their delivery.
 */
package com.almefen.flow.core.domain.analytics

import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

/**
 * Hands analytics events to every tracker, once they are initialised and know the user.
 */
@Single(binds = [Loggeable::class])
class AnalyticsEventBroker(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val analyticsTrackers: List<AnalyticsTracker>,
    coroutineContextProvider: CoroutineContextProvider,
) : Loggeable {

    /**
     * Runs on the default context; shutdown cancels this scope, which ends the delivery loop.
     */
    private val scope = CoroutineScope(coroutineContextProvider.default + SupervisorJob())
    /**
     * Unlimited capacity means trySend neither suspends nor drops events because the buffer is
     * full.
     */
    private val events = Channel<AnalyticsEvent>(Channel.UNLIMITED)

    init {
        scope.launch {
            analyticsTrackers.forEach { it.initialize() }
            // getOrNull turns a failed user-id lookup into null, so trackers start without a user
            // instead of the loop stopping.
            setUserId(getUserIdUseCase().getOrNull())
            for (event in events) {
                // The login event already goes out under the new user; the logout event still under
                // the one leaving.
                if (event is LoginSucceeded) setUserId(getUserIdUseCase().getOrNull())
                analyticsTrackers.forEach { it.trackEvent(event) }
                if (event is LogoutSucceeded) setUserId(null)
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        events.trySend(event)
    }

    /**
     * Cancelling the scope ends delivery, so events still queued at this point are never sent.
     */
    fun shutdown() {
        analyticsTrackers.forEach { it.shutdown() }
        scope.cancel()
    }

    private fun setUserId(userId: String?) {
        analyticsTrackers.forEach { it.setUserId(userId) }
    }
}
