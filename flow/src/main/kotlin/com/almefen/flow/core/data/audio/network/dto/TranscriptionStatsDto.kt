package com.almefen.flow.core.data.audio.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the backend's transcription_stats table. */
@Serializable
data class TranscriptionStatsDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    val wpm: Double = 0.0,
    @SerialName("time_saved") val timeSaved: Double = 0.0,
    val words: Int = 0,
)
