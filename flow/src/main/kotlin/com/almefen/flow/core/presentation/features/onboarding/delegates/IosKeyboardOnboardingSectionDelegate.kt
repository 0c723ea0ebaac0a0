/*
 * Runs the keyboard-extension onboarding section. It builds either a two-step section (add the
 * keyboard in Settings, then switch to it and verify) or a single completed step once the keyboard
 * counts as ready. The embedded permission flow reports feedback and completion through callbacks
 * that change this delegate's lists or the host's section state. A collector started at
 * construction re-checks status whenever KeyboardExtensionReady is dispatched. Every change ends
 * in onStateChanged so the host can rebuild through buildSection, and cleanup must run to stop the
 * collector.
 */
package com.almefen.flow.core.presentation.features.onboarding.delegates

import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.KeyboardExtensionReady
import com.almefen.flow.core.presentation.features.chat.ChatMessage
import com.almefen.flow.core.presentation.features.chat.MessageIcon
import com.almefen.flow.core.presentation.features.chat.MessageType
import com.almefen.flow.core.presentation.features.onboarding.AnimatedPermissionGuideType
import com.almefen.flow.core.presentation.features.onboarding.BubbleSpeaker
import com.almefen.flow.core.presentation.features.onboarding.BubbleTone
import com.almefen.flow.core.presentation.features.onboarding.OnboardingBlock
import com.almefen.flow.core.presentation.features.onboarding.OnboardingSection
import com.almefen.flow.core.presentation.features.onboarding.OnboardingSectionState
import com.almefen.flow.core.presentation.features.onboarding.OnboardingSectionStep
import com.almefen.flow.core.presentation.features.onboarding.OnboardingSectionStepKind
import com.almefen.flow.core.presentation.features.onboarding.OnboardingState
import com.almefen.flow.core.presentation.features.permission.flow.PermissionFlowDelegate
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpoint
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore
import com.almefen.flow.core.presentation.platform.permission.Permission
import com.almefen.flow.core.presentation.platform.permission.PermissionOrchestrator
import com.almefen.flow.core.presentation.platform.permission.PermissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IosKeyboardOnboardingSectionDelegate(
    private val eventDispatcher: EventDispatcher,
    private val checkpointStore: OnboardingCheckpointStore,
    private val permissionOrchestrator: PermissionOrchestrator,
    private val coroutineScope: CoroutineScope,
    private val onStateChanged: () -> Unit,
    private val advanceToNextStep: () -> Unit,
    private val updateCurrentSectionState: ((OnboardingSectionState) -> OnboardingSectionState) -> Unit,
    private val markPermissionsCompleted: () -> Unit,
) : PermissionBackedOnboardingSectionDelegate {

    override val id: String = "keyboard"
    override val title: String = "Keyboard"
    override val primaryPermission: Permission = Permission.KeyboardExtension

    /**
     * Rendered at the top of the verify step in insertion order, each bubble id suffixed with its
     * list index.
     */
    private val setupFeedbackMessages = mutableListOf<ChatMessage>()
    /**
     * Filled by the permission flow's emitChatMessage and by confirmKeyboardReady, and never
     * cleared here, so each failed confirmation appends one more bubble to the verify step.
     */
    private val feedbackMessages = mutableListOf<ChatMessage>()
    /**
     * Set when Settings is opened and consumed by onAppForeground, so that returning from Settings
     * triggers one rebuild.
     */
    private var isAwaitingSettingsReturn = false
    private var keyboardReadyObserverJob: Job? = null

    /**
     * Completion clears the checkpoint first, so a rebuild without existing section state no
     * longer resumes at the verify step. It then marks permissions done and sets
     * isAwaitingContinue, which by itself makes buildSection return the completed section.
     */
    override val permissionFlow = PermissionFlowDelegate(
        permissions = listOf(Permission.KeyboardExtension),
        permissionOrchestrator = permissionOrchestrator,
        emitChatMessage = { message ->
            feedbackMessages.add(message)
            onStateChanged()
        },
        onCompleted = {
            checkpointStore.clear()
            markPermissionsCompleted()
            updateCurrentSectionState { section ->
                section.copy(isAwaitingContinue = true)
            }
            onStateChanged()
        },
        coroutineScope = coroutineScope,
        shouldManageLifecycle = false,
        skipEnabled = false,
    )

    init {
        // The collector lives until cleanup cancels this job or the scope ends, so events arriving
        // at any step trigger a refresh.
        keyboardReadyObserverJob = coroutineScope.launch {
            eventDispatcher.events.collect { event ->
                if (event == KeyboardExtensionReady) {
                    // The refresh result is ignored and onStateChanged always follows, so the
                    // section is rebuilt even when status did not change.
                    permissionFlow.refreshCurrentStatus()
                    onStateChanged()
                }
            }
        }
    }

    /**
     * Requesting the permission just goes to Settings, the same path as the primary action on step
     * 0.
     */
    override fun onRequestCurrentPermission(state: OnboardingState) {
        openKeyboardSettings()
    }

    override fun buildSection(state: OnboardingState): OnboardingSectionState {
        val existingSectionState = state.sectionState(id)
        // This is consulted only when the host holds no state for this section, for example after
        // the app was relaunched while the user was in Settings.
        val shouldResumeVerification = checkpointStore.checkpoint.value ==
            OnboardingCheckpoint.KEYBOARD_SETTINGS_OPENED
        // Any one of three sources counts as ready: a live Granted check, a section already
        // awaiting continue, or at least one permission completed by the flow.
        val isKeyboardReady = isKeyboardReady() ||
            existingSectionState?.isAwaitingContinue == true ||
            permissionFlow.state.value.permissionsCompleted > 0

        if (isKeyboardReady) {
            return buildCompletedSection(existingSectionState)
        }

        // Existing section state wins for step index, awaiting flag and permission state. Without
        // it, a stored KEYBOARD_SETTINGS_OPENED checkpoint gives index 1 (verify), otherwise index
        // 0.
        return OnboardingSectionState(
            section = OnboardingSection(
                id = id,
                title = title,
                steps = listOf(
                    OnboardingSectionStep(
                        id = "$id-setup",
                        kind = OnboardingSectionStepKind.KEYBOARD_ACTIVATION,
                        title = "Add the Oravo keyboard",
                        blocks = listOf(
                            OnboardingBlock.Bubble(
                                id = "$id-setup-intro",
                                speaker = BubbleSpeaker.APP,
                                text = "To use Oravo inside other apps on iPhone, first add the Oravo keyboard and enable Full Access.",
                                icon = MessageIcon.SETTINGS,
                            ),
                            OnboardingBlock.PermissionGuide(
                                id = "$id-setup-guide",
                                guideType = AnimatedPermissionGuideType.IosKeyboard,
                            ),
                        ),
                    ),
                    OnboardingSectionStep(
                        id = "$id-verify",
                        kind = OnboardingSectionStepKind.KEYBOARD_ACTIVATION,
                        title = "Verify keyboard setup",
                        blocks = buildList {
                            setupFeedbackMessages.forEachIndexed { index, message ->
                                add(message.toOnboardingBubble(id = "$id-setup-feedback-$index"))
                            }
                            add(
                                OnboardingBlock.Bubble(
                                    id = "$id-verify-intro",
                                    speaker = BubbleSpeaker.APP,
                                    text = "Switch to Oravo Keyboard here. I’ll continue automatically once it’s ready.",
                                    icon = MessageIcon.SETTINGS,
                                ),
                            )
                            add(
                                OnboardingBlock.IosKeyboardSwitcherGuide(
                                    id = "$id-switcher-guide",
                                ),
                            )
                            if (!isKeyboardReady) {
                                add(
                                    OnboardingBlock.TextFieldPrompt(
                                        id = "$id-verify-input",
                                        placeholder = "Tap here to open the Oravo keyboard",
                                        helperText = "Long-press the globe key, choose Oravo Keyboard, and keep Full Access on.",
                                    ),
                                )
                            }
                            // Flow and confirmation feedback goes after the text prompt, so the
                            // newest hint appears last.
                            feedbackMessages.forEachIndexed { index, message ->
                                add(message.toOnboardingBubble(id = "$id-feedback-$index"))
                            }
                        },
                    ),
                ),
            ),
            currentStepIndex = existingSectionState?.currentStepIndex
                ?: if (shouldResumeVerification) 1 else 0,
            isAwaitingContinue = existingSectionState?.isAwaitingContinue ?: false,
            permissionState = existingSectionState?.permissionState,
        )
    }

    /**
     * The step index is forced to 0 because this section has only one step, and isAwaitingContinue
     * is forced to true so the host waits for the user to continue. Only permissionState is
     * carried over.
     */
    private fun buildCompletedSection(existingState: OnboardingSectionState?): OnboardingSectionState {
        return OnboardingSectionState(
            section = OnboardingSection(
                id = id,
                title = title,
                steps = listOf(
                    OnboardingSectionStep(
                        id = "$id-complete",
                        kind = OnboardingSectionStepKind.KEYBOARD_ACTIVATION,
                        blocks = listOf(
                            OnboardingBlock.Bubble(
                                id = "$id-complete-user",
                                speaker = BubbleSpeaker.USER,
                                text = "✓ Oravo Keyboard is ready",
                                tone = BubbleTone.Success,
                            ),
                            OnboardingBlock.Bubble(
                                id = "$id-complete-message",
                                speaker = BubbleSpeaker.APP,
                                text = "Keyboard setup is complete. You can continue.",
                                icon = MessageIcon.CHECK,
                            ),
                        ),
                    ),
                ),
            ),
            currentStepIndex = 0,
            isAwaitingContinue = true,
            permissionState = existingState?.permissionState,
        )
    }

    override fun onPrimaryAction(state: OnboardingState) {
        // Index 0 sends the user to Settings and index 1 re-checks readiness. Any other index does
        // nothing.
        when (state.currentStepIndex) {
            0 -> openKeyboardSettings()
            1 -> confirmKeyboardReady()
        }
    }

    override fun onAppForeground(state: OnboardingState) {
        // Only the verify step reacts to foregrounding.
        if (state.currentStepIndex != 1) return
        // A true result from refreshCurrentStatus ends handling here, leaving the settings-return
        // flag as it was.
        if (permissionFlow.refreshCurrentStatus()) {
            return
        }
        // Otherwise one rebuild happens per trip to Settings, and the flag is cleared first so
        // later foregrounds do nothing.
        if (!isAwaitingSettingsReturn) return
        isAwaitingSettingsReturn = false
        onStateChanged()
    }

    /**
     * The checkpoint is stored before Settings opens, so a relaunch while away still resumes at
     * step 1. advanceToNextStep then moves the host from step 0 to the verify step.
     */
    private fun openKeyboardSettings() {
        isAwaitingSettingsReturn = true
        checkpointStore.setCheckpoint(OnboardingCheckpoint.KEYBOARD_SETTINGS_OPENED)
        permissionFlow.openSettingsOnly()
        advanceToNextStep()
    }

    /**
     * When refreshCurrentStatus returns false, a retry hint is appended and the section is rebuilt
     * to show it.
     */
    private fun confirmKeyboardReady() {
        if (permissionFlow.refreshCurrentStatus()) {
            return
        }
        feedbackMessages.add(
            ChatMessage(
                type = MessageType.APP,
                text = "I still can't detect Oravo Keyboard. Tap the text field, long-press the globe key, choose Oravo Keyboard, then try again.",
                icon = MessageIcon.SETTINGS,
            ),
        )
        onStateChanged()
    }

    private fun isKeyboardReady(): Boolean {
        // This is a live check on every call, so buildSection reflects the current grant without
        // waiting for an event.
        return permissionOrchestrator.check(Permission.KeyboardExtension) is PermissionStatus.Granted
    }

    override fun cleanup() {
        // The job is set to null after cancelling, so repeated cleanup calls are harmless.
        keyboardReadyObserverJob?.cancel()
        keyboardReadyObserverJob = null
    }
}
