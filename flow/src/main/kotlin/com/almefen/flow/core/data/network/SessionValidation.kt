package com.almefen.flow.core.data.network

import io.github.jan.supabase.auth.user.UserSession

/**
 * Whether a saved session can be used at all: an access token of three non-empty JWT parts and a
 * refresh token.
 */
fun UserSession.isStructurallyValid(): Boolean =
    accessToken.split('.').let { parts -> parts.size == 3 && parts.all { it.isNotEmpty() } } && refreshToken.isNotBlank()
