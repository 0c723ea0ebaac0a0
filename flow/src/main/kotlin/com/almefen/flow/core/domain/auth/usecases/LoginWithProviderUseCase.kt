/*
 * Signs in through a provider chosen by type. The resolver supplies the provider, and its signIn
 * result goes to the auth repository: ID-token login when the result carries a token, OAuth login
 * otherwise.
 */
package com.almefen.flow.core.domain.auth.usecases

import com.almefen.flow.core.domain.auth.providers.AuthProviderResolver
import com.almefen.flow.core.domain.auth.providers.AuthProviderType
import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap
import com.almefen.flow.core.domain.values.map
import org.koin.core.annotation.Factory

@Factory
class LoginWithProviderUseCase(
  private val authRepository: AuthRepository,
  private val authProviderResolver: AuthProviderResolver,
) {

  /**
   * @return `true` after a login with an ID token; for an OAuth login, whether the
   *         provider data reports the login as complete.
   */
  suspend operator fun invoke(type: AuthProviderType): Result<Boolean> {
    return authProviderResolver(type)
      .flatMap { provider ->
        provider.signIn()
      }
      .flatMap { signInResult ->
        val idToken = signInResult.idToken
        // A null idToken selects the OAuth path, where the returned boolean comes from isComplete
        // on the sign-in result.
        if (idToken == null) {
          authRepository.loginWithOAuth(providerType = signInResult.type).map { signInResult.isComplete() }
        } else {
          // The nonce from the sign-in result is passed along with the token, and a success here
          // always becomes true.
          authRepository.loginWithIdToken(
            providerType = signInResult.type,
            idToken = idToken,
            nonce = signInResult.nonce,
          ).map { true }
        }
      }
  }
}
