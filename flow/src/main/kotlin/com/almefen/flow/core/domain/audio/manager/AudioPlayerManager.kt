/*
 * Plays a local recording for the current user. play resolves the user id, then passes it with the
 * file name to the player repository; if the id lookup fails, that failure is returned unchanged.
 * stop delegates directly.
 */
package com.almefen.flow.core.domain.audio.manager

import com.almefen.flow.core.domain.audio.repository.AudioPlayerRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap

/**
 * Plays the user's recordings kept on this machine.
 */
class AudioPlayerManager(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val audioPlayerRepository: AudioPlayerRepository,
) {
    suspend fun play(fileName: String): Result<Unit> =
        getUserIdUseCase().flatMap { userId -> audioPlayerRepository.play(userId, fileName) }

    fun stop() = audioPlayerRepository.stop()
}
