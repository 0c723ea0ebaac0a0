package com.almefen.flow.core.data.auth.repositories

import com.almefen.flow.core.data.auth.mappers.toDomain
import com.almefen.flow.core.data.auth.mappers.toIDTokenProvider
import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.utils.runSafely
import com.almefen.flow.core.domain.auth.providers.AuthProviderType
import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.map
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.parseSessionFromUrl
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.providers.builtin.IDToken
import io.github.jan.supabase.auth.status.SessionStatus
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.functions.functions
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.core.annotation.Single

/**
 * Koin creates one instance, so cachedUserInfo is shared by every caller for the life of the
 * container.
 */
@Single(binds = [AuthRepository::class])
internal class DefaultAuthRepository(
    private val supabase: SupabaseClient,
    private val database: AppDatabase,
) : Loggeable, AuthRepository {
    /**
     * Cached UserInfo for the current session.
     * Used when the SDK has a session but no UserInfo loaded for it.
     */
    private var cachedUserInfo: UserInfo? = null

    /**
     * Clears the cached user info and signs out the current user.
     * @return Result indicating success or failure.
     */
    override suspend fun logout(): Result<Unit> = runSafely {
        // The cache is cleared before signing out, so even if signOut throws, no stale user is
        // served from the cache.
        cachedUserInfo = null
        supabase.auth.signOut()
    }

    /**
     * Logs in the user by parsing a callback URL (e.g., from OAuth or deep link).
     * @param url The callback URL containing session/token info.
     * @return Result indicating success or failure.
     */
    override suspend fun loginByUrl(url: String): Result<Unit> = runSafely {
        val session = supabase.auth.parseSessionFromUrl(url)
        supabase.auth.importSession(session)
        // Suspends until the imported session is reported as authenticated, so the user check
        // below sees it; if that status never arrives, this call does not return.
        supabase.auth.sessionStatus.first { it is SessionStatus.Authenticated }

        if (supabase.auth.currentUserOrNull() == null) {
            // The imported session has no user loaded, so the user is fetched with the session's
            // own access token and cached for resolveCurrentUser.
            cachedUserInfo = supabase.auth.retrieveUser(session.accessToken)
        }
    }

    /**
     * Logs in the user using an ID token and provider type (e.g., Google, Apple).
     * @param type The authentication provider type.
     * @param idToken The ID token from the provider.
     * @param nonce The nonce for security (optional).
     * @return Result indicating success or failure.
     */
    override suspend fun loginWithIdToken(
        type: AuthProviderType,
        idToken: String,
        nonce: String?
    ): Result<Unit> =
        runSafely {
            supabase.auth.signInWith(provider = IDToken) {
                this.idToken = idToken
                this.provider = type.toIDTokenProvider()
                this.nonce = nonce
            }
        }

    /**
     * Logs in the user using a 3rd party OAuth provider (e.g., Google).
     * @param type The authentication provider type.
     * @return Result indicating success or failure.
     */
    override suspend fun loginWithOAuth(type: AuthProviderType): Result<Unit> = runSafely {
        supabase.auth.signInWith(provider = type.toIDTokenProvider())
    }

    /**
     * Retrieves the current user's info from the authentication system.
     * @return Result containing UserInfo, or a failure if it can't be resolved.
     */
    override suspend fun getUserInfo(): Result<com.almefen.flow.core.domain.auth.entities.UserInfo> =
        runSafely {
            // While the stored session is still loading, the session and user reads below can
            // return null, so this waits for loading to finish.
            if (supabase.auth.sessionStatus.value is SessionStatus.Initializing) {
                supabase.auth.awaitInitialization()
            }

            val userInfo = resolveCurrentUser()
            // A missing user throws here, so this call fails rather than returning an empty user.
            requireNotNull(userInfo) { "UserInfo shoudn't be null" }

            userInfo.toDomain()
        }

    /**
     * Retrieves the authentication ID for the current user.
     * @return Result containing the user's auth ID, or the failure of getUserInfo().
     */
    override suspend fun getAuthId(): Result<String> = getUserInfo().map { it.id }

    /**
     * Checks if the user is currently logged in.
     * Waits for the session to be initialized before checking login status.
     * @return Result containing true if logged in, false otherwise.
     */
    override suspend fun isLogged(): Result<Boolean> = runSafely {
        if (supabase.auth.sessionStatus.value is SessionStatus.Initializing) {
            supabase.auth.awaitInitialization()
        }
        // True whenever a session exists, even if no user info has been loaded for it.
        supabase.auth.currentSessionOrNull() != null
    }

    /**
     * Deletes the authenticated user from the database and Supabase Auth.
     * @return Result indicating success or failure.
     */
    override suspend fun deleteAccount(): Result<Unit> = runSafely {
        // The server-side deletion runs first; if it throws, local data and the session are left
        // untouched.
        supabase.functions.invoke("delete-user-account")

        // Read before signOut, which clears the current user.
        val currentUserInfo = supabase.auth.currentUserOrNull()

        if (currentUserInfo != null) {
            // Local data is cleared only when the SDK has a user object; a user held only in
            // cachedUserInfo is not used here.
            database.clearUserData(currentUserInfo.id)
        }

        // Cleared before signOut so a failure there still leaves no cached user.
        cachedUserInfo = null

        supabase.auth.signOut()
    }

    /**
     * Signs up a new user with email, password and full name.
     * @return Result indicating success or failure.
     */
    override suspend fun signUpWithEmail(
        email: String,
        password: String,
        fullName: String
    ): Result<Unit> = runSafely {
        supabase.auth.signUpWith(Email) {
            this.email = email
            this.password = password
            this.data = buildJsonObject {
                // The full name is sent as user metadata under the key "full_name".
                put("full_name", fullName)
            }
        }
    }

    /**
     * Signs in a user with email and password.
     * @return Result indicating success or failure.
     */
    override suspend fun signInWithEmail(
        email: String,
        password: String
    ): Result<Unit> = runSafely {
        supabase.auth.signInWith(Email) {
            this.email = email
            this.password = password
        }
    }

    /**
     * Verifies the OTP sent to the user's email for registration confirmation.
     * @return Result indicating success or failure.
     */
    override suspend fun verifyOTP(email: String, token: String): Result<Unit> = runSafely {
        supabase.auth.verifyEmailOtp(
            type = OtpType.Email.EMAIL,
            email = email,
            token = token
        )
    }

    /**
     * Verifies the OTP sent to the user's email for password recovery.
     * @return Result indicating success or failure.
     */
    override suspend fun verifyRecoveryOTP(email: String, token: String): Result<Unit> = runSafely {
        supabase.auth.verifyEmailOtp(
            type = OtpType.Email.RECOVERY,
            email = email,
            token = token
        )
    }

    /**
     * Resends an OTP to the user's email through the password reset flow.
     * @return Result indicating success or failure.
     */
    override suspend fun resendOTP(email: String): Result<Unit> = runSafely {
        supabase.auth.resetPasswordForEmail(
            email = email
        )
    }

    /**
     * Initiates the password reset process by sending a reset email to the provided address.
     * @return Result indicating success or failure.
     */
    override suspend fun resetPasswordRequest(email: String): Result<Unit> = runSafely {
        supabase.auth.resetPasswordForEmail(email)
    }

    /**
     * Updates the password for the currently authenticated user.
     * @param newPassword The new password to set.
     * @return Result indicating success or failure.
     */
    override suspend fun updatePassword(newPassword: String): Result<Unit> = runSafely {
        supabase.auth.updateUser {
            password = newPassword
        }
    }

    /**
     * Resolves user info from multiple sources: session (if available), cached info, or API fallback.
     * @return UserInfo or null if not found.
     */
    private suspend fun resolveCurrentUser(): UserInfo? {
        // Prioritize loading from session if available
        supabase.auth.currentUserOrNull()?.let {
            debug {
                "resolveCurrentUser: from session"
            }
            return it
        }

        // Fallback to cached user info if session has no user
        cachedUserInfo?.let {
            debug {
                "resolveCurrentUser: from cache"
            }
            return it
        }

        // Without a session there is nothing to fetch
        val session = supabase.auth.currentSessionOrNull() ?: return null
        debug {
            "resolveCurrentUser: fetching from API"
        }

        // If session available, retrieve user info from API and cache it
        return supabase.auth.retrieveUser(session.accessToken).also {
            // Later calls return this cached value instead of calling the API again, until logout,
            // deleteAccount or loginByUrl replaces it.
            cachedUserInfo = it
        }
    }
}
