/*
 * Failures of choosing or running a sign-in provider, as app errors.
 */
package com.almefen.flow.core.domain.values

sealed interface IdProviderError : AppError {
    data object ClosedByUser : IdProviderError
    data object ProviderNotFound : IdProviderError
}
