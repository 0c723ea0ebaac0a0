/*
 * Builds the list of languages that can be offered by combining every known language with the
 * speech-to-text provider's supported codes and keeping only the languages whose code is among
 * them.
 */
package com.almefen.flow.core.domain.language.usecase

import com.almefen.flow.core.domain.language.model.Language
import com.almefen.flow.core.domain.language.repository.LanguageRepository
import com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.map
import com.almefen.flow.core.domain.values.zip
import org.koin.core.annotation.Factory

@Factory
class GetLanguagesUseCase(
    private val languageRepository: LanguageRepository,
    private val sttProviderRepository: SttProviderRepository
) {
    suspend operator fun invoke(): Result<List<Language>> {
        // Both repository calls run before zipping, and the filter keeps the repository's order:
        // languages [en, fr, de] with supported codes {de, en} yield [en, de].
        return languageRepository.getAll()
            .zip(sttProviderRepository.getSupportedLanguageCodes())
            .map { (allLanguages, supportedCodes) ->
                allLanguages.filter { it.code in supportedCodes }
            }
    }
}
