/*
 * Asks whether a speech-to-text feature works for a list of language codes, delegating to
 * SttProviderRepository and returning its Result unchanged, even for an empty list.
 */
package com.almefen.flow.core.domain.sttprovider.usecase

import com.almefen.flow.core.domain.audio.enums.SpeechToTextFeature
import com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory
class IsFeatureSupportedUseCase(
    private val sttProviderRepository: SttProviderRepository,
) {
    suspend operator fun invoke(feature: SpeechToTextFeature, languageCodes: List<String>): Result<Boolean> =
        sttProviderRepository.isFeatureSupportedForLanguages(feature, languageCodes)
}
