/*
 * Reports whether the route card hint has been marked seen, as a Boolean Flow taken unchanged from
 * AppPreferencesRepository; SetRouteCardHintSeenUseCase writes through the same repository.
 */
package com.drareto.iras.functionality.apppreferences.use.cases

import com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRouteCardHintSeenUseCase @Inject constructor(
    private val appPreferencesRepository: AppPreferencesRepository,
) {

    operator fun invoke(): Flow<Boolean> {
        return appPreferencesRepository.getRouteCardHintSeen()
    }
}
