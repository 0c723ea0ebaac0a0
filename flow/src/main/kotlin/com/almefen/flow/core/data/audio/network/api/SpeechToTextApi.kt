/*
 * Defines the contract for streaming speech-to-text services and the per-provider settings they
 * take. A caller passes a session id, a SpeechToTextConfig and a channel of audio chunks to
 * startTranscription, collects the resulting flow, and calls cleanup when done. SonioxConfig is
 * serialised as JSON, while DeepgramConfig is read field by field.
 */
package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.BuildConfig
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A real-time speech-to-text service: audio goes in through [audioSource], frames come back.
 */
interface SpeechToTextApi {
    /**
     * Audio chunks are read from audioSource while the returned flow is collected.
     */
    fun startTranscription(
        sessionId: String,
        config: SpeechToTextConfig,
        audioSource: ReceiveChannel<ByteArray>,
    ): Flow<Result<TranscriptionFrame>>

    /**
     * Releases whatever connection the last transcription opened.
     */
    suspend fun cleanup()
}

/**
 * Sealed, so every implementation lives in this module and package, and a when over it can be
 * exhaustive without an else branch.
 */
sealed interface SpeechToTextConfig

/**
 * Soniox's session configuration, sent as the first websocket frame.
 */
@Serializable
data class SonioxConfig(
    @SerialName("audio_format") val audioFormat: String = "pcm_s16le",
    @SerialName("sample_rate") val sampleRate: Int = 16000,
    @SerialName("num_channels") val numChannels: Int = 1,
    @Transient val primaryLanguage: String = "en",
    val model: String = "stt-rt-v4",
    @SerialName("language_hints") val languageHints: List<String> = emptyList(),
    @SerialName("language_hints_strict") val languageHintsStrict: Boolean = false,
    @SerialName("enable_language_identification") val enableLanguageIdentification: Boolean = false,
    val translation: TranslationConfig? = null,
    @SerialName("api_key") val apiKey: String = BuildConfig.SONIOX_API_KEY,
) : SpeechToTextConfig

/**
 * Serialised polymorphically: OneWay carries the discriminator value one_way together with
 * target_language.
 */
@Serializable
sealed interface TranslationConfig {
    @Serializable
    @SerialName("one_way")
    data class OneWay(@SerialName("target_language") val targetLanguage: String) : TranslationConfig
}

/**
 * Deepgram's session settings, sent as query parameters of the websocket URL.
 */
data class DeepgramConfig(
    val language: String,
    val encoding: String,
    val sampleRate: Int,
    val channels: Int,
    val model: String = "nova-3",
    val interimResults: Boolean = true,
    val punctuate: Boolean = true,
) : SpeechToTextConfig
