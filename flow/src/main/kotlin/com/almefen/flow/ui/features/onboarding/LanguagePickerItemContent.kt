/*
 * Builds one row of a lazy language list. The item at the given index becomes a titled, described
 * option, its selected mark comes from the picker block, and a tap reports that language.
 */
package com.almefen.flow.ui.features.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.almefen.flow.core.domain.language.model.Language
import com.almefen.flow.core.presentation.features.onboarding.OnboardingBlock

internal class LanguagePickerItemContent(
    private val items: List<Language>,
    private val showAutoDetect: Boolean,
    private val content: OnboardingBlock.LanguagePicker,
    private val onSelectLanguage: (Language) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this throws.
        val item = items[index]
        // A blank flag adds no prefix, so the title is just the name with no leading space.
        val flagPrefix = if (item.flag.isBlank()) "" else "${item.flag} "
        val title = "$flagPrefix${item.name}"
        val purpose = if (showAutoDetect) "source" else "target"
        val description = "Use ${item.name} as the $purpose language."
        // While auto-detect is enabled, no row shows as selected, even one whose code matches.
        val selected =
            !content.autoDetectEnabled &&
                content.selectedLanguageCode == item.code

        // The click lambda is remembered per listener and item, so recomposition reuses the same
        // instance.
        LanguageOptionRow(
            title = title,
            description = description,
            selected = selected,
            onClick = remember(onSelectLanguage, item) { { onSelectLanguage(item) } },
        )
    }
}
