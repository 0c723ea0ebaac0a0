/*
 * Defines subscription failures as a sealed set of AppError cases, so an exhaustive when must
 * handle each one.
 */
package com.almefen.flow.core.domain.values

sealed interface SubscriptionError : AppError {
    data object LoadFailed : SubscriptionError

    data object UserNotFound : SubscriptionError

    /**
     * Action failures may wrap a cause, which defaults to null when none is given.
     */
    data class CheckoutFailed(
        override val throwable: Throwable? = null,
    ) : SubscriptionError

    data class PlanChangeFailed(
        override val throwable: Throwable? = null,
    ) : SubscriptionError

    data class CancellationFailed(
        override val throwable: Throwable? = null,
    ) : SubscriptionError

    data class ReactivationFailed(
        override val throwable: Throwable? = null,
    ) : SubscriptionError
}
