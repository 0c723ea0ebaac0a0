package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.auth.network.dto.UserUsageDto

interface WordUsageApi {
    suspend fun getUsage(userId: String): UserUsageDto?

    /** Adds [words] to the user's count for this month. */
    suspend fun update(userId: String, words: Int)
}
