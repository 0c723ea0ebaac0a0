/*
 * Backs the account page: it loads the user's email and name, logs out, and deletes the account,
 * with each event run in its own coroutine. Deletion first checks the current subscription. If it
 * is live, an ActiveSubscription effect is sent and nothing is deleted; otherwise loading is shown
 * around the delete call and a failure goes to the error reporter.
 */
package com.almefen.flow.core.presentation.features.setting.pages.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.auth.usecases.DeleteAccountUseCase
import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.auth.usecases.LogoutUseCase
import com.almefen.flow.core.domain.subscription.usecase.GetCurrentSubscriptionUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.errors.ErrorReporter
import com.almefen.flow.core.presentation.features.setting.pages.billing.isLive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

sealed interface AccountEvent {
    data object LoadUserData : AccountEvent
    data object Logout : AccountEvent
    data object DeleteAccount : AccountEvent
}

sealed interface AccountEffect {
    data object ActiveSubscription : AccountEffect
}

data class AccountState(val email: String = "", val name: String = "", val loading: Boolean = false)

/** The signed-in user's account; an account with a live subscription is not deleted. */
class AccountViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val getCurrentSubscriptionUseCase: GetCurrentSubscriptionUseCase,
    private val errorReporter: ErrorReporter,
) : ViewModel() {
    private val _state = MutableStateFlow(AccountState())
    val state: StateFlow<AccountState> = _state.asStateFlow()
    /**
     * Buffered, so an ActiveSubscription effect sent while nothing collects waits until a
     * collector arrives, and each effect is delivered once.
     */
    private val _effect = Channel<AccountEffect>(Channel.BUFFERED)
    val effect: Flow<AccountEffect> = _effect.receiveAsFlow()

    fun onEvent(event: AccountEvent) {
        // Events are not serialized: two DeleteAccount events in a row start two independent
        // deletions.
        viewModelScope.launch {
            when (event) {
                // On failure the state is left unchanged, and a missing full name shows as an
                // empty string.
                AccountEvent.LoadUserData -> getUserUseCase().getOrNull()?.let { user ->
                    _state.update { it.copy(email = user.email, name = user.fullName.orEmpty()) }
                }
                // The logout result is ignored here.
                AccountEvent.Logout -> run { logoutUseCase() }
                AccountEvent.DeleteAccount -> deleteAccount()
            }
        }
    }

    private suspend fun deleteAccount() {
        // If the subscription cannot be read, the result is null and deletion goes ahead, as it
        // would for a user with no live subscription.
        if (getCurrentSubscriptionUseCase().getOrNull()?.userSubscription?.isLive == true) {
            _effect.send(AccountEffect.ActiveSubscription)
            return
        }
        _state.update { it.copy(loading = true) }
        val result = deleteAccountUseCase()
        _state.update { it.copy(loading = false) }
        // Only a failure is acted on here; success sends no effect and leaves email and name as
        // they were.
        if (result is Result.Failure) errorReporter.report(result.error)
    }
}
