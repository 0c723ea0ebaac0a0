/*
 * Base error type whose message uses the throwable's text before a per-variant default; errors are
 * shown and reported unless a variant overrides this.
 */
package com.almefen.flow.core.domain.values

sealed interface AppError {
    val throwable: Throwable? get() = null
    val message: String
        get() = throwable?.message ?: defaultMessage(this)
    val showToUser: Boolean get() = true
    val reportToAnalytics: Boolean get() = true
}
