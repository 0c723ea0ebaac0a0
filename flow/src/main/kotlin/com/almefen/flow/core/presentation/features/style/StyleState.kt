/*
 * Holds the style screen's state: which message context is being styled, the options offered with
 * their texts and example, and the chosen style, which is null by default.
 */
package com.almefen.flow.core.presentation.features.style

import com.almefen.flow.core.domain.personalization.entities.MessageStyle

enum class StyleContext(val displayName: String) {
    PERSONAL("Personal messages"),
    WORK("Work messages"),
}

data class StyleOption(val style: MessageStyle, val title: String, val subtitle: String, val exampleText: String)

data class StyleState(
    val selectedContext: StyleContext = StyleContext.PERSONAL,
    val styleOptions: List<StyleOption> = emptyList(),
    val selectedStyle: MessageStyle? = null,
)
