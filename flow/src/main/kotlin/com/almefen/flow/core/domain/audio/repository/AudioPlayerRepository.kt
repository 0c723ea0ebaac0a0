package com.almefen.flow.core.domain.audio.repository

import com.almefen.flow.core.domain.values.Result

/**
 * Plays recordings kept on this machine.
 */
interface AudioPlayerRepository {
    suspend fun play(userId: String, fileName: String): Result<Unit>
    fun stop()
}
