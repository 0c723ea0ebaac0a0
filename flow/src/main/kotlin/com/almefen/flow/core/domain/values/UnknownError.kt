/*
 * Wraps any throwable as an AppError whose message is its text passed through cleanErrorMessage,
 * or else a fixed fallback.
 */
package com.almefen.flow.core.domain.values

data class UnknownError(override val throwable: Throwable) : AppError {
    constructor(message: String) : this(Throwable(message))

    override val message: String
        get() = (throwable.message?.let { cleanErrorMessage(it) })
            ?: "An unexpected error occurred."
}
