/*
 * Builds a SonioxConfig from user settings, device settings and the capture format, then passes it
 * to SpeechToTextApi with the session id and audio channel, returning the api's result flow
 * unchanged. buildConfig asks buildTranslationConfig for an optional one-way translation block.
 * cleanup only forwards to the same api instance, so both calls share whatever state that api
 * keeps.
 */
package com.almefen.flow.core.data.audio.strategy

import com.almefen.flow.core.data.audio.network.api.SonioxConfig
import com.almefen.flow.core.data.audio.network.api.SpeechToTextApi
import com.almefen.flow.core.data.audio.network.api.TranslationConfig
import com.almefen.flow.core.domain.audio.entities.AudioFormat
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow

class SonioxSpeechToTextStrategy(
    private val api: SpeechToTextApi,
) : SpeechToTextStrategy, Loggeable {
    /**
     * The config is rebuilt on every call, so settings changed between sessions apply on the next
     * start.
     */
    override fun startTranscription(
        sessionId: String,
        userConfig: UserConfig,
        localConfig: LocalConfig,
        audioFormat: AudioFormat,
        audioSource: ReceiveChannel<ByteArray>,
    ): Flow<Result<TranscriptionFrame>> {
        val config = buildConfig(userConfig, localConfig, audioFormat)
        return api.startTranscription(sessionId, config, audioSource)
    }

    override suspend fun cleanup() {
        api.cleanup()
    }

    private fun buildConfig(
        userConfig: UserConfig,
        localConfig: LocalConfig,
        audioFormat: AudioFormat,
    ): SonioxConfig {
        // Codes keep the user's order, so the first selected language becomes the primary one
        // below.
        val languageHints = userConfig.languages.map { it.code }

        // Build translation config only if enabled AND we have valid configuration
        val translationConfig = buildTranslationConfig(localConfig, userConfig, languageHints)

        // The encoding is rewritten by substring, so "linear16" becomes "pcm_s16le" and other
        // values pass as is. For example, autoDetect=false with [en, es] gives strict hints, while
        // autoDetect=true gives non-strict hints and turns language identification on.
        return SonioxConfig(
            // Audio format
            audioFormat = audioFormat.encoding.replace("linear16", "pcm_s16le"),
            sampleRate = audioFormat.sampleRate,
            numChannels = audioFormat.channels,

            // Primary language
            languageHints.first(),

            model = "stt-rt-v4",

            // Language hints (strict only when not auto-detecting)
            languageHints = languageHints,
            languageHintsStrict = !userConfig.autoDetect && languageHints.isNotEmpty(),

            // Language identification follows auto-detect
            enableLanguageIdentification = userConfig.autoDetect,

            // Translation config (null if disabled or invalid)
            translation = translationConfig,
        ).also {
            verbose { "Soniox config: model=${it.model}, languageHints=${it.languageHints}, languageHintsStrict=${it.languageHintsStrict}, translation=${translationConfig != null}, enableLanguageIdentification=${it.enableLanguageIdentification}" }
        }
    }

    /**
     * Build translation configuration based on user settings.
     * Returns null if translation is disabled or configuration is invalid.
     */
    private fun buildTranslationConfig(
        localConfig: LocalConfig,
        userConfig: UserConfig,
        languageHints: List<String>,
    ): TranslationConfig? {
        // The local switch wins: when it is off, no translation is sent even if a target language
        // is set.
        if (!localConfig.enableTranslation) return null

        val targetLang = userConfig.translationTargetLanguage
        // Enabled with no target counts as no translation; it is logged as a warning and the
        // session still starts.
        if (targetLang == null) {
            warn { "Translation enabled but no target language selected!" }
            return null
        }

        verbose { "Translation enabled: source=${languageHints.joinToString()}, target=${targetLang.code}" }
        return TranslationConfig.OneWay(
            targetLanguage = targetLang.code
        )
    }
}
