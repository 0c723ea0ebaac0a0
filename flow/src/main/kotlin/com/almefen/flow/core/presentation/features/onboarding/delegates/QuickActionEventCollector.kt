/*
 * Forwards matching events to delegate.showQuickActionsSucceeded. An event matches when it is
 * BubbleQuickActionsClosed on a platform supporting bubble quick actions, or QuickActionUsed on
 * one supporting keyboard quick actions. All other events are ignored.
 */
package com.almefen.flow.core.presentation.features.onboarding.delegates

import com.almefen.flow.core.domain.events.BubbleQuickActionsClosed
import com.almefen.flow.core.domain.events.Event
import com.almefen.flow.core.domain.events.QuickActionUsed
import kotlinx.coroutines.flow.FlowCollector

internal class QuickActionEventCollector(
    private val delegate: OnboardingTestSectionDelegate,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        val isTargetEvent = (delegate.platformCapabilities.supportsBubbleQuickActions && value is BubbleQuickActionsClosed) ||
            (delegate.platformCapabilities.supportsKeyboardQuickActions && value is QuickActionUsed)

        if (isTargetEvent) {
            delegate.showQuickActionsSucceeded()
        }
    }
}
