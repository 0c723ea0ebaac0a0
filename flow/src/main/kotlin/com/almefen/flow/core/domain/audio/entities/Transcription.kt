/*
 * Recognised text of a recording, plus an optional translation.
 */
package com.almefen.flow.core.domain.audio.entities

data class Transcription(
    val transcript: String,
    val translation: String? = null,
)
