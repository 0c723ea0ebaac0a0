/*
 * Performs Linux desktop input actions (pasting text, copying it to the clipboard, pressing Enter
 * and naming the frontmost app) by running external key tools. The handler owns one clipboard and
 * one keyboard controller and hands both to a paste orchestrator, so paste goes through the
 * orchestrator while copy only writes the clipboard. The paste, copy and Enter calls run inside
 * withContext on the provider's io context.
 */
package com.almefen.flow.core.presentation.platform.input

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Linux implementation of [ActiveInputHandler].
 *
 * Uses xdotool for keyboard simulation on X11 systems.
 * Requires xdotool to be installed: `sudo apt install xdotool`
 */
class LinuxActiveInputHandler(
    private val coroutineContextProvider: CoroutineContextProvider,
) : ActiveInputHandler, Loggeable {

    private val keyboard = LinuxKeyboardController()
    private val clipboard = AwtTextClipboard()
    /**
     * The orchestrator gets the same clipboard and keyboard instances the handler uses directly.
     */
    private val paste = DesktopPasteOrchestrator(clipboard, keyboard)

    override suspend fun paste(text: String) = withContext(coroutineContextProvider.io) {
        paste.paste(text)
        // Only the first 50 characters are logged, and "..." is appended even when the text is
        // shorter.
        verbose { "Successfully inserted text: ${text.take(50)}..." }
    }

    override suspend fun copy(text: String) = withContext(coroutineContextProvider.io) {
        clipboard.setText(text)
        verbose { "Copied text to clipboard: ${text.take(50)}..." }
    }

    override suspend fun simulateEnterKey() = withContext(coroutineContextProvider.io) {
        try {
            keyboard.enter()
        } catch (e: Exception) {
            // Enter failures are logged and swallowed, unlike paste, whose errors reach the
            // caller.
            warn { "Failed to simulate Enter key: ${e.message}" }
        }
    }

    /**
     * Always returns "linux", whatever window is focused.
     */
    override suspend fun getFrontmostApp(): String = withContext(Dispatchers.IO) {
        // Linux window detection requires X11/Wayland-specific tools
        // For now, return a generic identifier
        "linux"
    }

    private class LinuxKeyboardController : DesktopKeyboardController, Loggeable {

        override suspend fun paste() {
            // Try xdotool first (X11), then ydotool (Wayland)
            val tools = listOf("xdotool", "ydotool")

            var lastError: Exception? = null
            for (tool in tools) {
                try {
                    // A missing tool is skipped without recording an error, so if neither tool is
                    // installed the thrown message ends with "Last error: null".
                    if (!isToolAvailable(tool)) continue

                    when (tool) {
                        "xdotool" -> {
                            runProcess(
                                command = arrayOf("xdotool", "key", "ctrl+v"),
                            )
                        }

                        "ydotool" -> {
                            // ydotool uses keycodes: 29 = CTRL, 47 = V
                            runProcess(
                                command = arrayOf("ydotool", "key", "29:1", "47:1", "47:0", "29:0"),
                            )
                        }
                    }
                    // Stops after the first tool that succeeds, so ydotool never runs when xdotool
                    // worked.
                    return
                } catch (e: Exception) {
                    // Only the most recent failure is kept for the final message.
                    lastError = e
                    warn { "$tool failed, trying next option: ${e.message}" }
                }
            }

            throw RuntimeException(
                "No suitable tool found for Linux paste simulation. " +
                    "Please install xdotool (sudo apt install xdotool) or ydotool. " +
                    "Last error: ${lastError?.message}",
            )
        }

        override suspend fun enter() {
            // Without xdotool this returns silently; there is no ydotool fallback here.
            if (!isToolAvailable("xdotool")) return

            runProcess(
                command = arrayOf("xdotool", "key", "Return"),
                minimumDelayMillis = 2000L,
            )
        }
    }
}
