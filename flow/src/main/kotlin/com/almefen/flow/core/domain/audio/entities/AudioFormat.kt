package com.almefen.flow.core.domain.audio.entities

/**
 * @param encoding e.g. "linear16" for signed 16-bit little-endian PCM.
 */
data class AudioFormat(
    val encoding: String,
    val sampleRate: Int,
    val channels: Int,
)
