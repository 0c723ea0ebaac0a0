/*
 * Turns the user's language settings and the audio format into a DeepgramConfig and opens a
 * streaming session on the speech-to-text API. The API reads the audio channel and emits
 * transcription frames, and cleanup is passed straight to the same API.
 */
package com.almefen.flow.core.data.audio.strategy

import com.almefen.flow.core.data.audio.network.api.DeepgramConfig
import com.almefen.flow.core.data.audio.network.api.SpeechToTextApi
import com.almefen.flow.core.domain.audio.entities.AudioFormat
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow

/**
 * Deepgram: the primary language, or "multi" when the language is to be detected.
 */
class DeepgramSpeechToTextStrategy(
    private val api: SpeechToTextApi,
) : SpeechToTextStrategy {
    override fun startTranscription(
        sessionId: String,
        userConfig: UserConfig,
        localConfig: LocalConfig,
        audioFormat: AudioFormat,
        audioSource: ReceiveChannel<ByteArray>,
    ): Flow<Result<TranscriptionFrame>> {
        // Auto-detect takes priority over the language list. Otherwise the first language's code
        // is used, and an empty list gives "en".
        val language = if (userConfig.autoDetect) "multi" else userConfig.languages.firstOrNull()?.code ?: "en"
        // Encoding, sample rate and channel count come unchanged from the caller's format, so they
        // must describe the bytes actually sent on audioSource.
        val config = DeepgramConfig(language, audioFormat.encoding, audioFormat.sampleRate, audioFormat.channels)
        return api.startTranscription(sessionId, config, audioSource)
    }

    override suspend fun cleanup() {
        api.cleanup()
    }
}
