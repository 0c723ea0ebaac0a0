package com.almefen.flow.ui.features.common

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.AppError

/** Reports an error met while drawing a screen; RootScreen hands it to the root view model. */
val LocalUiErrorReporter: ProvidableCompositionLocal<(AppError) -> Unit> = staticCompositionLocalOf { {} }

/** Logs what happens while markdown is loaded into a rich text editor. */
object RichTextMarkdownLogger : Loggeable

/** Counts and flags of a markdown text, without the text itself. */
data class MarkdownLoadDiagnostics(
    val length: Int,
    val carriageReturnCount: Int,
    val hasAutolink: Boolean,
    val hasIndentedCodeLine: Boolean,
    val hasFencedCodeBlock: Boolean,
)
