/*
 * Defines the contract for one speech-to-text provider: start a streaming session over a channel
 * of audio chunks, read its frames as results, then release it with cleanup.
 */
package com.almefen.flow.core.data.audio.strategy

import com.almefen.flow.core.domain.audio.entities.AudioFormat
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow

/**
 * One speech-to-text provider: builds its session settings from the user's configs and runs it.
 */
interface SpeechToTextStrategy {
    /**
     * Audio arrives as byte chunks in audioFormat, and each frame or failure comes back as a
     * Result in the flow.
     */
    fun startTranscription(
        sessionId: String,
        userConfig: UserConfig,
        localConfig: LocalConfig,
        audioFormat: AudioFormat,
        audioSource: ReceiveChannel<ByteArray>,
    ): Flow<Result<TranscriptionFrame>>

    suspend fun cleanup()
}
