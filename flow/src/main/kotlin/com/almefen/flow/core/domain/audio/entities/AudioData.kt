package com.almefen.flow.core.domain.audio.entities

/**
 * The audio of one finished recording.
 *
 * @param duration length in seconds.
 */
data class AudioData(
    val metadata: AudioMetadata,
    val duration: Double,
)
