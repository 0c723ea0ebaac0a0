/*
 * Renders a fixed settings section header for speech recognition; the LazyItemScope receiver means
 * it can only be called from within a lazy list item.
 */
package com.almefen.flow.ui.features.setting.pages.defaults

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.almefen.flow.ui.features.setting.components.SettingsSectionHeader

@Composable
fun LazyItemScope.SpeechRecognitionHeader() {
    SettingsSectionHeader(
        title = "Speech Recognition",
        description = "Configure how your voice is converted to text in real-time"
    )
}
