/*
 * Reacts to account effects by showing dialogs: an instance is handed to a flow's collect, which
 * calls emit for each effect in turn, and each case shows its dialog through the shared dialog
 * host.
 */
package com.almefen.flow.ui.features.setting.pages.account

import com.almefen.flow.core.presentation.features.setting.pages.account.AccountEffect
import com.almefen.flow.ui.foundation.components.dialog.DialogHostState
import kotlinx.coroutines.flow.FlowCollector

class AccountEffectCollector(
    private val dialogHostState: DialogHostState
) : FlowCollector<AccountEffect> {
    /**
     * Collect waits for emit to return, so a later effect is not handled until the dialog call for
     * this one returns.
     */
    override suspend fun emit(value: AccountEffect) {
        when (value) {
            AccountEffect.ActiveSubscription -> {
                // Informational dialog only: no secondary button
                dialogHostState.showDialog(
                    title = "Cannot Delete Account",
                    description = "Your account has an active subscription. Please cancel your subscription before deleting your account.",
                    positiveButtonText = "Got it",
                    negativeButtonText = null
                )
            }
        }
    }
}
