/*
 * Shows the account settings: the user's email and name, a sign-out action, a delete-account
 * action, and a full-screen loader over them. AccountPage connects the view model to a content
 * composable that sees only an AccountState snapshot and reports user actions back as AccountEvent
 * values through onEvent. The same DialogHostState is handed to both the effect collector and the
 * delete confirmation.
 */
package com.almefen.flow.ui.features.setting.pages.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.almefen.flow.core.presentation.features.setting.pages.account.AccountEvent
import com.almefen.flow.core.presentation.features.setting.pages.account.AccountState
import com.almefen.flow.core.presentation.features.setting.pages.account.AccountViewModel
import com.almefen.flow.ui.features.setting.DefaultLoader
import com.almefen.flow.ui.features.setting.components.SettingsActionCard
import com.almefen.flow.ui.features.setting.components.SettingsDangerCard
import com.almefen.flow.ui.features.setting.components.SettingsInfoCard
import com.almefen.flow.ui.foundation.components.dialog.DialogHostState
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun AccountPage(viewModel: AccountViewModel = koinViewModel(), dialogHostState: DialogHostState) {

    // The state is re-read on every emission, and collection pauses while the lifecycle is below
    // started.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Because the key is Unit, this runs once each time the page enters composition, not on
    // recomposition, so returning to the page sends LoadUserData again.
    LaunchedEffect(Unit) { viewModel.onEvent(AccountEvent.LoadUserData) }

    // This is a separate effect because collect suspends for as long as the page is composed.
    // Unlike the state above, this collection does not pause with the lifecycle.
    LaunchedEffect(Unit) {
        // collect takes the AccountEffectCollector as its FlowCollector, so every effect emitted
        // while composed goes through it.
        viewModel.effect.collect(AccountEffectCollector(dialogHostState))
    }

    // The method reference keeps the content free of any view model dependency.
    AccountPageContent(
        state = state,
        onEvent = viewModel::onEvent,
        dialogHostState = dialogHostState
    )
}

@Composable
private fun AccountPageContent(
    state: AccountState,
    onEvent: (AccountEvent) -> Unit,
    dialogHostState: DialogHostState
) {

    val coroutineScope = rememberCoroutineScope()

    // Box draws children in order, so the loader declared after the Column is layered over the
    // list.
    Box {

        // The 16.dp padding surrounds the list, and the list adds 24.dp under its last item, so
        // the delete card stops 40.dp above the bottom edge when fully scrolled.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {

            // ================= CONTENT =================

            LazyColumn(
                contentPadding = PaddingValues(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {

                // The email and name are shown exactly as AccountState holds them, including
                // before any load has filled them in.
                item {
                    SettingsInfoCard(
                        title = "Email",
                        description = state.email
                    )
                }

                item {
                    SettingsInfoCard(
                        title = "Name",
                        description = state.name
                    )
                }

                // Sign out sends the event directly with no confirmation, while delete goes
                // through the suspending showDeleteAccountDialog.
                item {
                    SettingsActionCard(
                        title = "Sign out",
                        description = "Sign out of your profile",
                        buttonText = "Sign out",
                        onClick = { onEvent(AccountEvent.Logout) }
                    )
                }

                item {
                    SettingsDangerCard(
                        title = "Delete account",
                        description = "Permanently delete your account and all associated data.",
                        buttonText = "Delete",
                        onClick = {
                            coroutineScope.launch {
                                // showDeleteAccountDialog suspends, so it runs in a coroutine scope tied to
                                // this composition rather than in the click callback. Leaving the
                                // page cancels a deletion flow that has not finished.
                                showDeleteAccountDialog(dialogHostState, onEvent)
                            }
                        }
                    )
                }
            }

        }

        // ================= LOADER =================

        DefaultLoader(
            modifier = Modifier.fillMaxSize(),
            loading = state.loading
        )
    }
}
