package com.almefen.flow.core.domain.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Passes the first value at once and drops the values that follow it within [windowMillis]. */
fun <T> Flow<T>.debounceLeading(windowMillis: Long = 300L): Flow<T> = flow {
    var lastEmission = 0L
    collect { value ->
        val now = currentTimeMillis()
        if (lastEmission == 0L || now - lastEmission >= windowMillis) {
            lastEmission = now
            emit(value)
        }
    }
}
