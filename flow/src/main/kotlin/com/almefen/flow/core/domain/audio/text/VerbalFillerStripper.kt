package com.almefen.flow.core.domain.audio.text

import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame

/**
 * Drops spoken fillers ("um", "uh", "erm", "hmm", …) from recognised text, with the comma that
 * may follow them, and tidies the spaces left behind.
 */
object VerbalFillerStripper {
    private val filler = Regex("""(?i)(?<![\p{L}'])(u+m+|u+h+|e+r+m+|h+m+|a+h+|m+h+m+)(?![\p{L}']),?""")
    private val spaces = Regex("""\s{2,}""")
    private val spaceBeforePunctuation = Regex("""\s+([,.!?])""")

    fun strip(text: String): String =
        text.replace(filler, "").replace(spaces, " ").replace(spaceBeforePunctuation, "$1").trim()

    fun stripFrame(frame: TranscriptionFrame): TranscriptionFrame = when (frame) {
        is TranscriptionFrame.Result -> frame.copy(segment = frame.segment.copy(text = strip(frame.segment.text)))
    }
}
