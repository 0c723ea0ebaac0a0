package com.almefen.flow.core.domain.audio.entities

/**
 * One message of a speech-to-text stream.
 */
sealed interface TranscriptionFrame {
    data class Result(val segment: TranscriptionSegment) : TranscriptionFrame
}

/**
 * Text recognised for a stretch of audio. An interim segment ([isFinal] false) may still change.
 */
data class TranscriptionSegment(
    val text: String,
    val isFinal: Boolean,
    val translation: String? = null,
    val noSpeechProbability: Double? = null,
    val averageLogProbability: Double? = null,
    val compressionRatio: Double? = null,
)
