/*
 * Root error type; message prefers the throwable's text, else per-case default.
 */
package com.almefen.flow.core.domain.values

sealed interface AppError {
    val throwable: Throwable? get() = null
    val message: String get() = throwable?.message ?: defaultMessage(this)
    val showToUser: Boolean get() = true
}
