/*
 * Drives the desktop onboarding. A sections manager builds two one-step sections, language choice
 * and a hotkey test, from the stored user config and trigger hotkeys. The view model moves through
 * these sections on user events. Picking a language saves it, rebuilds the sections and marks the
 * language section ready to continue. Reaching the test section stores a checkpoint, enables
 * hotkeys and waits for a completed transcript. After a restart, Initialize resumes at the test if
 * that checkpoint is stored. Continue on the last section marks the config onboarded, clears the
 * checkpoint and emits navigation to the main or referral screen.
 */
package com.almefen.flow.core.presentation.features.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.TranscriptCompletedEvent
import com.almefen.flow.core.domain.language.model.Language
import com.almefen.flow.core.domain.referral.usecases.HasUsedReferralCodeUseCase
import com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.errors.ErrorHandlingFactory
import com.almefen.flow.core.presentation.features.chat.MessageIcon
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptEvent
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.core.presentation.platform.keyboard.KeyNameResolver
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpoint
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Builds the desktop onboarding: the spoken language, then a first dictation with the hotkey. */
class OnboardingSectionsManager(
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val updateUserConfigUseCase: UpdateUserConfigUseCase,
    private val getTriggerHotkeysUseCase: GetTriggerHotkeysUseCase,
    private val keyNameResolver: KeyNameResolver,
    private val onboardingCheckpointStore: OnboardingCheckpointStore,
) {
    suspend fun buildSections(): List<OnboardingSectionState> {
        // Only the first stored language is shown as selected. A failed or empty config read
        // leaves the picker with no selection.
        val language = getUserConfigUseCase().getOrNull()?.languages?.firstOrNull()
        // A failed read gives an empty list, so the bubble then shows no hotkeys. Each key code is
        // mapped to its display name.
        val hotkeys = getTriggerHotkeysUseCase().getOrNull().orEmpty().map(keyNameResolver::displayName)
        return listOf(
            section(
                LANGUAGE, "Language", OnboardingSectionStepKind.LANGUAGE,
                OnboardingBlock.Bubble("$LANGUAGE-intro", BubbleSpeaker.APP, "Which language do you speak while dictating?", MessageIcon.SETTINGS),
                OnboardingBlock.LanguagePicker("$LANGUAGE-picker", autoDetectEnabled = false, selectedLanguageCode = language?.code),
            ),
            section(
                TEST, "Try it", OnboardingSectionStepKind.HOTKEY_TEST,
                OnboardingBlock.Bubble("$TEST-intro", BubbleSpeaker.APP, "Hold the keys below, say something and let go.", MessageIcon.MIC, hotkeys = hotkeys),
            ),
        )
    }

    /**
     * Replaces the whole language list with this single language and turns auto-detect off, which
     * matches the picker built with autoDetectEnabled false.
     */
    suspend fun selectLanguage(language: Language) =
        updateUserConfigUseCase { it.copy(languages = listOf(language), autoDetect = false) }

    /** Opens the first test: hotkeys and the bubble work before onboarding has finished. */
    fun startTest() = onboardingCheckpointStore.setCheckpoint(OnboardingCheckpoint.FIRST_TEST)

    /** The section a stored checkpoint resumes at after a restart, or null to start from the first. */
    fun checkpointSection(): String? = TEST.takeIf { onboardingCheckpointStore.checkpoint.value == OnboardingCheckpoint.FIRST_TEST }

    /**
     * Clearing the checkpoint means a later Initialize no longer resumes at the test section.
     */
    fun finish() = onboardingCheckpointStore.clear()

    /**
     * Wraps the blocks in a section with exactly one step, whose id is the section id plus "-step"
     * and whose title repeats the section title. The state starts at step 0 and is not awaiting
     * continue.
     */
    private fun section(id: String, title: String, kind: OnboardingSectionStepKind, vararg blocks: OnboardingBlock) =
        OnboardingSectionState(OnboardingSection(id, title, listOf(OnboardingSectionStep("$id-step", kind, title, blocks.toList()))))

    /**
     * These ids are shared by the block ids, the checkpoint lookup and the view model's section
     * matching, so all of those use the same strings.
     */
    companion object {
        const val LANGUAGE = "language"
        const val TEST = "test"
    }
}

sealed interface OnboardingEvent {
    data object Initialize : OnboardingEvent
    data class SelectLanguage(val language: Language) : OnboardingEvent
    data object Continue : OnboardingEvent
}

sealed interface OnboardingEffect {
    data class Navigate(val destination: Destination) : OnboardingEffect
}

