package com.almefen.flow.core.domain.sttprovider.usecase

import com.almefen.flow.core.domain.audio.enums.SpeechToTextFeature
import com.almefen.flow.core.domain.audio.enums.SpeechToTextProvider
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

/**
 * Picks the speech-to-text provider for the user's languages and the features their settings
 * need: auto-detection when it is on, translation when it is enabled.
 */
@Factory
class ResolveProviderUseCase(
    private val sttProviderRepository: SttProviderRepository,
) {
    suspend operator fun invoke(userConfig: UserConfig, localConfig: LocalConfig): Result<SpeechToTextProvider> {
        val features = buildSet {
            if (userConfig.autoDetect) add(SpeechToTextFeature.AUTO_DETECT)
            if (localConfig.enableTranslation) add(SpeechToTextFeature.TRANSLATION)
        }
        return sttProviderRepository.resolveProvider(userConfig.languages.map { it.code }, features)
    }
}
