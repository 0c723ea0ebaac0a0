/*
 * Two dialogs share the private LanguageDialogFrame: a fixed 560 by 620 dp rounded surface with a
 * title row, a close button that calls onDismiss, and a content column. LanguageSelectionDialog is
 * multi-select with an auto-detect switch and an explicit Save. LanguagePickerDialog is
 * single-select and commits on the tap. Both draw their rows with the onboarding LanguageOptionRow
 * and only report taps, so the selection lists and flags stay with the caller.
 */
package com.almefen.flow.ui.features.setting.language

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.almefen.flow.core.domain.language.model.Language
import com.almefen.flow.ui.features.onboarding.LanguageOptionRow
import com.almefen.flow.ui.foundation.components.custom.GradientButton
import com.almefen.flow.ui.foundation.components.custom.GradientSwitch
import com.almefen.flow.ui.foundation.theme.AppTheme

/** The languages spoken while dictating: several may be chosen, or detection left to the speech service. */
@Composable
fun LanguageSelectionDialog(
    languages: List<Language>,
    selectedLanguages: List<Language>,
    autoDetect: Boolean,
    onLanguageToggle: (Language) -> Unit,
    onAutoDetectToggle: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
) {
    LanguageDialogFrame("Dictation languages", onDismiss) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Detect the language automatically", modifier = Modifier.weight(1f), color = AppTheme.colorScheme.onSurface)
            GradientSwitch(checked = autoDetect, onCheckedChange = onAutoDetectToggle)
        }
        // weight(1f) lets the list fill the height between the switch row and the Save button, so
        // the list scrolls inside the fixed-height dialog and Save stays visible.
        LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // While autoDetect is on, every row shows as unselected, even languages in
            // selectedLanguages. Tapping one still calls onLanguageToggle. The title is trimmed so
            // a blank flag leaves no leading space.
            items(languages) { language ->
                LanguageOptionRow(
                    title = "${language.flag} ${language.name}".trim(),
                    description = "Dictate in ${language.name}.",
                    selected = !autoDetect && language in selectedLanguages,
                    onClick = { onLanguageToggle(language) },
                )
            }
        }
        // Save only calls onSave; closing the dialog afterwards is left to the caller.
        GradientButton(onClick = onSave, modifier = Modifier.align(Alignment.End), content = ComposableSingletons.saveGradientButtonContent)
    }
}

/** The one language that dictation is translated into; choosing it closes the dialog. */
@Composable
fun LanguagePickerDialog(
    languages: List<Language>,
    selectedLanguage: Language?,
    onLanguageSelect: (Language) -> Unit,
    onDismiss: () -> Unit,
) {
    LanguageDialogFrame("Target language", onDismiss, ComposableSingletons.secondCloseButtonContent) {
        // This list takes the whole content area, since the dialog has no other controls below the
        // title row.
        LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // A tap first reports the language and then dismisses, so the caller sees the choice
            // before the close. Tapping the already selected language still reports it.
            items(languages) { language ->
                LanguageOptionRow(
                    title = "${language.flag} ${language.name}".trim(),
                    description = "Translate into ${language.name}.",
                    selected = language == selectedLanguage,
                    onClick = {
                        onLanguageSelect(language)
                        onDismiss()
                    },
                )
            }
        }
    }
}

@Composable
private fun LanguageDialogFrame(
    title: String,
    onDismiss: () -> Unit,
    closeContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = ComposableSingletons.closeButtonContent,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Tapping outside or pressing the dialog's dismiss key, and the close button, all reach the
    // same onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        // The fixed size does not adapt to content; clip rounds the surface's 20 dp corners.
        Surface(
            modifier = Modifier.width(560.dp).height(620.dp).clip(RoundedCornerShape(20.dp)),
            color = AppTheme.colorScheme.surfaceContainerLow,
        ) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(title, modifier = Modifier.weight(1f), style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium), color = AppTheme.colorScheme.onSurface)
                    // closeContent is passed as the button's label, and the button's action is
                    // always onDismiss.
                    TextButton(onClick = onDismiss, content = closeContent)
                }
                content()
            }
        }
    }
}
