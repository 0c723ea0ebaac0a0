/*
 * Declares the contracts for onboarding section delegates, including delegates tied to a single OS
 * permission. It also defines a test-section delegate that watches app events. That delegate
 * starts collecting events as soon as it is built and hands them to a QuickActionEventCollector.
 * On showQuickActionsSucceeded it sets its flag and calls the success callback, and cleanup
 * cancels the collection. An extension maps a chat message onto an onboarding bubble.
 */
package com.almefen.flow.core.presentation.features.onboarding.delegates

import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.presentation.features.chat.ChatMessage
import com.almefen.flow.core.presentation.features.chat.MessageType
import com.almefen.flow.core.presentation.features.onboarding.BubbleSpeaker
import com.almefen.flow.core.presentation.features.onboarding.BubbleTone
import com.almefen.flow.core.presentation.features.onboarding.OnboardingBlock
import com.almefen.flow.core.presentation.features.onboarding.OnboardingSectionState
import com.almefen.flow.core.presentation.features.onboarding.OnboardingState
import com.almefen.flow.core.presentation.features.permission.flow.PermissionFlowDelegate
import com.almefen.flow.core.presentation.platform.capabilities.PlatformCapabilities
import com.almefen.flow.core.presentation.platform.permission.Permission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface OnboardingSectionDelegate {
    val id: String
    val title: String

    fun buildSection(state: OnboardingState): OnboardingSectionState

    fun onPrimaryAction(state: OnboardingState)

    /**
     * These hooks have empty defaults, so implementers override only the ones they need.
     */
    fun onAppForeground(state: OnboardingState) {}

    fun cleanup() {}
}

/** A section that stands on one OS permission. */
interface PermissionBackedOnboardingSectionDelegate : OnboardingSectionDelegate {
    val primaryPermission: Permission
    val permissionFlow: PermissionFlowDelegate

    fun onRequestCurrentPermission(state: OnboardingState)
}

/**
 * The try-it section: it waits for the user's quick-action use (bubble or keyboard, as the
 * platform has) and then reports success through [onSucceeded].
 */
class OnboardingTestSectionDelegate(
    val platformCapabilities: PlatformCapabilities,
    eventDispatcher: EventDispatcher,
    coroutineScope: CoroutineScope,
    private val onSucceeded: () -> Unit,
) {
    /**
     * Only this class can set it, through showQuickActionsSucceeded.
     */
    var quickActionsSucceeded: Boolean = false
        private set

    /**
     * Launched during construction, so events are observed from the moment the delegate exists
     * until cleanup or the end of the scope.
     */
    private val observerJob: Job = coroutineScope.launch {
        eventDispatcher.events.collect(QuickActionEventCollector(this@OnboardingTestSectionDelegate))
    }

    fun showQuickActionsSucceeded() {
        quickActionsSucceeded = true
        // The flag is set before the callback runs, so the callback already sees it as true.
        onSucceeded()
    }

    fun cleanup() = observerJob.cancel()
}

fun ChatMessage.toOnboardingBubble(id: String): OnboardingBlock.Bubble = OnboardingBlock.Bubble(
    id = id,
    speaker = if (type == MessageType.APP) BubbleSpeaker.APP else BubbleSpeaker.USER,
    text = text,
    icon = icon,
    tone = when {
        // Success is checked first, so a message flagged as both success and error becomes a
        // Success bubble.
        success -> BubbleTone.Success
        error -> BubbleTone.Error
        else -> BubbleTone.Default
    },
    hotkeys = hotkeys,
    image = image,
)
