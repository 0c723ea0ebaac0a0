/*
 * Forwards each KeyMonitor key event collected from a flow to
 * KeyboardTriggerHandler.handleKeyEvent, in the order the events arrive.
 */
package com.almefen.flow.core.presentation.platform.audio

import com.almefen.flow.core.presentation.platform.keyboard.KeyMonitor

import kotlinx.coroutines.flow.FlowCollector

internal class KeyEventCollector(
    private val handler: KeyboardTriggerHandler
) : FlowCollector<KeyMonitor.KeyEvent> {
    override suspend fun emit(value: KeyMonitor.KeyEvent) {
        handler.handleKeyEvent(value)
    }
}
