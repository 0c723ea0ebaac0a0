package com.almefen.flow.core.domain.values

/**
 * A diagnostic error for UI-related issues.
 * These are not shown to users.
 */
data class UiDiagnosticError(
    override val throwable: Throwable,
    private val details: String,
) : AppError {
    /**
     * Returns the raw details unchanged, and showToUser is always false, so this text never
     * reaches users.
     */
    override val message: String
        get() = details

    override val showToUser: Boolean
        get() = false
}
