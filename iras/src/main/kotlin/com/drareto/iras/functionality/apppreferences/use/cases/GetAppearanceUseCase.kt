/*
 * Exposes the stored app appearance as a Flow by handing the call straight to the injected
 * AppPreferencesRepository, with no caching or mapping added.
 */
package com.drareto.iras.functionality.apppreferences.use.cases

import com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository
import com.drareto.iras.functionality.apppreferences.entities.AppAppearance
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAppearanceUseCase @Inject constructor(
    private val appPreferencesRepository: AppPreferencesRepository,
) {

    /**
     * The operator form lets callers invoke the instance like a function and collect the
     * repository flow directly.
     */
    operator fun invoke(): Flow<AppAppearance> {
        return appPreferencesRepository.getAppearance()
    }
}
