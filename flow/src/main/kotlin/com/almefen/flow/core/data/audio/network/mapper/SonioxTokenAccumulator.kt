package com.almefen.flow.core.data.audio.network.mapper

import com.almefen.flow.core.data.audio.network.dto.SonioxResponse
import com.almefen.flow.core.data.audio.network.dto.SonioxToken
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.audio.entities.TranscriptionSegment

/**
 * Turns Soniox token messages into frames. A message that brings final tokens gives a final
 * segment with just those tokens (and their translation); one with only non-final tokens gives an
 * interim segment of them. The final text so far is kept in [transcript] until [clear].
 */
class SonioxTokenAccumulator {
    private val finalText = StringBuilder()

    val transcript: String get() = finalText.toString().trim()

    fun process(response: SonioxResponse): TranscriptionFrame {
        val tokens = response.tokens.filterNot { it.text in CONTROL_TOKENS }
        val finals = tokens.filter { it.isFinal }
        val chosen = finals.ifEmpty { tokens }
        val raw = chosen.filterNot { it.isTranslation }.joinToString("") { it.text }
        val text = raw.trim()
        val translation = chosen.filter { it.isTranslation }.joinToString("") { it.text }.trim().ifEmpty { null }
        if (finals.isNotEmpty()) finalText.append(raw)
        return TranscriptionFrame.Result(TranscriptionSegment(text, isFinal = finals.isNotEmpty(), translation = translation))
    }

    fun clear() {
        finalText.clear()
    }

    private val SonioxToken.isTranslation get() = translationStatus == "translation"

    private companion object {
        val CONTROL_TOKENS = setOf("<fin>", "<end>")
    }
}
