/*
 * Accepts text that, once trimmed, has one @, no inner spaces, and a dot after the @.
 */
package com.almefen.flow.core.domain.auth.validator

object EmailValidator {
    private val pattern = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")

    fun isValid(email: String): Boolean = pattern.matches(email.trim())
}
