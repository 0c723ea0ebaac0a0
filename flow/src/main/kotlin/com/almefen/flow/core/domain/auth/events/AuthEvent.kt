/*
 * Authentication state changes, collected from AuthEventHandler.listen; each is a singleton
 * carrying no data.
 */
package com.almefen.flow.core.domain.auth.events

sealed interface AuthEvent {
    data object SignedIn : AuthEvent
    data object SignedOut : AuthEvent
    data object LoggedOut : AuthEvent
    data object RefreshFailure : AuthEvent
    data object NotAuthenticated : AuthEvent
}
