package com.almefen.flow.core.domain.audio.repository

import com.almefen.flow.core.domain.audio.entities.AudioFormat
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.flow.Flow

/**
 * Streams audio to a speech-to-text service: frames come back from [startTranscription] while
 * [sendAudio] feeds the session's audio.
 */
interface SpeechToTextRepository {
    fun startTranscription(
        sessionId: String,
        userConfig: UserConfig,
        localConfig: LocalConfig,
        audioFormat: AudioFormat,
    ): Flow<Result<TranscriptionFrame>>

    suspend fun sendAudio(audio: ByteArray)
    suspend fun stopTranscription(sessionId: String)
    suspend fun cleanup()
}
