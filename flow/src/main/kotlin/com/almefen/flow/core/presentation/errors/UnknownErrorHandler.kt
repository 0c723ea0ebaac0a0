/*
 * Wraps each uncaught coroutine exception in an UnknownError and hands it to the reporter held by
 * the injected factory.
 */
package com.almefen.flow.core.presentation.errors

import com.almefen.flow.core.domain.values.UnknownError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Fallback handler for uncaught exceptions in coroutines.
 */
class UnknownErrorHandler(
    private val factory: ErrorHandlingFactory,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Coroutines find this handler in their context through the CoroutineExceptionHandler key; it
     * only reports the failure and does not rethrow it.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        val error = UnknownError(exception)
        factory.reporter.report(error)
    }
}
