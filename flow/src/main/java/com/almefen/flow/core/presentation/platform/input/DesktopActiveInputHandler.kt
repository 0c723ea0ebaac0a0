/*
 * Puts text into whichever desktop application has focus, reads that application's name, and
 * presses Enter, choosing a per-OS route from the platform type. paste() saves the current
 * clipboard text, writes the new text, fires a paste keystroke, then puts the saved text back,
 * with short pauses between steps. Querying the app and simulating keys run external commands such
 * as osascript, PowerShell or xdotool, each waited on under a timeout. Every public method moves
 * its work onto an IO context, so callers may invoke it from any coroutine.
 */
package com.almefen.flow.core.presentation.platform.input

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType
import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.StringSelection
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.annotation.Single

/**
 * Koin registers one shared instance and exposes it under the ActiveInputHandler type.
 */
@Single(binds = [ActiveInputHandler::class])
class DesktopActiveInputHandler(
    private val platformProvider: PlatformProvider,
    private val coroutineContextProvider: CoroutineContextProvider
) : ActiveInputHandler, Loggeable {

    /**
     * The order matters: save the clipboard, write the text, pause, send the OS paste keystroke,
     * pause, then restore. The keystroke pastes whatever the clipboard holds at that moment.
     */
    override suspend fun paste(text: String) {
        withContext(coroutineContextProvider.io) {
            try {
                // This is null when the clipboard holds no text or cannot be read.
                val previousContent = getCurrentClipboardContent()
                setClipboardContent(text)
                // The short pause lets the clipboard hold the new text before the paste keystroke
                // reads it.
                delay(CLIPBOARD_DELAY_MS)
                when (platformProvider.getPlatformType()) {
                    PlatformType.MacOS -> simulatePasteMacOS()
                    PlatformType.Windows -> simulatePasteWindows()
                    PlatformType.Linux -> simulatePasteLinux()
                    else -> throw UnsupportedOperationException("Platform not supported")
                }
                // The target app needs time to read the clipboard before it is overwritten by the
                // restore below.
                delay(SIMULATED_KEY_DELAY_MS)
                // Non-text or unreadable clipboard contents were saved as null, so nothing is
                // restored and the pasted text stays on the clipboard.
                if (previousContent != null) {
                    setClipboardContent(previousContent)
                }
                // The log shows at most the first 50 characters of the text.
                verbose { "Successfully inserted text: ${text.take(50)}..." }
            } catch (e: Exception) {
                error(e) { "Error inserting text via clipboard" }
                // The error is logged and then rethrown, so the caller sees the failure, including
                // UnsupportedOperationException on an unknown platform.
                throw e
            }
        }
    }

    /**
     * Unlike paste, the text stays on the clipboard and no keystroke is sent.
     */
    override suspend fun copy(text: String) {
        withContext(coroutineContextProvider.io) {
            setClipboardContent(text)
            verbose { "Copied text to clipboard: ${text.take(50)}..." }
        }
    }

    /**
     * Failures, including an unsupported platform, are only logged as warnings and never reach the
     * caller.
     */
    override suspend fun simulateEnterKey() {
        withContext(coroutineContextProvider.io) {
            try {
                when (platformProvider.getPlatformType()) {
                    PlatformType.MacOS -> simulateEnterMacOS()
                    PlatformType.Windows -> simulateEnterWindows()
                    PlatformType.Linux -> simulateEnterLinux()
                    else -> throw UnsupportedOperationException("Platform not supported")
                }
            } catch (e: Exception) {
                warn { "Failed to simulate Enter key: ${e.message}" }
            }
        }
    }

    /**
     * Returns null on any exception, and also when a platform helper returns null for a timeout,
     * non-zero exit or blank output.
     */
    override suspend fun getFrontmostApp(): String? {
        return withContext(Dispatchers.IO) {
            try {
                val result = when (platformProvider.getPlatformType()) {
                    PlatformType.MacOS -> getFrontmostAppMacOS()
                    PlatformType.Windows -> getFrontmostAppWindows()
                    PlatformType.Linux -> getFrontmostAppLinux()
                    else -> throw UnsupportedOperationException("Platform not supported")
                }
                info { "getFrontmostApp: result='$result'" }
                result
            } catch (e: Exception) {
                error(e) { "getFrontmostApp: exception getting frontmost app" }
                null
            }
        }
    }

    private suspend fun getFrontmostAppMacOS(): String? = withContext(Dispatchers.IO) {
        val script = "tell application \"System Events\" to get name of first application process whose frontmost is true"
        info { "getFrontmostAppMacOS: executing osascript" }
        val process = Runtime.getRuntime().exec(arrayOf("osascript", "-e", script))
        // The wait is cut off after 2000 ms. When that happens, exitCode is null rather than an
        // exception being thrown.
        val exitCode = withTimeoutOrNull(APP_QUERY_TIMEOUT_MS) {
            runInterruptible { process.waitFor() }
        }
        info { "getFrontmostAppMacOS: osascript exit code=$exitCode" }
        if (exitCode == null || exitCode != 0) {
            // The process is destroyed so that a timed-out osascript does not keep running after
            // we give up, and before its error stream is read, which ends only when it exits.
            process.destroy()
            val stderr = try { process.errorStream.bufferedReader().readText().trim() } catch (_: Exception) { "unable to read stderr" }
            warn { "getFrontmostAppMacOS: failed or timed out. exit=$exitCode, stderr='$stderr'" }
            return@withContext null
        }
        val result = process.inputStream.bufferedReader().readText().trim()
        info { "getFrontmostAppMacOS: stdout='$result'" }
        // Blank output is treated as "no app" and becomes null.
        return@withContext result.takeIf { it.isNotBlank() }
    }

    private suspend fun getFrontmostAppWindows(): String? = withContext(Dispatchers.IO) {
        getFrontmostAppWindowsOnIo()
    }

    private suspend fun getFrontmostAppLinux(): String? = withContext(Dispatchers.IO) {
        // Only xdotool is tried here. Without it the result is null, with no error.
        val linuxTool = if (isToolAvailable("xdotool")) "xdotool" else return@withContext null
        val process = Runtime.getRuntime().exec(arrayOf(linuxTool, "getactivewindow", "getwindowname"))
        val exitCode = withTimeoutOrNull(APP_QUERY_TIMEOUT_MS) {
            runInterruptible { process.waitFor() }
        }
        if (exitCode == null || exitCode != 0) {
            process.destroy()
            return@withContext null
        }
        return@withContext process.inputStream.bufferedReader().readText().trim().takeIf { it.isNotBlank() }
    }

    /**
     * Any failure while reading the clipboard is swallowed and yields null, so paste() can still
     * proceed.
     */
    private fun getCurrentClipboardContent(): String? {
        return try {
            val clipboard = Toolkit.getDefaultToolkit().systemClipboard
            clipboard.getData(DataFlavor.stringFlavor) as? String
        } catch (_: Exception) {
            null
        }
    }

    private fun setClipboardContent(text: String) {
        val clipboard = Toolkit.getDefaultToolkit().systemClipboard
        // Passing no clipboard owner means nothing is notified when another program later replaces
        // the contents.
        clipboard.setContents(StringSelection(text), null)
    }

    private suspend fun simulatePasteMacOS() = withContext(Dispatchers.IO) {
        simulatePasteMacOSOnIo()
    }

    /**
     * In SendKeys syntax, '^v' stands for Ctrl+V. SendWait blocks until the keystroke has been
     * processed.
     */
    private suspend fun simulatePasteWindows() = withContext(Dispatchers.IO) {
        try {
            val powershellCommand = arrayOf(
                "powershell",
                "-NoProfile",
                "-Command",
                "Add-Type -AssemblyName System.Windows.Forms; [System.Windows.Forms.SendKeys]::SendWait('^v')"
            )
            val process = Runtime.getRuntime().exec(powershellCommand)
            val result = withTimeoutOrNull(PASTE_COMMAND_TIMEOUT_MS) {
                runInterruptible { process.waitFor() }
            }
            // A null result means the 3000 ms timeout elapsed. The process is killed and a
            // TimeoutException is thrown.
            if (result == null) {
                process.destroy()
                throw TimeoutException("Paste command timed out after 3 seconds")
            } else {
                val exitCode = result
                if (exitCode != 0) {
                    val errorOutput = process.errorStream.bufferedReader().readText()
                    throw RuntimeException("Paste command failed with exit code $exitCode: $errorOutput")
                }
            }
        } catch (e: Exception) {
            error(e) { "Error simulating paste on Windows" }
            throw e
        }
    }

    /**
     * Tools are tried in list order. The first one that is available and succeeds ends the search.
     */
    private suspend fun simulatePasteLinux() = withContext(Dispatchers.IO) {
        val tools = listOf("xdotool", "ydotool")
        var lastException: Exception? = null
        for (tool in tools) {
            try {
                // A tool that is not installed is skipped without recording an exception, so
                // lastException stays null if neither tool is present.
                if (isToolAvailable(tool)) {
                    when (tool) {
                        "xdotool" -> pasteWithXdotool()
                        "ydotool" -> pasteWithYdotool()
                    }
                    return@withContext
                }
            } catch (e: Exception) {
                // A tool that is installed but fails is remembered, and the next tool is tried.
                lastException = e
                warn { "$tool failed, trying next option: ${e.message}" }
            }
        }
        // This is reached only when no tool both existed and succeeded.
        throw RuntimeException(
            "No suitable tool found for Linux paste simulation. " +
                    "Please install xdotool (sudo apt install xdotool) or ydotool. " +
                    "Last error: ${lastException?.message}"
        )
    }

    private suspend fun pasteWithXdotool() = withContext(Dispatchers.IO) {
        pasteWithXdotoolOnIo()
    }

    private suspend fun pasteWithYdotool() = withContext(Dispatchers.IO) {
        pasteWithYdotoolOnIo()
    }

    private suspend fun isToolAvailable(toolName: String): Boolean = withContext(Dispatchers.IO) {
        checkToolAvailable(toolName)
    }

    // Platform helpers
    private suspend fun simulateEnterMacOS() = withContext(Dispatchers.IO) {
            pressEnterMacOs()
    }

    private suspend fun simulateEnterWindows() = withContext(Dispatchers.IO) { pressEnterWindows() }

    /**
     * Without xdotool this returns silently, and simulateEnterKey then logs nothing.
     */
    private suspend fun simulateEnterLinux(): Unit = withContext(Dispatchers.IO) {
        val linuxTool = if (isToolAvailable("xdotool")) "xdotool" else return@withContext
        val process = Runtime.getRuntime().exec(
            arrayOf(
                linuxTool,
                "key",
                "Return"
            )
        )
        // The wait lasts at most 2000 ms. The exit code and any timeout are ignored, so a failed
        // keypress is not reported.
        withTimeoutOrNull(APP_QUERY_TIMEOUT_MS) {
            runInterruptible { process.waitFor() }
        }
    }

    companion object {
        /**
         * This pause comes between writing the clipboard and sending the paste keystroke.
         */
        private const val CLIPBOARD_DELAY_MS = 20L
        /**
         * This pause comes between the paste keystroke and restoring the previous clipboard text.
         */
        private const val SIMULATED_KEY_DELAY_MS = 50L
        /**
         * This is the upper bound on waiting for the osascript and xdotool commands.
         */
        private const val APP_QUERY_TIMEOUT_MS = 2000L
        /**
         * This is the upper bound on waiting for the Windows PowerShell paste command.
         */
        private const val PASTE_COMMAND_TIMEOUT_MS = 3000L
    }
}
