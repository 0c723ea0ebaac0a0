/*
 * Forwards crashes and non-fatal errors to one CrashTracker without blocking callers. The init
 * coroutine initialises the tracker, sets the current user id and then completes the initialized
 * deferred. Each log call launches its own coroutine that awaits that deferred, so reports made
 * during startup are held rather than sent to an uninitialised tracker. Because each report runs
 * in a separate coroutine, nothing here fixes their delivery order.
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

/**
 * Hands crashes and non-fatal errors to the crash tracker, once it is initialised and knows the
 * user.
 */
@Single(binds = [Loggeable::class])
class CrashReportingBroker(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val crashTracker: CrashTracker,
    coroutineContextProvider: CoroutineContextProvider,
) : Loggeable {

    private val scope = CoroutineScope(coroutineContextProvider.default + SupervisorJob())
    /**
     * Completed only after initialize and setUserId return. If either throws, it never completes,
     * and reports keep waiting until shutdown cancels the scope.
     */
    private val initialized = CompletableDeferred<Unit>()

    init {
        scope.launch {
            crashTracker.initialize()
            crashTracker.setUserId(getUserIdUseCase().getOrNull())
            initialized.complete(Unit)
        }
    }

    fun logCrash(exception: Throwable, message: String? = null) {
        scope.launch {
            initialized.await()
            crashTracker.logCrash(throwable = exception, message = message)
        }
    }

    fun logNonFatalError(exception: Throwable, message: String? = null) {
        scope.launch {
            initialized.await()
            crashTracker.logNonFatal(throwable = exception, message = message)
        }
    }

    /**
     * Closes the tracker, then cancels the scope; cancelling also drops reports still awaiting
     * initialization.
     */
    fun shutdown() {
        crashTracker.close()
        scope.cancel()
    }
}
