/*
 * Wraps an untyped source flow so that only KeyMonitor.KeyEvent values reach whoever collects it.
 */
package com.almefen.flow.core.presentation.platform.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class KeyEventFilterFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call wraps the caller's collector in a new filter.
        source.collect(KeyEventFilterCollector(collector))
    }
}
