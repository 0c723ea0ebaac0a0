package com.almefen.flow.core.data.utils

// The property forms of the checks in RunSafely.kt, as callers write them: throwable.isXError
// (a file of their own, as their JVM getters would clash with the functions).

val Throwable.isJwtExpiredError: Boolean get() = isJwtExpiredError(this)

val Throwable.isInvalidCredentialsError: Boolean get() = isInvalidCredentialsError(this)

val Throwable.isEmailNotConfirmedError: Boolean get() = isEmailNotConfirmedError(this)

val Throwable.isUserAlreadyExistsError: Boolean get() = isUserAlreadyExistsError(this)

val Throwable.isUserNotFoundError: Boolean get() = isUserNotFoundError(this)

val Throwable.isTimeoutError: Boolean get() = isTimeoutError(this)

val Throwable.isActiveSubscriptionError: Boolean get() = isActiveSubscriptionError(this)
