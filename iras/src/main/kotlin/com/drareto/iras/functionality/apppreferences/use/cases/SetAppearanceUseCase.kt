/*
 * Stores a new appearance preference through AppPreferencesRepository; as a suspend operator it
 * must be called from a coroutine and completes when setAppearance returns.
 */
package com.drareto.iras.functionality.apppreferences.use.cases

import com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository
import com.drareto.iras.functionality.apppreferences.entities.AppAppearance
import jakarta.inject.Inject

class SetAppearanceUseCase @Inject constructor(
    private val appPreferencesRepository: AppPreferencesRepository,
) {

    suspend operator fun invoke(appearance: AppAppearance) {
        appPreferencesRepository.setAppearance(appearance)
    }
}
