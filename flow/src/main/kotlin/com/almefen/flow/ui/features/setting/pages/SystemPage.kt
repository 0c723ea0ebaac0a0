/*
 * Renders the System settings page as a fixed header above a scrolling list with two labeled
 * sections of toggle cards. Each toggle reads and writes its own flag, remembered locally in this
 * composable. Nothing here saves those flags or applies them anywhere, so the choices exist only
 * while the page stays in composition.
 */
package com.almefen.flow.ui.features.setting.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.almefen.flow.ui.features.setting.components.SettingsPageHeader
import com.almefen.flow.ui.features.setting.components.SettingsToggleCard

@Composable
fun SystemPage(modifier: Modifier = Modifier) {

    // remember keeps these five flags across recompositions, but they return to these defaults
    // (launch off, bar on, dock on, sounds on, mute off) whenever the page re-enters composition.
    var launchAtLogin by remember { mutableStateOf(false) }
    var showFlowBar by remember { mutableStateOf(true) }
    var showInDock by remember { mutableStateOf(true) }
    var interactionSounds by remember { mutableStateOf(true) }
    var muteAudioWhenDictating by remember { mutableStateOf(false) }

    // The header sits in the Column outside the LazyColumn, so it stays fixed while only the list
    // below it scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {



        SettingsPageHeader(title = "System")

        // spacedBy puts 24 dp between every pair of items, section headers included, and the
        // bottom content padding keeps the last card 24 dp off the list's end.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            contentPadding = PaddingValues(bottom = 24.dp),
        ) {

            item {

                SectionHeader(text = "BEHAVIOR")

            }

            item {

                // Every card follows the same loop: checked shows the current flag, and
                // onCheckedChange stores the new value, which recomposes the card with it.
                SettingsToggleCard(
                    title = "Launch app at login",
                    description = "Open Flow automatically when your computer starts.",
                    checked = launchAtLogin,
                    onCheckedChange = { launchAtLogin = it },
                )

            }
            item {

                SettingsToggleCard(
                    title = "Show Flow bar at all times",
                    description = "Keep the dictation bar at the bottom of your screen visible at all times.",
                    checked = showFlowBar,
                    onCheckedChange = { showFlowBar = it },
                )

            }
            item {

                SettingsToggleCard(
                    title = "Show app in dock",
                    description = "Display Flow in your Mac dock for quick access.",
                    checked = showInDock,
                    onCheckedChange = { showInDock = it },
                )

            }

            // Begins the second section, whose two cards use the same read-and-write pattern as
            // those above.
            item {

                SectionHeader(text = "AUDIO AND SOUND")

            }
            item {

                SettingsToggleCard(
                    title = "Interaction sounds",
                    description = "Play sounds for key actions like start/stop.",
                    checked = interactionSounds,
                    onCheckedChange = { interactionSounds = it },
                )

            }
            item {

                SettingsToggleCard(
                    title = "Mute audio when dictating",
                    description = "Automatically silence other active audio during dictation.",
                    checked = muteAudioWhenDictating,
                    onCheckedChange = { muteAudioWhenDictating = it },
                )

            }

        }

    }
}
