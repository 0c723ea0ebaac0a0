package com.almefen.flow.core.data.utils

// The receiver forms of the checks in RunSafely.kt, as callers write them: throwable.isXError().

fun Throwable.isJwtExpiredError(): Boolean = isJwtExpiredError(this)

fun Throwable.isInvalidCredentialsError(): Boolean = isInvalidCredentialsError(this)

fun Throwable.isEmailNotConfirmedError(): Boolean = isEmailNotConfirmedError(this)

fun Throwable.isUserAlreadyExistsError(): Boolean = isUserAlreadyExistsError(this)

fun Throwable.isUserNotFoundError(): Boolean = isUserNotFoundError(this)

fun Throwable.isTimeoutError(): Boolean = isTimeoutError(this)

fun Throwable.isActiveSubscriptionError(): Boolean = isActiveSubscriptionError(this)
