/*
 * Answers speech-to-text provider questions: which language codes are supported, which provider
 * serves given languages and required features, and whether one feature works for given languages.
 */
package com.almefen.flow.core.domain.sttprovider.repository

import com.almefen.flow.core.domain.audio.enums.SpeechToTextFeature
import com.almefen.flow.core.domain.audio.enums.SpeechToTextProvider
import com.almefen.flow.core.domain.values.Result

interface SttProviderRepository {
    suspend fun getSupportedLanguageCodes(): Result<Set<String>>
    suspend fun resolveProvider(
        languageCodes: List<String>,
        requiredFeatures: Set<SpeechToTextFeature>,
    ): Result<SpeechToTextProvider>
    suspend fun isFeatureSupportedForLanguages(
        feature: SpeechToTextFeature,
        languageCodes: List<String>,
    ): Result<Boolean>
}
