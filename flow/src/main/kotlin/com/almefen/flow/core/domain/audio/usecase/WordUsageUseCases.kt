package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.repository.WordUsageRepository
import com.almefen.flow.core.domain.auth.entities.UserUsage
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.sync.Synchronizable
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/** The user's word usage as stored on this machine. */
class GetWordUsageUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val wordUsageRepository: WordUsageRepository,
) {
    suspend operator fun invoke(): Result<UserUsage?> =
        getUserIdUseCase().flatMap { wordUsageRepository.getByUserId(it) }
}

/** The user's stored word usage as it changes; a single null when no user is logged in. */
class ObserveWordUsageUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val wordUsageRepository: WordUsageRepository,
) {
    operator fun invoke(): Flow<UserUsage?> = flow {
        when (val userId = getUserIdUseCase()) {
            is Result.Success -> emitAll(wordUsageRepository.observeByUserId(userId.data))
            is Result.Failure -> emitAll(flowOf(null))
        }
    }
}

/** Copies the user's word usage from the backend to this machine. */
class SyncWordUsageUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val wordUsageRepository: WordUsageRepository,
) : Synchronizable {
    override suspend fun sync(): Result<Unit> = getUserIdUseCase()
        .flatMap { wordUsageRepository.fetch(it) }
        .flatMap { usage -> if (usage != null) wordUsageRepository.save(usage) else Result.Success(Unit) }
}

/** Adds a dictation's words to the backend's monthly count, then syncs it here. */
class UpdateWordUsageUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val wordUsageRepository: WordUsageRepository,
    private val syncWordUsageUseCase: SyncWordUsageUseCase,
) {
    suspend operator fun invoke(words: Int): Result<Unit> = getUserIdUseCase()
        .flatMap { wordUsageRepository.update(it, words) }
        .flatMap { syncWordUsageUseCase.sync() }
}
