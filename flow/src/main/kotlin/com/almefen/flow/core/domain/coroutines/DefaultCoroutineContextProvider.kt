/*
 * Maps the three contexts onto the kotlinx Dispatchers; Koin binds one shared instance as the
 * CoroutineContextProvider.
 */
package com.almefen.flow.core.domain.coroutines

import kotlinx.coroutines.Dispatchers
import org.koin.core.annotation.Single
import kotlin.coroutines.CoroutineContext

@Single(binds = [CoroutineContextProvider::class])
class DefaultCoroutineContextProvider : CoroutineContextProvider {
    override val default: CoroutineContext = Dispatchers.Default
    override val io: CoroutineContext = Dispatchers.IO
    /**
     * Main is a getter, so Dispatchers.Main is looked up on each read rather than when the single
     * is built.
     */
    override val main: CoroutineContext get() = Dispatchers.Main
}
