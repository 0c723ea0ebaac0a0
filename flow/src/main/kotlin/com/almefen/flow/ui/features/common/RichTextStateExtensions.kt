/*
 * Loads markdown into a RichTextState, normalizing line endings to LF and falling back to plain
 * text when parsing throws; both paths log a summary of the input that holds counts and flags but
 * none of its text.
 */
package com.almefen.flow.ui.features.common

import com.mohamedrejeb.richeditor.model.RichTextState
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.UiDiagnosticError

/**
 * Autolink means an angle-bracketed http, https or mailto target; an indented line starts with
 * four or more spaces or a tab.
 */
private fun toMarkdownLoadDiagnostics(markdown: String): MarkdownLoadDiagnostics =
    MarkdownLoadDiagnostics(
        length = markdown.length,
        carriageReturnCount = markdown.count { it == '\r' },
        hasAutolink = markdown.contains(Regex("<(https?://|mailto:)[^>\\r\\n]+>", RegexOption.IGNORE_CASE)),
        hasIndentedCodeLine = markdown.contains(Regex("(?m)^( {4,}|\\t).+")),
        hasFencedCodeBlock = markdown.contains("```"),
    )

private fun MarkdownLoadDiagnostics.toSafeMessage(): String =
    buildString {
        append("Markdown parse fallback used: ")
        append("length=$length, ")
        append("crCount=$carriageReturnCount, ")
        append("hasAutolink=$hasAutolink, ")
        append("hasIndentedCodeLine=")
        append(hasIndentedCodeLine)
        append(", hasFencedCodeBlock=")
        append(hasFencedCodeBlock)
    }

fun RichTextState.setMarkdownSafely(
    markdown: String,
    reportError: ((AppError) -> Unit)? = null,
): Boolean {
    // CRLF is replaced first, else each CRLF would become two newlines; "a\r\nb\rc" becomes
    // "a\nb\nc".
    val normalizedMarkdown =
        markdown
            .replace("\r\n", "\n")
            .replace('\r', '\n')
    val parsedMarkdown =
        when (normalizedMarkdown.isEmpty()) {
            true -> markdown
            else -> normalizedMarkdown
        }

    return try {
        setMarkdown(parsedMarkdown)
        // Differs only when a CR was present; the example above logs length=6, crCount=2, measured
        // on the original input.
        if (parsedMarkdown != markdown) {
            val diagnostics = toMarkdownLoadDiagnostics(markdown)
            RichTextMarkdownLogger.warn(message = { "Normalized markdown line endings before parsing: ${diagnostics.toSafeMessage()}" })
        }
        true
    } catch (error: Throwable) {
        val diagnostics = toMarkdownLoadDiagnostics(markdown)
        val message = diagnostics.toSafeMessage()
        RichTextMarkdownLogger.warn(throwable = error, message = { message })
        reportError?.invoke(UiDiagnosticError(throwable = error, details = message))
        // Shows the raw, unnormalized input as plain text; returning false tells the caller no
        // formatting was applied.
        setText(markdown)
        false
    }
}
