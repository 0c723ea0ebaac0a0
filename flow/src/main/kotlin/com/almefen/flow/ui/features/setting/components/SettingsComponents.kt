/*
 * Builds every public settings card on one private SettingsCard frame: a bordered surface whose
 * row gives the text column all spare width and places a trailing slot at the end. Each public
 * variant only picks the border and title colours and fills the slot with a button, switch,
 * gradient text or dropdown. Clicks and changes pass straight to the caller's callbacks. The only
 * state held here is the dropdown's open flag. Two header composables give pages and sections
 * their titles.
 */
package com.almefen.flow.ui.features.setting.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.almefen.flow.ui.foundation.components.custom.GradientSwitch
import com.almefen.flow.ui.foundation.components.custom.GradientText
import com.almefen.flow.ui.foundation.theme.AppTheme

/** The frame of every settings card: title and description on the left, [trailing] on the right. */
@Composable
private fun SettingsCard(
    title: String,
    description: String,
    border: Color = AppTheme.colorScheme.outline.copy(alpha = 0.2f),
    titleColor: Color = AppTheme.colorScheme.onSurface,
    trailing: @Composable RowScope.() -> Unit = {},
) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = AppTheme.colorScheme.surface,
        border = BorderStroke(1.dp, border),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // weight(1f) pushes the trailing content to the right edge. Long text wraps instead of
            // squeezing it.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title, color = titleColor, fontWeight = FontWeight.Medium)
                // An empty description omits the second line, and with it the 4 dp gap that
                // spacedBy adds only between children.
                if (description.isNotEmpty()) {
                    Text(description, color = AppTheme.colorScheme.onSurfaceVariant, style = AppTheme.typography.bodySmall)
                }
            }
            trailing()
        }
    }
}

/**
 * Uses the frame's empty default trailing slot, so the card shows only its text.
 */
@Composable
fun SettingsInfoCard(title: String, description: String) = SettingsCard(title, description)

/** An info card whose value is drawn in the brand gradient. */
@Composable
fun SettingsHighlightedCard(title: String, description: String) =
    SettingsCard(title, "", border = AppTheme.colorScheme.primary.copy(alpha = 0.4f)) {
        // The frame receives an empty description, so the description text appears here on the
        // right as titleMedium gradient text instead of under the title.
        GradientText(description, style = AppTheme.typography.titleMedium)
    }

@Composable
fun SettingsActionCard(title: String, description: String, buttonText: String, onClick: () -> Unit) =
    SettingsCard(title, description) {
        // The button only calls onClick; the card tracks no pending or done state.
        OutlinedButton(onClick = onClick) { Text(buttonText) }
    }

/** An action that destroys something: drawn in the error colour. */
@Composable
fun SettingsDangerCard(title: String, description: String, buttonText: String, onClick: () -> Unit) =
    SettingsCard(title, description, border = AppTheme.colorScheme.error.copy(alpha = 0.4f), titleColor = AppTheme.colorScheme.error) {
        // The border and the label both take the error colour, matching the card's title and
        // border.
        OutlinedButton(onClick = onClick, border = BorderStroke(1.dp, AppTheme.colorScheme.error)) {
            Text(buttonText, color = AppTheme.colorScheme.error)
        }
    }

@Composable
fun SettingsToggleCard(title: String, description: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SettingsCard(title, description) {
        // The switch is controlled: it shows only the checked value passed in, so the caller must
        // update it from onCheckedChange.
        GradientSwitch(checked = checked, onCheckedChange = onCheckedChange)
    }

/** A card with a menu of [options]; [optionLabel] names each. */
@Composable
fun <T> SettingsDropdownCard(
    title: String,
    description: String,
    options: List<T>,
    selectedOption: T?,
    onOptionSelected: (T) -> Unit,
    optionLabel: (T) -> String,
) = SettingsCard(title, description) {
    // Each card keeps its own open flag, remembered inside the trailing slot.
    var expanded by remember { mutableStateOf(false) }
    Box {
        // Shows "Choose" while nothing is selected. The label is built from selectedOption itself,
        // so it need not be one of options.
        OutlinedButton(onClick = { expanded = true }) { Text(selectedOption?.let(optionLabel) ?: "Choose") }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Picking an item closes the menu before reporting it. An empty options list opens an
            // empty menu.
            options.forEach { option ->
                DropdownMenuItem(text = { Text(optionLabel(option)) }, onClick = {
                    expanded = false
                    onOptionSelected(option)
                })
            }
        }
    }
}

@Composable
fun SettingsPageHeader(title: String) {
    // The 16 dp bottom padding separates the page title from whatever follows.
    Text(
        text = title,
        modifier = Modifier.padding(bottom = 16.dp),
        style = AppTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Medium),
        color = AppTheme.colorScheme.onBackground,
    )
}

@Composable
fun SettingsSectionHeader(title: String, description: String) {
    // Both lines always render; an empty description still takes its row.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium), color = AppTheme.colorScheme.onBackground)
        Text(description, style = AppTheme.typography.bodySmall, color = AppTheme.colorScheme.onSurfaceVariant)
    }
}
