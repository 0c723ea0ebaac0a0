package com.almefen.flow.core.data.audio.network.api

import java.io.IOException

/** Milliseconds to wait before the next connection attempt: 0.5 s, 1 s, 2 s, … up to 8 s. */
fun exponentialBackoff(attempt: Int): Long = (500L shl (attempt - 1).coerceIn(0, 4))

/** Whether a failed connection is worth trying again: network failures and timeouts are. */
fun Exception?.isRetryable(): Boolean =
    this is IOException || this?.message?.contains("timed out", ignoreCase = true) == true
