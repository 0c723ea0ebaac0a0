/*
 * Decides where the app goes first, then forwards navigation as effects on a buffered channel.
 * start launches two collectors. One sends the login destination whenever a sign-out event
 * arrives. The other first sends the start destination, then passes on each root-level deep link
 * and consumes it after sending. UI errors given to the view model go to the error reporter.
 */
package com.almefen.flow.core.presentation.features.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.UserLoggedOut
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.errors.ErrorReporter
import com.almefen.flow.core.presentation.navigation.DeeplinkManager
import com.almefen.flow.core.presentation.navigation.Destination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

sealed interface RootEvent {
    data class ReportUiError(val error: AppError) : RootEvent
}

sealed interface RootEffect {
    data class HandleDeeplink(val destination: Destination) : RootEffect
}

/** Leaves the splash for login, onboarding or the main screen, then follows deep links and sign-outs. */
class RootViewModel(
    private val deeplinkManager: DeeplinkManager,
    private val errorReporter: ErrorReporter,
    private val getAuthStatusUseCase: GetAuthStatusUseCase,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val eventDispatcher: EventDispatcher,
) : ViewModel() {
    private val _effect = Channel<RootEffect>(Channel.BUFFERED)
    val effect: Flow<RootEffect> = _effect.receiveAsFlow()

    /** Called once by the root screen: follows sign-outs, leaves the splash, then follows deep links. */
    fun start() {
        viewModelScope.launch {
            // Compared by equality, so only the UserLoggedOut object passes the filter.
            eventDispatcher.events.filter { it == UserLoggedOut }.collect {
                _effect.send(RootEffect.HandleDeeplink(Destination.Root.Login()))
            }
        }
        viewModelScope.launch {
            // Sent before deep links are followed, so a pending link navigates only after the
            // splash has been left.
            _effect.send(RootEffect.HandleDeeplink(startDestination()))
            // Links into the main screen wait there for MainViewModel.
            deeplinkManager.event.filterIsInstance<Destination.Root>().collect { destination ->
                _effect.send(RootEffect.HandleDeeplink(destination))
                // Consumed only after the effect is queued, so a link is never cleared before it
                // is forwarded.
                deeplinkManager.consume()
            }
        }
    }

    fun onEvent(event: RootEvent) {
        when (event) {
            is RootEvent.ReportUiError -> errorReporter.report(event.error)
        }
    }

    private suspend fun startDestination(): Destination = when {
        // The checks run in order. An unknown or failed auth status counts as signed out, and a
        // missing config counts as not onboarded. For example, a signed-in user with onboarded
        // false gets Onboarding.
        getAuthStatusUseCase().getOrNull() != true -> Destination.Root.Login()
        getLocalConfigUseCase().getOrNull()?.onboarded != true -> Destination.Root.Onboarding
        else -> Destination.Root.Main
    }
}
