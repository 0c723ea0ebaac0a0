package com.almefen.flow.core.domain.audio.repository

import com.almefen.flow.core.domain.audio.entities.TranscriptionStats
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.flow.Flow

/**
 * [fetch] and [updateStats] talk to the backend; [save], [getByUserId] and [observeByUserId] to the
 * local store.
 */
interface TranscriptionStatsRepository {
    suspend fun fetch(userId: String): Result<TranscriptionStats?>
    suspend fun save(stats: TranscriptionStats): Result<Unit>
    suspend fun getByUserId(userId: String): Result<TranscriptionStats?>
    suspend fun updateStats(userId: String, words: Int, duration: Double): Result<Unit>
    fun observeByUserId(userId: String): Flow<TranscriptionStats?>
}
