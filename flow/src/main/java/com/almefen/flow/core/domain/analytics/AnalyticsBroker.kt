/*
 * Sends analytics events, crash reports and non-fatal errors to a list of trackers and one crash
 * tracker, doing the work in coroutines on a background scope. Construction launches a one-time
 * setup that initializes every tracker, sets the user id and then completes a deferred. Each
 * public call launches a coroutine that first awaits that deferred, so calls made before setup
 * finishes wait instead of reaching uninitialized trackers. Login and logout events update the
 * user id around dispatch, and shutdown closes trackers before cancelling the scope.
 */
package com.almefen.flow.core.domain.analytics

import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.getOrNull
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@Single
class AnalyticsBroker(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val analyticsTrackers: List<AnalyticsTracker>,
    private val crashTracker: CrashTracker,
    coroutineContextProvider: CoroutineContextProvider,
) : Loggeable {

    /**
     * SupervisorJob keeps one failing launched call from cancelling the scope and every call after
     * it.
     */
    private val scope = CoroutineScope(coroutineContextProvider.default + SupervisorJob())
    private val initialized = CompletableDeferred<Unit>()

    init {
        initialize()
    }

    private fun initialize() {
        scope.launch {
            analyticsTrackers.forEach { it.initialize() }
            crashTracker.initialize()
            setUserId()
            initialized.complete(Unit)
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        scope.launch {
            initialized.await()
            // The id is set before dispatch so the login event carries the new user, while a
            // logout clears it only after dispatch so that event still carries the old one.
            if (event is LoginSucceeded) {
                setUserId()
            }
            analyticsTrackers.forEach { tracker -> tracker.trackEvent(event) }
            if (event is LogoutSucceeded) {
                resetUserId()
            }
        }
    }

    fun logCrash(throwable: Throwable, message: String? = null) {
        scope.launch {
            initialized.await()
            crashTracker.logCrash(throwable = throwable, message = message)
        }
    }

    fun logNonFatalError(throwable: Throwable, message: String? = null) {
        scope.launch {
            initialized.await()
            crashTracker.logNonFatal(throwable = throwable, message = message)
        }
    }

    fun shutdown() {
        analyticsTrackers.forEach { tracker ->
            tracker.shutdown()
        }
        crashTracker.close()
        // Cancelling the scope also cancels launched calls still waiting on initialization, so
        // they never run.
        scope.cancel()
    }

    private suspend fun setUserId() {
        val userId = getUserIdUseCase().getOrNull()
        analyticsTrackers.forEach { it.setUserId(userId) }
        crashTracker.setUserId(userId = userId)
    }

    private suspend fun resetUserId() {
        analyticsTrackers.forEach { it.setUserId(null) }
        crashTracker.setUserId(null)
    }
}
