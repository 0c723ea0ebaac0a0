/*
 * Decides whether the app starts logged in or out and keeps that decision current by watching
 * session events and reported errors. It publishes the result as LoggedIn/LoggedOut effects.
 * Sending Event.Initialize launches the status check and three long-lived collectors in one shared
 * scope, and cleanup cancels them all. Effects go through a replaying shared flow, so any screen
 * that collects it sees the last state.
 */
package com.almefen.flow.core.presentation.features.root.coordinator

import com.almefen.flow.core.domain.auth.events.AuthEvent
import com.almefen.flow.core.domain.auth.events.AuthEventHandler
import com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase
import com.almefen.flow.core.domain.auth.usecases.LogoutUseCase
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.UserLoggedIn
import com.almefen.flow.core.domain.events.UserLoggedOut
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.errors.ErrorHandlingFactory
import com.almefen.flow.core.presentation.errors.ErrorReporter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import org.koin.core.annotation.Single

/**
 * Orchestrates application-wide authentication state.
 *
 * - Resolves the initial auth status
 * - Listens for session events and auth errors, forcing a logout when needed
 * - Emits Login/Logout effects for the UI
 */
@Single
class AuthCoordinator(
    private val eventDispatcher: EventDispatcher,
    private val getAuthStatusUseCase: GetAuthStatusUseCase,
    private val authEventHandler: AuthEventHandler,
    private val logoutUseCase: LogoutUseCase,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val errorReporter: ErrorReporter,
    errorHandlingFactory: ErrorHandlingFactory,
    contextProvider: CoroutineContextProvider,
) : Loggeable {
    /**
     * The SupervisorJob keeps one failing collector from cancelling its siblings, and all work
     * runs on the IO context.
     */
    private val coroutineScope = CoroutineScope(contextProvider.io + SupervisorJob())
    private val errorHandler = errorHandlingFactory.handler()

    /**
     * With replay = 1 a late collector still gets the latest state. For example, if the status
     * check emits LoggedIn before the UI starts collecting, the UI receives LoggedIn as soon as it
     * subscribes.
     */
    private val _effect = MutableSharedFlow<Effect>(replay = 1)
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    fun onEvent(event: Event) {
        when (event) {
            Event.Initialize -> initialize()
        }
    }

    /**
     * Each call launches a fresh set of four coroutines, so sending Initialize twice without
     * cleanup in between duplicates every collector.
     */
    private fun initialize() {
        getAuthStatus()
        observeEventDispatcher()
        observeSessionStatus()
        observeErrorReporter()
    }

    private fun getAuthStatus() {
        coroutineScope.launch(errorHandler) {
            when (val authResult = getAuthStatusUseCase()) {
                is Result.Success ->
                    if (authResult.data) {
                        _effect.emit(Effect.LoggedIn(onboarded = getLocalConfigUseCase().getOrNull()?.onboarded == true))
                    } else {
                        _effect.emit(Effect.LoggedOut)
                    }

                is Result.Failure -> _effect.emit(Effect.LoggedOut)
            }
        }
    }

    private fun observeEventDispatcher() {
        coroutineScope.launch(errorHandler) {
            eventDispatcher.events.collect { event ->
                debug { "Event received: $event" }
                // A sign-in or sign-out in the window changes the status that the effects report.
                if (event == UserLoggedIn || event == UserLoggedOut) getAuthStatus()
            }
        }
    }

    /**
     * Listens to low-level session events from the Core Domain layer.
     */
    private fun observeSessionStatus() {
        coroutineScope.launch(errorHandler) {
            authEventHandler
                .listen()
                .collect { event ->
                    when (event) {
                        AuthEvent.RefreshFailure -> {
                            warn { "Session refresh failed — forcing logout" }
                            // The logout's UserLoggedOut event makes the status check emit LoggedOut.
                            logoutUseCase()
                        }
                        AuthEvent.NotAuthenticated -> {
                            _effect.emit(Effect.LoggedOut)
                        }
                        else -> { /* Ignore */ }
                    }
                }
        }
    }

    /**
     * Listens to reported errors and forces a logout when the session has expired.
     */
    private fun observeErrorReporter() {
        coroutineScope.launch(errorHandler) {
            errorReporter.errors.collect { error ->
                if (error is AuthError.SessionExpired) {
                    warn { "Session expired — forcing logout" }
                    logoutUseCase()
                }
            }
        }
    }

    /**
     * Cancels all running observers while keeping the scope usable.
     */
    fun cleanup() {
        // Using cancelChildren rather than cancel leaves the SupervisorJob active, so a later
        // Initialize can launch new collectors. The last effect stays replayed in the shared flow.
        coroutineScope.coroutineContext.cancelChildren()
    }

    /**
     * Initialize is the only event. Because onEvent's when is exhaustive over this sealed class,
     * it needs a new branch for every subclass added here.
     */
    sealed class Event {
        object Initialize : Event()
    }

    sealed class Effect {
        data object LoggedOut : Effect()
        data class LoggedIn(val onboarded: Boolean) : Effect()
    }
}
