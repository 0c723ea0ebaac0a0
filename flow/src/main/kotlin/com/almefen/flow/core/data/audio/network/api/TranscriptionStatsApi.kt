package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.audio.network.dto.TranscriptionStatsDto

/**
 * API interface for transcription stats remote operations.
 */
interface TranscriptionStatsApi {
    /**
     * Fetches remote transcription stats for the given user.
     *
     * @param userId The user ID.
     * @return The stats DTO, or null if no stats record exists for the user.
     */
    suspend fun getByUserId(userId: String): TranscriptionStatsDto?

    /**
     * Records a completed transcription by updating the user's stats.
     *
     * @param userId The user ID.
     * @param words The number of words transcribed in this operation.
     * @param duration The duration of the audio.
     */
    suspend fun updateStats(
        userId: String,
        words: Int,
        duration: Double,
    )
}
