package com.almefen.flow.core.domain.audio.repository

import com.almefen.flow.core.domain.auth.entities.UserUsage
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.flow.Flow

/**
 * [fetch] and [update] talk to the backend; the rest to the local store.
 */
interface WordUsageRepository {
    suspend fun fetch(userId: String): Result<UserUsage?>
    suspend fun save(stats: UserUsage): Result<Unit>
    suspend fun getByUserId(userId: String): Result<UserUsage?>
    fun observeByUserId(userId: String): Flow<UserUsage?>
    suspend fun update(userId: String, words: Int): Result<Unit>
    suspend fun deleteByUserId(userId: String): Result<Unit>
}
