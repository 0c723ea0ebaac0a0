package com.almefen.flow.core.domain.values

import kotlin.coroutines.cancellation.CancellationException

/** Lets coroutine cancellation pass through a catch-all handler. */
fun rethrowIfCancellation(throwable: Throwable) {
    if (throwable is CancellationException) throw throwable
}
