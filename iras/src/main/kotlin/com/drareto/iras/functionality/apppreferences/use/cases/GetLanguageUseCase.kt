/*
 * Exposes the stored app language as a Flow by handing the call straight to the injected
 * AppPreferencesRepository, with no caching or mapping added.
 */
package com.drareto.iras.functionality.apppreferences.use.cases

import com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository
import com.drareto.iras.functionality.apppreferences.entities.AppLanguage
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetLanguageUseCase @Inject constructor(
    private val appPreferencesRepository: AppPreferencesRepository,
) {

    /**
     * The operator form lets callers invoke the instance like a function and collect the
     * repository flow directly.
     */
    operator fun invoke(): Flow<AppLanguage> {
        return appPreferencesRepository.getLanguage()
    }
}
