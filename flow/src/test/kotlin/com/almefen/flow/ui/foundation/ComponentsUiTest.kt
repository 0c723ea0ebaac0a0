/*
 * Tests three shared components on their own, each composed in AppTheme, with callbacks recorded
 * into local lists or counters that the assertions read after each click. DialogHost is driven by
 * a DialogHostState whose showDialog suspends until the dialog it shows is closed.
 * UiNavigationRail is checked for its selected item and for ignoring clicks on disabled items.
 * MobileErrorView is checked for showing its message and running its retry callback.
 */
package com.almefen.flow.ui.foundation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.almefen.flow.ui.foundation.components.MobileErrorView
import com.almefen.flow.ui.foundation.components.dialog.DialogHost
import com.almefen.flow.ui.foundation.components.dialog.DialogHostState
import com.almefen.flow.ui.foundation.components.navigation.UiNavigationItemModel
import com.almefen.flow.ui.foundation.components.navigation.UiNavigationRail
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.dictionary
import com.almefen.flow.ui.foundation.resources.home
import com.almefen.flow.ui.foundation.resources.nav_dictionary
import com.almefen.flow.ui.foundation.resources.nav_home
import com.almefen.flow.ui.foundation.resources.nav_notes
import com.almefen.flow.ui.foundation.resources.notes
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class ComponentsUiTest {
    @Test
    fun dialogHostRunsThePositiveActionOnlyWhenChosen() = runComposeUiTest {
        val state = DialogHostState()
        val answers = mutableListOf<String>()
        setContent {
            AppTheme(isDarkTheme = false) {
                DialogHost(state)
                // The three dialogs are shown one after another. Each marker is appended only
                // after the showDialog call before it returns, so the list records the order in
                // which the dialogs closed.
                LaunchedEffect(Unit) {
                    state.showDialog("Delete account", "Sure?", "Delete", onPositiveClick = { answers += "deleted" })
                    answers += "first closed"
                    state.showDialog("Delete account", "Sure?", "Delete", onPositiveClick = { answers += "deleted" })
                    answers += "second closed"
                    state.showDialog("Cannot Delete Account", "Active subscription", "Got it", negativeButtonText = null)
                    answers += "info closed"
                }
            }
        }
        // "Cancel" is not passed in, so it is the default negative button. Dismissing with it
        // closes the first dialog without running onPositiveClick.
        onNodeWithText("Cancel").performClick()
        // Lets the LaunchedEffect resume and append its marker before the assertion reads the
        // list.
        waitForIdle()
        assertEquals(listOf("first closed"), answers)
        onNodeWithText("Delete").performClick()
        waitForIdle()
        // onPositiveClick runs before the second showDialog returns, so "deleted" comes before
        // "second closed".
        assertEquals(listOf("first closed", "deleted", "second closed"), answers)
        // The third dialog passes negativeButtonText = null, so it has no Cancel button.
        onNodeWithText("Cancel").assertDoesNotExist()
        onNodeWithText("Got it").performClick()
        waitForIdle()
        assertEquals("info closed", answers.last())
        onNodeWithText("Cannot Delete Account").assertDoesNotExist()
    }

    @Test
    fun navigationRailSelectsTheCurrentDestinationAndSkipsDisabledItems() = runComposeUiTest {
        val chosen = mutableListOf<String>()
        setContent {
            AppTheme(isDarkTheme = true) {
                // currentDestination stays "home" because the test never changes it; the
                // dictionary item is built with enable = false.
                UiNavigationRail(
                    currentDestination = "home",
                    onItemSelected = { chosen += it },
                    items = listOf(
                        UiNavigationItemModel(Res.string.nav_home, Res.drawable.home, Res.drawable.home, "home"),
                        UiNavigationItemModel(Res.string.nav_dictionary, Res.drawable.dictionary, Res.drawable.dictionary, "dictionary", enable = false),
                        UiNavigationItemModel(Res.string.nav_notes, Res.drawable.notes, Res.drawable.notes, "notes"),
                    ),
                )
            }
        }
        onNodeWithText("Dictionary").performClick()
        onNodeWithText("Notes").assertIsNotSelected().performClick()
        // Only the route string of the enabled Notes item reaches onItemSelected; the click on the
        // disabled Dictionary item adds nothing.
        assertEquals(listOf("notes"), chosen)
        // Home is still selected after the Notes click, because selection follows the fixed
        // currentDestination and not the last click.
        onNodeWithText("Home").assertIsSelected()
    }

    @Test
    fun errorViewShowsTheMessageAndRetries() = runComposeUiTest {
        var retries = 0
        setContent { AppTheme(isDarkTheme = false) { MobileErrorView(message = "Note not found", onRetry = { retries++ }) } }
        onNodeWithText("Note not found").assertExists()
        onNodeWithText("Retry").performClick()
        // Exactly one click on Retry calls onRetry exactly once.
        assertEquals(1, retries)
    }
}
