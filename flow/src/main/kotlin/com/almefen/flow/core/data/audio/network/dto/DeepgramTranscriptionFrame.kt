/*
 * Wire shape of Deepgram live messages, decoded by DeepgramSpeechToTextApi.
 */
package com.almefen.flow.core.data.audio.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Deepgram live message; "Results" ones carry the transcript. */
@Serializable
data class DeepgramTranscriptionFrame(
    val type: String = "",
    @SerialName("is_final") val isFinal: Boolean = false,
    @SerialName("speech_final") val speechFinal: Boolean = false,
    val channel: DeepgramChannel? = null,
)

/**
 * Every field has a default, so message types that lack channel or alternatives still decode, and
 * give an empty transcript.
 */
@Serializable
data class DeepgramChannel(val alternatives: List<DeepgramAlternative> = emptyList())

@Serializable
data class DeepgramAlternative(val transcript: String = "", val confidence: Double? = null)
