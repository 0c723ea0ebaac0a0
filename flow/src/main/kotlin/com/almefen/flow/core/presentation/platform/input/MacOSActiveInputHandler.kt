/*
 * Performs ActiveInputHandler actions on macOS by running osascript through runProcess and by
 * using an AWT clipboard. Paste goes through DesktopPasteOrchestrator, which puts the text on the
 * clipboard, sends the paste keystroke and then restores the previous clipboard text. Each action
 * switches to the IO context because runProcess blocks on the child process.
 */
package com.almefen.flow.core.presentation.platform.input

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import kotlinx.coroutines.withContext

/** macOS: keystrokes and the frontmost app through osascript (System Events). */
internal class MacOSActiveInputHandler(
    private val coroutineContextProvider: CoroutineContextProvider,
) : ActiveInputHandler, Loggeable {

    private val clipboard = AwtTextClipboard()
    private val keyboard = MacOSKeyboardController()
    private val paste = DesktopPasteOrchestrator(clipboard, keyboard)

    /**
     * Failures from runProcess, such as a non-zero exit or a timeout, reach the caller here,
     * unlike simulateEnterKey, which only logs them.
     */
    override suspend fun paste(text: String) = withContext(coroutineContextProvider.io) {
        paste.paste(text)
    }

    override suspend fun copy(text: String) = withContext(coroutineContextProvider.io) {
        clipboard.setText(text)
    }

    override suspend fun simulateEnterKey() = withContext(coroutineContextProvider.io) {
        try {
            keyboard.enter()
        } catch (e: Exception) {
            warn { "Failed to simulate Enter key: ${e.message}" }
        }
    }

    override suspend fun getFrontmostApp(): String? = withContext(coroutineContextProvider.io) {
        // Any failure or blank output gives null, and the lookup is capped at 3 seconds.
        runCatching {
            runProcess(
                arrayOf(
                    "osascript", "-e",
                    "tell application \"System Events\" to get name of first application process whose frontmost is true",
                ),
                timeoutMs = 3000,
            )
        }.getOrNull()?.ifBlank { null }
    }

    private class MacOSKeyboardController : DesktopKeyboardController {
        override suspend fun paste() {
            // Uses runProcess's default 5 second timeout.
            runProcess(arrayOf("osascript", "-e", "tell application \"System Events\" to keystroke \"v\" using command down"))
        }

        override suspend fun enter() {
            runProcess(arrayOf("osascript", "-e", "tell application \"System Events\" to key code 36"), timeoutMs = 2000)
        }
    }
}
