/*
 * Third-party sign-in providers; GOOGLE is the only entry.
 */
package com.almefen.flow.core.domain.auth.providers

enum class AuthProviderType {
    GOOGLE,
}
