/*
 * Three named coroutine contexts, injected so callers need not reference dispatchers directly.
 */
package com.almefen.flow.core.domain.coroutines

import kotlin.coroutines.CoroutineContext

interface CoroutineContextProvider {
    val default: CoroutineContext
    val io: CoroutineContext
    val main: CoroutineContext
}
