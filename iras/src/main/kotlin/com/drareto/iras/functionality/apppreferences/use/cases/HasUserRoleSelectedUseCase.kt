/*
 * Exposes the repository's answer to whether a user role has been chosen as a Boolean Flow, so
 * callers can branch without reading or unwrapping the role itself.
 */
package com.drareto.iras.functionality.apppreferences.use.cases

import com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class HasUserRoleSelectedUseCase @Inject constructor(
    private val appPreferencesRepository: AppPreferencesRepository,
) {

    operator fun invoke(): Flow<Boolean> {
        return appPreferencesRepository.hasUserRoleSelected()
    }
}
