package com.almefen.flow.core.domain.audio.repository

import androidx.paging.PagingData
import com.almefen.flow.core.domain.audio.entities.TranscriptionSession
import kotlinx.coroutines.flow.Flow

interface TranscriptionSessionsRepository {
    fun getTranscriptionSessionsPaged(userId: String): Flow<PagingData<TranscriptionSession>>
    suspend fun syncSession(session: TranscriptionSession, saveToCloud: Boolean)
    suspend fun deleteSession(sessionId: String, saveToCloud: Boolean)
    suspend fun refreshSessions(userId: String)
    suspend fun getSessionById(sessionId: String): TranscriptionSession?

    /** Drops the cached paging flow, so the next read builds a new one. */
    fun clearPaging()
}
