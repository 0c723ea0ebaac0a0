/*
 * Google sign-in on the desktop goes through the browser: the result carries no ID token, so the
 * login continues as OAuth through the auth repository and returns by the login-callback deep link.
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
