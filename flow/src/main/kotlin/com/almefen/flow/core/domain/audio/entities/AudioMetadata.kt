package com.almefen.flow.core.domain.audio.entities

/**
 * A recorded audio file: its file name and its full path.
 */
data class AudioMetadata(
    val name: String,
    val path: String,
)
