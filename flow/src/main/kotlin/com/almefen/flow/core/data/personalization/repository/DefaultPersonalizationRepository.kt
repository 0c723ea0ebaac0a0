/*
 * Stores and edits each user's dictation profile, including custom terms and frequent contacts,
 * through a DAO. The mapper converts between domain profiles and database entities, and the
 * injected Json converts between profiles and JSON text. Reads go through getProfile, which
 * creates and inserts a default profile when no row is stored. Each term or contact edit reads the
 * profile that way, builds a changed copy and writes it back through updateProfile, which stamps
 * updatedAt. Each suspend method returns failures as Result.Failure using the same ordered
 * classification chain, and observeProfile is the only non-suspending method.
 */
package com.almefen.flow.core.data.personalization.repository

import com.almefen.flow.core.data.database.dao.UserDictationProfileDao
import com.almefen.flow.core.data.personalization.mapper.PersonalizationMapper
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.personalization.entities.CustomTerm
import com.almefen.flow.core.domain.personalization.entities.UserDictationProfile
import com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository
import com.almefen.flow.core.domain.utils.currentTimeMillis
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

import org.koin.core.annotation.Single

/**
 * Default implementation of PersonalizationRepository.
 */
@Single(binds = [PersonalizationRepository::class])
class DefaultPersonalizationRepository(
    private val profileDao: UserDictationProfileDao,
    private val mapper: PersonalizationMapper,
    private val json: Json
) : PersonalizationRepository {

    /**
     * Returns the stored profile, or inserts and returns a fresh default one when the DAO has no
     * row for userId, so callers never see a missing profile as a success case.
     */
    override suspend fun getProfile(userId: String): Result<UserDictationProfile> {
        return try {
            val profile = profileDao.getProfile(userId)?.let(mapper::toDomain)
                ?: (createDefaultProfile(userId) as? Result.Success<UserDictationProfile>)?.data
                ?: throw IllegalStateException("Failed to create profile")
            Result.Success(profile)
        } catch (e: CancellationException) {
            // Rethrown rather than wrapped, so coroutine cancellation keeps propagating instead of
            // being reported as an UnknownError Failure.
            throw e
        } catch (throwable: Throwable) {
            // The predicates are tried top to bottom and the first match wins, so their order
            // decides the result when a throwable satisfies more than one. Anything unmatched,
            // including the IllegalStateException thrown above, becomes UnknownError carrying the
            // throwable.
            val error = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    /**
     * Writes the whole profile back through the DAO; every term and contact edit in this class
     * ends here.
     */
    override suspend fun updateProfile(profile: UserDictationProfile): Result<Unit> {
        return try {
            // The timestamp is applied to a copy of the profile, so the caller's instance keeps
            // its old updatedAt while the stored row gets the current time.
            val updated = profile.copy(updatedAt = currentTimeMillis())
            val entity = mapper.toEntity(updated)
            profileDao.update(entity)
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            val error = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    /**
     * Builds a profile from userId alone, relying on the constructor's defaults for every other
     * field, and inserts it.
     */
    override suspend fun createDefaultProfile(userId: String): Result<UserDictationProfile> {
        return try {
            val profile = UserDictationProfile(userId)
            val entity = mapper.toEntity(profile)
            // The profile is returned only after the insert completes. A thrown insert error is
            // classified below, and a UserAlreadyExists-style error is one possible outcome there.
            profileDao.insert(entity)
            Result.Success(profile)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            val error = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    /**
     * Streams the DAO's rows for userId, mapping each emission. Errors from the DAO flow are not
     * caught here and reach the collector.
     */
    override fun observeProfile(userId: String): Flow<UserDictationProfile?> {
        // Each null emission triggers createDefaultProfile inside the map. The emitted value is
        // then the new default profile, or null if creation returned a Failure.
        return profileDao.observeProfile(userId).map { entity ->
            entity?.let { mapper.toDomain(it) }
                ?: (createDefaultProfile(userId) as? Result.Success<UserDictationProfile>)?.data
        }
    }

    /**
     * Adds a term or bumps an existing one. Matching is on the spoken text, ignoring case.
     */
    override suspend fun addCustomTerm(userId: String, term: CustomTerm): Result<Unit> {
        return try {
            // Loads through getProfile, so a user with no row gets a default profile inserted
            // before the term is added.
            val profile = (getProfile(userId) as? Result.Success<UserDictationProfile>)?.data
                ?: throw IllegalStateException("Profile not found")
            val updatedTerms = profile.customTerms.toMutableList()
            // Only the first case-insensitive match is considered. Any later duplicates with the
            // same spoken text stay untouched.
            val existingIndex = updatedTerms.indexOfFirst {
                it.spoken.equals(term.spoken, ignoreCase = true)
            }

            if (existingIndex >= 0) {
                // The incoming term replaces the stored one entirely, keeping only the count. For
                // example, a stored "Kotlin" with frequency 3 plus an added "kotlin" stores the
                // new term with frequency 4, whatever frequency the new term carried.
                updatedTerms[existingIndex] = term.copy(
                    frequency = updatedTerms[existingIndex].frequency + 1
                )
            } else {
                // A new term is appended as given, with its own frequency unchanged.
                updatedTerms.add(term)
            }

            // The Result from updateProfile is returned directly, so a write failure arrives
            // already classified by that method.
            updateProfile(profile.copy(customTerms = updatedTerms))
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            val error = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    /**
     * Deletes terms whose spoken text matches, ignoring case.
     */
    override suspend fun removeCustomTerm(userId: String, spoken: String): Result<Unit> {
        return try {
            val profile = (getProfile(userId) as? Result.Success<UserDictationProfile>)?.data
                ?: throw IllegalStateException("Profile not found")
            // filterNot drops every match, not only the first. Removing "kotlin" also deletes
            // "Kotlin" and "KOTLIN".
            val updatedTerms = profile.customTerms.filterNot {
                it.spoken.equals(spoken, ignoreCase = true)
            }
            // The profile is written even when nothing matched, so updatedAt still advances.
            updateProfile(profile.copy(customTerms = updatedTerms))
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            val error = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    /**
     * Read-only in effect, but going through getProfile means it can insert a default profile for
     * an unknown user.
     */
    override suspend fun getCustomTerms(userId: String): Result<List<CustomTerm>> {
        return try {
            val profile = (getProfile(userId) as? Result.Success<UserDictationProfile>)?.data
                ?: throw IllegalStateException("Profile not found")
            // Returns the profile's list as held. An empty list is a success, not a failure.
            Result.Success(profile.customTerms)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            val error = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    /**
     * Adds a contact only when it is not already present. Unlike terms, contacts are compared by
     * exact, case-sensitive equality, so "Ann" and "ann" are stored as two contacts.
     */
    override suspend fun addContact(userId: String, name: String): Result<Unit> {
        return try {
            val profile = (getProfile(userId) as? Result.Success<UserDictationProfile>)?.data
                ?: throw IllegalStateException("Profile not found")
            // When the name is already present, no write happens and updatedAt is left unchanged.
            if (!profile.frequentContacts.contains(name)) {
                val updatedContacts = profile.frequentContacts + name
                // This early return hands back updateProfile's own Result. That Result already
                // holds any write failure, so the catch below never sees it.
                return updateProfile(profile.copy(frequentContacts = updatedContacts))
            }
            // A duplicate name is reported as success, making repeated calls with the same name
            // harmless.
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            val error = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    /**
     * Exact equality again, and filterNot removes every copy of the name. The profile is rewritten
     * even when the name was absent.
     */
    override suspend fun removeContact(userId: String, name: String): Result<Unit> {
        return try {
            val profile = (getProfile(userId) as? Result.Success<UserDictationProfile>)?.data
                ?: throw IllegalStateException("Profile not found")
            val updatedContacts = profile.frequentContacts.filterNot { it == name }
            updateProfile(profile.copy(frequentContacts = updatedContacts))
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            val error = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    /**
     * Returns the stored contact list. As with getCustomTerms, an unknown user first gets a
     * default profile created.
     */
    override suspend fun getContacts(userId: String): Result<List<String>> {
        return try {
            val profile = (getProfile(userId) as? Result.Success<UserDictationProfile>)?.data
                ?: throw IllegalStateException("Profile not found")
            Result.Success(profile.frequentContacts)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            val error = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    /**
     * Produces a JSON string from the profile through ProfileExportDto, which decides which fields
     * appear in the export.
     */
    override suspend fun exportProfile(userId: String): Result<String> {
        return try {
            val profile = (getProfile(userId) as? Result.Success<UserDictationProfile>)?.data
                ?: throw IllegalStateException("Profile not found")
            // The DTO is built from the loaded domain profile, which may be a default profile
            // created during this call.
            val dto = ProfileExportDto.fromDomain(profile)
            // Encoding uses the injected Json instance, so its configuration governs the output
            // format. importProfile must decode with compatible settings.
            val jsonString = json.encodeToString(ProfileExportDto.serializer(), dto)
            Result.Success(jsonString)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            val error = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }

    /**
     * Parses JSON produced in ProfileExportDto form and stores it as the profile for userId.
     */
    override suspend fun importProfile(userId: String, jsonData: String): Result<Unit> {
        return try {
            // Malformed or mismatched JSON throws here. No predicate in the chain is shown to
            // target serialization errors, so they fall to UnknownError unless one of them happens
            // to match.
            val dto = json.decodeFromString(ProfileExportDto.serializer(), jsonData)
            // The user id comes from the argument, not from the JSON, so an export taken from one
            // user can be imported under another.
            val profile = dto.toDomain(userId)
            val entity = mapper.toEntity(profile)
            // Uses insert, not update, and sets no updatedAt here. How an existing row for the
            // same user is treated depends on the DAO's insert.
            profileDao.insert(entity)
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            val error = when {
                throwable.isTimeoutError() -> NetworkError.Timeout(throwable)
                throwable.isActiveSubscriptionError() -> AccountError.ActiveSubscription
                throwable.isJwtExpiredError() -> AuthError.SessionExpired
                throwable.isInvalidCredentialsError() -> AuthError.InvalidCredentials
                throwable.isEmailNotConfirmedError() -> AuthError.EmailNotConfirmed
                throwable.isUserAlreadyExistsError() -> NetworkError.UserAlreadyExists
                throwable.isUserNotFoundError() -> AuthError.UserNotFound
                else -> UnknownError(throwable)
            }
            Result.Failure(error)
        }
    }
}
