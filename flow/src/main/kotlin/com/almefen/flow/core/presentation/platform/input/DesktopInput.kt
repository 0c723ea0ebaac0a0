package com.almefen.flow.core.presentation.platform.input

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/** Where finished transcription text goes. */
interface TranscriptionTextOutput {
    suspend fun insert(text: String)
}

interface DesktopTextClipboard {
    fun getText(): String?

    fun setText(text: String)
}

/** Sends the OS paste and Enter keystrokes to the focused window. */
interface DesktopKeyboardController {
    suspend fun paste()

    suspend fun enter()
}

/** Pastes through the clipboard and then puts back what the user had there. */
class DesktopPasteOrchestrator(
    private val clipboard: DesktopTextClipboard,
    private val keyboard: DesktopKeyboardController,
) {
    suspend fun paste(text: String) {
        val previous = clipboard.getText()
        clipboard.setText(text)
        try {
            keyboard.paste()
            delay(RESTORE_DELAY_MS)
        } finally {
            if (previous != null) clipboard.setText(previous)
        }
    }

    private companion object {
        const val RESTORE_DELAY_MS = 150L
    }
}

/**
 * Runs [command], waits for it at most [timeoutMs] and returns its standard output. The call lasts
 * at least [minimumDelayMillis]. A non-zero exit or a timeout throws.
 */
suspend fun runProcess(
    command: Array<String>,
    timeoutMs: Long = 5_000L,
    minimumDelayMillis: Long = 0L,
): String {
    val started = System.currentTimeMillis()
    val process = ProcessBuilder(*command).redirectErrorStream(true).start()
    if (!process.waitFor(timeoutMs, TimeUnit.MILLISECONDS)) {
        process.destroy()
        throw IllegalStateException("${command.first()} timed out after $timeoutMs ms")
    }
    val output = process.inputStream.bufferedReader().readText().trim()
    check(process.exitValue() == 0) { "${command.first()} exited with ${process.exitValue()}: $output" }
    val remaining = minimumDelayMillis - (System.currentTimeMillis() - started)
    if (remaining > 0) delay(remaining)
    return output
}

fun isToolAvailable(tool: String): Boolean = runCatching {
    ProcessBuilder("which", tool).start().waitFor() == 0
}.getOrDefault(false)
