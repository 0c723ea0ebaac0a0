/*
 * Stores a new language preference through AppPreferencesRepository; as a suspend operator it must
 * run in a coroutine and completes when setLanguage returns.
 */
package com.drareto.iras.functionality.apppreferences.use.cases

import com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository
import com.drareto.iras.functionality.apppreferences.entities.AppLanguage
import jakarta.inject.Inject

class SetLanguageUseCase @Inject constructor(
    private val appPreferencesRepository: AppPreferencesRepository,
) {

    suspend operator fun invoke(language: AppLanguage) {
        appPreferencesRepository.setLanguage(language)
    }
}
