/*
 * Network failures as app errors; only Timeout carries the throwable behind it, which Result.get
 * rethrows as is.
 */
package com.almefen.flow.core.domain.values

sealed interface NetworkError : AppError {
    data object Unauthorized : NetworkError
    data object UserAlreadyExists : NetworkError
    data object NoInternet : NetworkError
    data object ServerError : NetworkError
    data object BadRequest : NetworkError
    data object NotFound : NetworkError
    data class Timeout(override val throwable: Throwable) : NetworkError
}
