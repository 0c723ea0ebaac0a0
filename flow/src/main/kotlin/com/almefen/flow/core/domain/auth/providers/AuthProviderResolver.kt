/*
 * Finds the AuthProvider for a given provider type, or returns a failure.
 */
package com.almefen.flow.core.domain.auth.providers

import com.almefen.flow.core.domain.values.Result

fun interface AuthProviderResolver {
    suspend operator fun invoke(type: AuthProviderType): Result<AuthProvider>
}