/** Steps through the sections; a finished first dictation completes the test and onboarding. */
class OnboardingViewModel(
    private val updateLocalConfigUseCase: UpdateLocalConfigUseCase,
    private val hasUsedReferralCodeUseCase: HasUsedReferralCodeUseCase,
    private val eventDispatcher: EventDispatcher,
    private val transcriptCoordinator: TranscriptCoordinator,
    private val onboardingSectionsManager: OnboardingSectionsManager,
    errorHandlingFactory: ErrorHandlingFactory,
) : ViewModel() {
    /**
     * Passed as coroutine context to every launch in this view model, so that failures in the use
     * cases reach this handler.
     */
    private val errorHandler = errorHandlingFactory.handler()
    private val _state = MutableStateFlow(OnboardingState())
    val state: StateFlow<OnboardingState> = _state.asStateFlow()
    /**
     * Buffered, so one-shot effects sent before the screen collects are kept, and each effect is
     * received by only one collector.
     */
    private val _effect = Channel<OnboardingEffect>(Channel.BUFFERED)
    val effect: Flow<OnboardingEffect> = _effect.receiveAsFlow()

    fun onEvent(event: OnboardingEvent) {
        when (event) {
            OnboardingEvent.Initialize -> viewModelScope.launch(errorHandler) {
                val sections = onboardingSectionsManager.buildSections()
                // Gives -1 when no checkpoint is stored, because checkpointSection() then returns
                // null and no section id is null. With the FIRST_TEST checkpoint it gives 1, the
                // index of the test section.
                val resumed = sections.indexOfFirst { it.section.id == onboardingSectionsManager.checkpointSection() }
                // A result of -1 is coerced to 0, so a fresh start opens the language section.
                _state.value = OnboardingState(sections = sections, currentSectionIndex = resumed.coerceAtLeast(0))
                // Only a resumed run starts the test here. Otherwise startTest runs when Continue
                // reaches the test section.
                if (resumed >= 0) startTest()
            }
            is OnboardingEvent.SelectLanguage -> viewModelScope.launch(errorHandler) {
                // The language is saved before the rebuild so that buildSections reads the new
                // choice.
                onboardingSectionsManager.selectLanguage(event.language)
                // Rebuilt from the stored config, so the picker marks the language just chosen.
                val sections = onboardingSectionsManager.buildSections()
                // The rebuilt sections carry fresh states whose isAwaitingContinue is false, so
                // the language flag has to be set again afterwards.
                _state.update { it.copy(sections = sections) }
                markAwaitingContinue(OnboardingSectionsManager.LANGUAGE)
            }
            OnboardingEvent.Continue -> next()
        }
    }

    private fun next() {
        val nextIndex = _state.value.currentSectionIndex + 1
        val next = _state.value.sections.getOrNull(nextIndex)
        // From the language section nextIndex is 1, the test section. From the test section it is
        // 2, past the end of the list, so onboarding finishes.
        if (next == null) {
            viewModelScope.launch(errorHandler) { finish() }
            return
        }
        _state.update { it.copy(currentSectionIndex = nextIndex) }
        // Only the test section needs setup when it is reached. The language section needs none.
        if (next.section.id == OnboardingSectionsManager.TEST) startTest()
    }

    private fun startTest() {
        // The checkpoint is stored first, so a restart from this point resumes at the test.
        onboardingSectionsManager.startTest()
        transcriptCoordinator.onEvent(TranscriptEvent.EnableHotkeys)
        viewModelScope.launch(errorHandler) {
            // Every completed transcript, not only the first, marks the test section. The
            // collector runs until the view model scope ends.
            eventDispatcher.events.filterIsInstance<TranscriptCompletedEvent>().collect {
                markAwaitingContinue(OnboardingSectionsManager.TEST)
            }
        }
    }

    /**
     * Only the section whose id matches has its flag set. All other sections are kept unchanged.
     */
    private fun markAwaitingContinue(sectionId: String) = _state.update { state ->
        state.copy(sections = state.sections.map { if (it.section.id == sectionId) it.copy(isAwaitingContinue = true) else it })
    }

    private suspend fun finish() {
        // Written first, so the start check in RootViewModel sends later launches to the main
        // screen.
        updateLocalConfigUseCase { it.copy(onboarded = true) }
        onboardingSectionsManager.finish()
        _state.update { it.copy(isCompleted = true) }
        // A failed or null referral check counts as not done and leads to the referral screen.
        val referralDone = hasUsedReferralCodeUseCase().getOrNull() == true
        _effect.send(OnboardingEffect.Navigate(if (referralDone) Destination.Root.Main else Destination.Root.Referral))
    }
}
