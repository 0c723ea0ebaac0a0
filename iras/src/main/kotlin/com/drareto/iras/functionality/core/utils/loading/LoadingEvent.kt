package com.drareto.iras.functionality.core.utils.loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * State of one load: first Loading, then either Success with its payload (which may be null) or
 * Error with the cause.
 */
sealed interface LoadingEvent<out T> {
    data object Loading : LoadingEvent<Nothing>

    data class Success<out T>(val data: T) : LoadingEvent<T>

    data class Error(val throwable: Throwable) : LoadingEvent<Nothing>
}

/**
 * Cold flow that emits Loading, runs the block when collected and emits its result, or the
 * failure as Error.
 */
fun <T> loadingEventFlow(block: suspend () -> T): Flow<LoadingEvent<T>> =
    flow<LoadingEvent<T>> {
        emit(LoadingEvent.Loading)
        emit(LoadingEvent.Success(block()))
    }.catch { emit(LoadingEvent.Error(it)) }
