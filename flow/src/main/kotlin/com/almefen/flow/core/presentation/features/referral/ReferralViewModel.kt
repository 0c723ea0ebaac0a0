/*
 * Handles the referral screen. Each event runs in its own coroutine, which first reads the user id
 * and drops the event if none is available. Load fills in the user's own code, the number of
 * history entries and whether a code was already used. Applying a code marks completion on
 * success, or stores and reports the error on failure. Skipping records the skip and marks
 * completion. The state is a single flow that is replaced by copies.
 */
package com.almefen.flow.core.presentation.features.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.referral.usecases.ApplyReferralCodeUseCase
import com.almefen.flow.core.domain.referral.usecases.GetReferralHistoryUseCase
import com.almefen.flow.core.domain.referral.usecases.GetUserReferralCodeUseCase
import com.almefen.flow.core.domain.referral.usecases.HasUsedReferralCodeUseCase
import com.almefen.flow.core.domain.referral.usecases.RecordSkipReferralUseCase
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.errors.ErrorHandlingFactory
import com.almefen.flow.core.presentation.errors.ErrorReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

sealed interface ReferralEvent {
    data object Load : ReferralEvent
    data class ApplyCode(val code: String) : ReferralEvent
    data object Skip : ReferralEvent
}

data class ReferralState(
    val userReferralCode: String = "",
    val referralCount: Int = 0,
    val isCompleted: Boolean = false,
    val error: AppError? = null,
)

/** The user's own invite code and invites, and entering a friend's code once. */
class ReferralViewModel(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getUserReferralCodeUseCase: GetUserReferralCodeUseCase,
    private val applyReferralCodeUseCase: ApplyReferralCodeUseCase,
    private val getReferralHistoryUseCase: GetReferralHistoryUseCase,
    private val hasUsedReferralCodeUseCase: HasUsedReferralCodeUseCase,
    private val recordSkipReferralUseCase: RecordSkipReferralUseCase,
    private val errorReporter: ErrorReporter,
    errorHandlingFactory: ErrorHandlingFactory,
) : ViewModel(), KoinComponent {
    private val errorHandler = errorHandlingFactory.handler()
    private val _state = MutableStateFlow(ReferralState())
    val state: StateFlow<ReferralState> = _state.asStateFlow()

    fun onEvent(event: ReferralEvent) {
        viewModelScope.launch(errorHandler) {
            // Without a user id, every event, Skip included, does nothing.
            val userId = getUserIdUseCase().getOrNull() ?: return@launch
            when (event) {
                ReferralEvent.Load -> _state.update {
                    // The three lookups run inside update, so they finish before the new state is
                    // written. Failed lookups give an empty code, a count of 0 and false.
                    it.copy(
                        userReferralCode = getUserReferralCodeUseCase(userId).getOrNull()?.code.orEmpty(),
                        referralCount = getReferralHistoryUseCase(userId).getOrNull().orEmpty().size,
                        isCompleted = hasUsedReferralCodeUseCase().getOrNull() == true,
                    )
                }
                is ReferralEvent.ApplyCode -> when (val result = applyReferralCodeUseCase(event.code, userId)) {
                    is Result.Success -> _state.update { it.copy(isCompleted = true, error = null) }
                    is Result.Failure -> {
                        // The error stays in the state until a later success clears it.
                        _state.update { it.copy(error = result.error) }
                        errorReporter.report(result.error)
                    }
                }
                ReferralEvent.Skip -> {
                    // The skip result is not checked, and completion is set either way.
                    recordSkipReferralUseCase(userId)
                    _state.update { it.copy(isCompleted = true) }
                }
            }
        }
    }
}
