package com.almefen.flow.core.domain.auth.providers

import com.almefen.flow.core.domain.values.Result

/**
 * A third-party sign-in (e.g. Google).
 */
interface AuthProvider {
    val type: AuthProviderType
    suspend fun signIn(): Result<SignInResult>
}

/**
 * What a provider's sign-in gave: an ID token to log in with, or none when the login goes on in
 * the browser (OAuth) and finishes through the login callback.
 */
data class SignInResult(
    val type: AuthProviderType,
    val idToken: String? = null,
    val nonce: String? = null,
) {
    fun isComplete(): Boolean = idToken != null
}
