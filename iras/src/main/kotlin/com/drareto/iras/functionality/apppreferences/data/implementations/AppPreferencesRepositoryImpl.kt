/*
 * Persists the settings as string pairs in a properties file, read once at construction into a
 * MutableStateFlow holding a map. Each getter maps that shared state through read, which parses
 * one key or falls back to a default. Each setter goes through write, which saves the whole map to
 * disk before publishing it, so observers see a new value only after the file store has returned.
 */
package com.drareto.iras.functionality.apppreferences.data.implementations

import com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository
import com.drareto.iras.functionality.apppreferences.entities.AppAppearance
import com.drareto.iras.functionality.apppreferences.entities.AppLanguage
import com.drareto.iras.functionality.apppreferences.entities.UserRole
import com.drareto.iras.functionality.core.utils.coroutine.dispatchers.ioDispatcher
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.core.utils.storage.irasDataDir
import jakarta.inject.Inject
import jakarta.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Properties

/**
 * Keeps the preferences in a properties file in the data folder. The stored values sit in a
 * StateFlow, so every getter emits again after a Set or Save.
 */
@Singleton
class AppPreferencesRepositoryImpl @Inject constructor() : AppPreferencesRepository {
    private val file = File(irasDataDir(), "app-preferences.properties")
    /**
     * A missing file gives an empty map, so every getter starts at its default; the Properties are
     * copied into a plain String map.
     */
    private val values = MutableStateFlow(
        Properties().apply { if (file.isFile) file.inputStream().use(::load) }
            .let { properties -> properties.stringPropertyNames().associateWith(properties::getProperty) }
    )

    /**
     * Stored as the enum name, e.g. "DARK"; with no key the flow emits SYSTEM.
     */
    override fun getAppearance(): Flow<AppAppearance> = read(APPEARANCE, AppAppearance.SYSTEM, AppAppearance::valueOf)

    override suspend fun setAppearance(appearance: AppAppearance) = write(APPEARANCE, appearance.name)

    override fun getLanguage(): Flow<AppLanguage> = read(LANGUAGE, AppLanguage.SYSTEM, AppLanguage::valueOf)

    override suspend fun setLanguage(language: AppLanguage) = write(LANGUAGE, language.name)

    /**
     * String.toBoolean gives true only for "true" in any letter case; any other text reads as
     * false.
     */
    override fun getRouteCardHintSeen(): Flow<Boolean> = read(ROUTE_CARD_HINT_SEEN, false, String::toBoolean)

    override suspend fun setRouteCardHintSeen(seen: Boolean) = write(ROUTE_CARD_HINT_SEEN, seen.toString())

    /**
     * Emits Loading, then Success(null) while no role is stored, then a new Success after each
     * saveUserRole.
     */
    override fun getUserRole(): Flow<LoadingEvent<UserRole?>> =
        read<UserRole?>(USER_ROLE, null, UserRole::valueOf)
            .map<UserRole?, LoadingEvent<UserRole?>> { LoadingEvent.Success(it) }
            .onStart { emit(LoadingEvent.Loading) }

    /**
     * The stored text is ignored: any value under the role key gives true, and no key gives false.
     */
    override fun hasUserRoleSelected(): Flow<Boolean> = read(USER_ROLE, false) { true }

    override suspend fun saveUserRole(role: UserRole) = write(USER_ROLE, role.name)

    /**
     * A missing key yields default. distinctUntilChanged stops re-emission when another key
     * changed, e.g. setLanguage does not make the appearance flow emit again.
     */
    private fun <T> read(key: String, default: T, parse: (String) -> T): Flow<T> =
        values.map { it[key]?.let(parse) ?: default }.distinctUntilChanged()

    /**
     * Switches to ioDispatcher because the file write blocks.
     */
    private suspend fun write(key: String, value: String) = withContext(ioDispatcher) {
        // The lock stops two concurrent writes from both starting from the old map and dropping
        // one key.
        synchronized(file) {
            // Builds a new map with this key added or replaced, leaving the current state
            // untouched until the store succeeds.
            val next = values.value + (key to value)
            file.outputStream().use { Properties().apply { putAll(next) }.store(it, null) }
            // If store throws, this line is skipped, the state keeps the old map and the exception
            // reaches the caller.
            values.value = next
        }
    }

    /**
     * Keys in the properties file; renaming one leaves previously saved values unread.
     */
    private companion object {
        const val APPEARANCE = "appearance"
        const val LANGUAGE = "language"
        const val ROUTE_CARD_HINT_SEEN = "routeCardHintSeen"
        const val USER_ROLE = "userRole"
    }
}
