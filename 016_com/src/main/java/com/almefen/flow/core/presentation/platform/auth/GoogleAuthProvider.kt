/*
 * Stand-in for Google sign-in: the sign-in service is not rebuilt. It answers with an incomplete
 * result (no ID token), so sign-in finishes only through the login-callback deep link.
 */
package com.almefen.flow.core.presentation.platform.auth

import com.almefen.flow.core.domain.auth.providers.AuthProvider
import com.almefen.flow.core.domain.auth.providers.AuthProviderType
import com.almefen.flow.core.domain.auth.providers.SignInResult
import com.almefen.flow.core.domain.values.Result

class GoogleAuthProvider : AuthProvider {
    override val type: AuthProviderType = AuthProviderType.GOOGLE

    override suspend fun signIn(): Result<SignInResult> = Result.Success(SignInResult(type))
}
