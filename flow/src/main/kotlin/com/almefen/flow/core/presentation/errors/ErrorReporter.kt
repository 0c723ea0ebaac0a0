/*
 * Gathers app errors into one hot stream. report logs each error at warn level with its throwable,
 * then emits it without suspending, and collectors of errors receive those reported while they
 * collect.
 */
package com.almefen.flow.core.presentation.errors

import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.AppError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.annotation.Single

interface ErrorReporter {
    val errors: Flow<AppError>

    fun report(error: AppError)
}

@Single(binds = [ErrorReporter::class, Loggeable::class])
class DefaultErrorReporter : ErrorReporter, Loggeable {
    /**
     * With no collector an emitted error is lost; with collectors, tryEmit fails and drops the
     * error once 64 errors wait for the slowest one.
     */
    private val _errors = MutableSharedFlow<AppError>(extraBufferCapacity = 64)
    override val errors: Flow<AppError> = _errors.asSharedFlow()

    override fun report(error: AppError) {
        warn(error.throwable) { "Error reported: ${error.message}" }
        _errors.tryEmit(error)
    }
}

/** Hands coroutine failures to the reporter as UnknownError. */
class ErrorHandlingFactory(val reporter: ErrorReporter) {
    /**
     * Each call returns a new handler bound to this factory and its reporter.
     */
    fun handler(): CoroutineExceptionHandler = UnknownErrorHandler(this)
}
