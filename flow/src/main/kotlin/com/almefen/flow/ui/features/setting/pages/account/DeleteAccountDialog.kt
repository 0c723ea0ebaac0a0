/*
 * Confirms account deletion, sending DeleteAccount through the caller's onEvent callback only when
 * the positive button's handler runs.
 */
package com.almefen.flow.ui.features.setting.pages.account

import com.almefen.flow.core.presentation.features.setting.pages.account.AccountEvent
import com.almefen.flow.ui.foundation.components.dialog.DialogHostState

suspend fun showDeleteAccountDialog(
    dialogHostState: DialogHostState,
    onEvent: (AccountEvent) -> Unit
) {
    dialogHostState.showDialog(
        title = "Delete account",
        description = "Are you sure you want to delete your account?",
        positiveButtonText = "Delete",
        onPositiveClick = { onEvent(AccountEvent.DeleteAccount) }
    )
}
