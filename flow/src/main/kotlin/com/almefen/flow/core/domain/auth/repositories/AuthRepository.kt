/*
 * Authentication operations: sign-in by third-party ID token, OAuth, callback URL or email and
 * password, plus OTP checks, password recovery, logout and account deletion. Each returns a Result
 * rather than throwing. verifyRecoveryOTP is the separate check for password-recovery codes.
 */
package com.almefen.flow.core.domain.auth.repositories

import com.almefen.flow.core.domain.auth.entities.UserInfo
import com.almefen.flow.core.domain.auth.providers.AuthProviderType
import com.almefen.flow.core.domain.values.Result

interface AuthRepository {
    suspend fun logout(): Result<Unit>
    suspend fun loginByUrl(url: String): Result<Unit>
    suspend fun loginWithIdToken(providerType: AuthProviderType, idToken: String, nonce: String?): Result<Unit>
    suspend fun loginWithOAuth(providerType: AuthProviderType): Result<Unit>
    suspend fun getUserInfo(): Result<UserInfo>
    /**
     * SyncUserUseCase uses this id to fetch the user record.
     */
    suspend fun getAuthId(): Result<String>
    suspend fun isLogged(): Result<Boolean>
    suspend fun deleteAccount(): Result<Unit>
    suspend fun signUpWithEmail(email: String, password: String, fullName: String): Result<Unit>
    suspend fun signInWithEmail(email: String, password: String): Result<Unit>
    suspend fun verifyOTP(email: String, token: String): Result<Unit>
    suspend fun verifyRecoveryOTP(email: String, token: String): Result<Unit>
    suspend fun resendOTP(email: String): Result<Unit>
    suspend fun resetPasswordRequest(email: String): Result<Unit>
    suspend fun updatePassword(newPassword: String): Result<Unit>
}
