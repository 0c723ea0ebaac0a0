/*
 * Declares the settings store's read and write pairs: appearance, language, whether the route card
 * hint was seen, and the user role. Getters return flows and setters suspend.
 */
package com.drareto.iras.functionality.apppreferences.abstractions

import com.drareto.iras.functionality.apppreferences.entities.AppAppearance
import com.drareto.iras.functionality.apppreferences.entities.AppLanguage
import com.drareto.iras.functionality.apppreferences.entities.UserRole
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import kotlinx.coroutines.flow.Flow

/**
 * Stored app settings; each getter emits the current value and again after every change.
 */
interface AppPreferencesRepository {
    fun getAppearance(): Flow<AppAppearance>

    suspend fun setAppearance(appearance: AppAppearance)

    fun getLanguage(): Flow<AppLanguage>

    suspend fun setLanguage(language: AppLanguage)

    fun getRouteCardHintSeen(): Flow<Boolean>

    suspend fun setRouteCardHintSeen(seen: Boolean)

    /**
     * The role arrives wrapped in LoadingEvent, and a Success holding null means no role has been
     * saved.
     */
    fun getUserRole(): Flow<LoadingEvent<UserRole?>>

    /**
     * True once any role has been saved.
     */
    fun hasUserRoleSelected(): Flow<Boolean>

    suspend fun saveUserRole(role: UserRole)
}
