/*
 * Drives the main screen. From construction on, Destination.Main links from DeeplinkManager go out
 * as one-shot Navigate effects. CheckLocalData runs a sync, then reads the current plan, with
 * isSyncing true in between. Effects pass through a buffered channel, so each is delivered to one
 * collector.
 */
package com.almefen.flow.core.presentation.features.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.subscription.usecase.GetCurrentSubscriptionUseCase
import com.almefen.flow.core.domain.sync.SyncUseCase
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.navigation.DeeplinkManager
import com.almefen.flow.core.presentation.navigation.Destination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

interface MainContract {
    data class State(val currentPlanName: String? = null, val isSyncing: Boolean = false)

    sealed interface Action {
        data class CheckLocalData(val unit: Unit) : Action
    }

    sealed interface Effect {
        sealed interface MainNavigateEffect : Effect {
            data class Navigate(val destination: Destination) : MainNavigateEffect
            data object NavigateBack : MainNavigateEffect
        }
    }
}

/** The main screen: syncs local data on entry, shows the current plan and opens deep links into it. */
class MainViewModel(
    private val syncUseCase: SyncUseCase,
    private val getCurrentSubscriptionUseCase: GetCurrentSubscriptionUseCase,
    private val deeplinkManager: DeeplinkManager,
) : ViewModel() {
    private val _state = MutableStateFlow(MainContract.State())
    val state: StateFlow<MainContract.State> = _state.asStateFlow()
    /**
     * Buffered so send does not suspend while the screen is not collecting.
     */
    private val _effect = Channel<MainContract.Effect>(Channel.BUFFERED)
    val effect: Flow<MainContract.Effect> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Other destinations are skipped; a link is consumed only after its Navigate effect
            // has been sent.
            deeplinkManager.event.filterIsInstance<Destination.Main>().collect { destination ->
                _effect.send(MainContract.Effect.MainNavigateEffect.Navigate(destination))
                deeplinkManager.consume()
            }
        }
    }

    fun setAction(action: MainContract.Action) {
        when (action) {
            is MainContract.Action.CheckLocalData -> viewModelScope.launch {
                _state.update { it.copy(isSyncing = true) }
                // The sync's result is not checked; the plan is read either way.
                syncUseCase()
                // A failed lookup, or a subscription with no current plan, leaves the name null.
                val planName = getCurrentSubscriptionUseCase().getOrNull()?.currentPlan?.name
                _state.update { it.copy(isSyncing = false, currentPlanName = planName) }
            }
        }
    }
}
