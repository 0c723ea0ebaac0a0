/*
 * Reads and changes a user's dictation profile, along with its custom-term and contact lists. Each
 * suspending call returns a Result, and the list calls add or remove one entry at a time.
 * createDefaultProfile gives back the profile it creates.
 */
package com.almefen.flow.core.domain.personalization.repository

import com.almefen.flow.core.domain.personalization.entities.CustomTerm
import com.almefen.flow.core.domain.personalization.entities.UserDictationProfile
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.flow.Flow

interface PersonalizationRepository {
    suspend fun getProfile(userId: String): Result<UserDictationProfile>
    suspend fun updateProfile(profile: UserDictationProfile): Result<Unit>
    suspend fun createDefaultProfile(userId: String): Result<UserDictationProfile>
    /**
     * Returns a Flow rather than suspending, so callers collect the profile over time; its items
     * are nullable.
     */
    fun observeProfile(userId: String): Flow<UserDictationProfile?>
    suspend fun addCustomTerm(userId: String, term: CustomTerm): Result<Unit>
    /**
     * Terms are removed by their spoken form only, not by the written one.
     */
    suspend fun removeCustomTerm(userId: String, spoken: String): Result<Unit>
    suspend fun getCustomTerms(userId: String): Result<List<CustomTerm>>
    suspend fun addContact(userId: String, name: String): Result<Unit>
    suspend fun removeContact(userId: String, name: String): Result<Unit>
    suspend fun getContacts(userId: String): Result<List<String>>
    suspend fun exportProfile(userId: String): Result<String>
    suspend fun importProfile(userId: String, jsonData: String): Result<Unit>
}
