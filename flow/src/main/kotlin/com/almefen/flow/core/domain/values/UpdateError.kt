/*
 * Sealed set of update-flow failures as AppError cases, where the update-check failure alone
 * overrides showToUser to false.
 */
package com.almefen.flow.core.domain.values

sealed class UpdateError : AppError {
    data class FailedToCheckForUpdates(
        override val throwable: Throwable? = null,
    ) : UpdateError() {
        // Update check failures are not shown to users.
        override val showToUser: Boolean
            get() = false
    }

    data object FailedToDownloadUpdate : UpdateError()

    /**
     * The throwable has no default here and must be passed, even if null.
     */
    data class FailedToInstallUpdate(
        override val throwable: Throwable?,
    ) : UpdateError()

    data object MissingDownloadUrl : UpdateError()
}
