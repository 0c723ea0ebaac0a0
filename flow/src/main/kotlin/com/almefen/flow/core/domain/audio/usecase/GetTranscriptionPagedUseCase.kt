/*
 * Streams the signed-in user's transcription sessions as paging data.
 */
package com.almefen.flow.core.domain.audio.usecase

import androidx.paging.PagingData
import com.almefen.flow.core.domain.audio.entities.TranscriptionSession
import com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The user's transcription history, page by page; empty when no user is logged in.
 */
class GetTranscriptionPagedUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val transcriptionSessionsRepository: TranscriptionSessionsRepository,
) {
    /**
     * This is a cold flow: the user id is read again on each collection. Without a user it emits
     * one empty PagingData and completes, so the list shows nothing instead of an error.
     */
    operator fun invoke(): Flow<PagingData<TranscriptionSession>> = flow {
        when (val userId = getUserIdUseCase()) {
            is Result.Success -> emitAll(transcriptionSessionsRepository.getTranscriptionSessionsPaged(userId.data))
            is Result.Failure -> emit(PagingData.empty())
        }
    }
}
