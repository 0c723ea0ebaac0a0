/*
 * Account errors; the active-subscription case is hidden from users.
 */
package com.almefen.flow.core.domain.values

sealed interface AccountError : AppError {
    data object ActiveSubscription : AccountError {
        override val showToUser: Boolean get() = false
    }
}
