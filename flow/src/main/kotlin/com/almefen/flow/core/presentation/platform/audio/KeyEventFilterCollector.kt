/*
 * Narrows an untyped flow to key events before they reach the downstream collector.
 */
package com.almefen.flow.core.presentation.platform.audio

import com.almefen.flow.core.presentation.platform.keyboard.KeyMonitor

import kotlinx.coroutines.flow.FlowCollector

internal class KeyEventFilterCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values of any other type are dropped silently; nothing is emitted for them.
        if (value is KeyMonitor.KeyEvent) downstream.emit(value)
    }
}
