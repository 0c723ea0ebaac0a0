package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.entities.TranscriptionStats
import com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.sync.Synchronizable
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/** The user's stats as stored on this machine. */
class GetTranscriptionStatsUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val transcriptionStatsRepository: TranscriptionStatsRepository,
) {
    suspend operator fun invoke(): Result<TranscriptionStats?> =
        getUserIdUseCase().flatMap { transcriptionStatsRepository.getByUserId(it) }
}

/** The user's stored stats as they change; a single null when no user is logged in. */
class ObserveTranscriptionStatsUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val transcriptionStatsRepository: TranscriptionStatsRepository,
) {
    operator fun invoke(): Flow<TranscriptionStats?> = flow {
        when (val userId = getUserIdUseCase()) {
            is Result.Success -> emitAll(transcriptionStatsRepository.observeByUserId(userId.data))
            is Result.Failure -> emitAll(flowOf(null))
        }
    }
}

/** Copies the user's stats from the backend to this machine. */
class SyncTranscriptionStatsUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val statsRepository: TranscriptionStatsRepository,
) : Synchronizable {
    override suspend fun sync(): Result<Unit> = getUserIdUseCase()
        .flatMap { statsRepository.fetch(it) }
        .flatMap { stats -> if (stats != null) statsRepository.save(stats) else Result.Success(Unit) }
}

/** Adds a dictation's words and seconds to the backend's stats, then syncs them here. */
class UpdateTranscriptionStatsUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val statsRepository: TranscriptionStatsRepository,
    private val syncTranscriptionStatsUseCase: SyncTranscriptionStatsUseCase,
) {
    suspend operator fun invoke(words: Int, duration: Double): Result<Unit> = getUserIdUseCase()
        .flatMap { statsRepository.updateStats(it, words, duration) }
        .flatMap { syncTranscriptionStatsUseCase.sync() }
}
