/*
 * The one permission failure: permissions the app needs are missing.
 */
package com.almefen.flow.core.domain.values

sealed interface PermissionError : AppError {
    data object MissingPermissions : PermissionError
}
