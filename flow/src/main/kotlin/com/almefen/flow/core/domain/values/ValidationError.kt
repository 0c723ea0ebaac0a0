/*
 * Sealed set of singleton validation failures, so a when over them needs no else branch.
 */
package com.almefen.flow.core.domain.values

sealed interface ValidationError : AppError {
    data object InvalidEmail : ValidationError
    data object InvalidPassword : ValidationError
    data object InvalidFullName : ValidationError
    data object InvalidOTP : ValidationError
}
