/*
 * Records the route card hint flag through AppPreferencesRepository from a coroutine; both true
 * and false are forwarded unchanged, so the flag can be cleared.
 */
package com.drareto.iras.functionality.apppreferences.use.cases

import com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository
import jakarta.inject.Inject

class SetRouteCardHintSeenUseCase @Inject constructor(
    private val appPreferencesRepository: AppPreferencesRepository,
) {

    suspend operator fun invoke(seen: Boolean) {
        appPreferencesRepository.setRouteCardHintSeen(seen)
    }
}
