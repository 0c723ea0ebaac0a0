package com.almefen.flow.core.domain.audio.entities

/**
 * How a finished recording is finalised: [uploadAudio] false keeps the audio file on this machine.
 */
data class AudioProcessingConfig(
    val uploadAudio: Boolean = true,
)
