package com.almefen.flow.core.presentation.platform.input

import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.StringSelection

/**
 * AWT implementation of DesktopTextClipboard for JVM platforms.
 */
internal class AwtTextClipboard :
    DesktopTextClipboard {

    /**
     * Retrieves text from the system clipboard.
     *
     * @return The text from the clipboard, or null if no text is available or an error occurs
     */
    override fun getText(): String? {
        // Any failure, including a headless environment or a clipboard held by another process, is
        // turned into null, so callers never see an exception here.
        return try {
            val clipboard = Toolkit.getDefaultToolkit().systemClipboard
            // Content that is not a String yields null through the safe cast instead of throwing.
            clipboard.getData(DataFlavor.stringFlavor) as? String
        } catch (e: Exception) {
            null // Handle exceptions (e.g., clipboard empty or unavailable)
        }
    }

    /**
     * Sets text to the system clipboard.
     *
     * @param text The text to copy to the clipboard
     */
    override fun setText(text: String) {
        val clipboard = Toolkit.getDefaultToolkit().systemClipboard
        val transferable = StringSelection(text)
        // No owner is passed, so no callback runs when another application replaces the contents.
        clipboard.setContents(transferable, null)
    }
}
