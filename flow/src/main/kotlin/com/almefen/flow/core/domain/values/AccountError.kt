/*
 * Account error with one variant that is hidden from users and kept out of analytics.
 */
package com.almefen.flow.core.domain.values

sealed interface AccountError : AppError {
    data object ActiveSubscription : AccountError {
        override val showToUser: Boolean = false
        override val reportToAnalytics: Boolean = false
    }
}
