/*
 * Reads the user role from AppPreferencesRepository as a flow of LoadingEvent values, returned
 * unchanged.
 */
package com.drareto.iras.functionality.apppreferences.use.cases

import com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository
import com.drareto.iras.functionality.apppreferences.entities.UserRole
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserRoleUseCase @Inject constructor(
    private val appPreferencesRepository: AppPreferencesRepository,
) {

    /**
     * The role inside each event is nullable, so an event can carry no role at all;
     * HasUserRoleSelectedUseCase gives a plain Boolean view through the same repository.
     */
    operator fun invoke(): Flow<LoadingEvent<UserRole?>> {
        return appPreferencesRepository.getUserRole()
    }
}
