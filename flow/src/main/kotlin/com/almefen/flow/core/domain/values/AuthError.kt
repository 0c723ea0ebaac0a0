/*
 * Authentication failures. UserNotLoggedIn and SessionExpired are still shown to users but not
 * reported to analytics, while the other three keep both defaults.
 */
package com.almefen.flow.core.domain.values

sealed interface AuthError : AppError {
    data object UserNotLoggedIn : AuthError {
        override val reportToAnalytics: Boolean = false
    }
    data object SessionExpired : AuthError {
        override val reportToAnalytics: Boolean = false
    }
    data object InvalidCredentials : AuthError
    data object EmailNotConfirmed : AuthError
    data object UserNotFound : AuthError
}
