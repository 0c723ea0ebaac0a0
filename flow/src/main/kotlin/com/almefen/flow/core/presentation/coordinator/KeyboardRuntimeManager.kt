/*
 * Combines transcription state, an auth check, local quick-action config and the onboarding
 * checkpoint into one KeyboardRuntimeState for a keyboard UI. A caller attaches an observer and
 * calls initialize, which fetches the checkpoint, starts the transcript coordinator, launches
 * long-running collectors and begins an auth check. Every change passes through dispatchState,
 * which updates the StateFlow and pushes to the attached observer. Before each dispatch,
 * withQuickActionPresentation merges in the latest config flags and onboarding flag. cleanup
 * undoes initialize and resets the state to defaults.
 */
package com.almefen.flow.core.presentation.coordinator

import com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.deeplinks.DeepLink
import com.almefen.flow.core.domain.deeplinks.DeeplinkLauncher
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.KeyboardExtensionReady
import com.almefen.flow.core.domain.events.LocalConfigChanged
import com.almefen.flow.core.domain.events.QuickActionUsed
import com.almefen.flow.core.domain.events.UserConfigChanged
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.errors.ErrorHandlingFactory
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptEvent
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptState
import com.almefen.flow.core.presentation.platform.input.KeyboardTextDocumentProxy
import com.almefen.flow.core.presentation.platform.input.KeyboardTextDocumentProxyRegistry
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpoint
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.koin.core.annotation.Single

/**
 * Coroutines run on the main context under a SupervisorJob, so one failing child does not cancel
 * the others.
 */
@Single
class KeyboardRuntimeManager(
    private val transcriptCoordinator: TranscriptCoordinator,
    private val getAuthStatusUseCase: GetAuthStatusUseCase,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val updateLocalConfigUseCase: UpdateLocalConfigUseCase,
    private val deeplinkLauncher: DeeplinkLauncher,
    private val eventDispatcher: EventDispatcher,
    private val checkpointStore: OnboardingCheckpointStore,
    errorHandlingFactory: ErrorHandlingFactory,
    contextProvider: CoroutineContextProvider,
) : KeyboardTextDocumentProxy, Loggeable {
    /**
     * Guards the initialize/cleanup pair, so repeated calls to either one are no-ops.
     */
    private val initialized = atomic(false)
    private val observerRef = atomic<KeyboardRuntimeObserver?>(null)
    private val scope = CoroutineScope(contextProvider.main + SupervisorJob())
    private val errorHandler = errorHandlingFactory.handler()
    /**
     * Plain vars that hold the current collectors and auth check; cleanup cancels and clears them.
     */
    private var observingJob: Job? = null
    private var readinessJob: Job? = null
    private val _state = MutableStateFlow(KeyboardRuntimeState())
    /**
     * Config-derived flags from the last config that loaded; all false until
     * observeQuickActionState delivers one.
     */
    private var quickActionPresentation = QuickActionPresentation()
    private val onboardingTestState = atomic<OnboardingCheckpoint>(OnboardingCheckpoint.NONE)
    val state: StateFlow<KeyboardRuntimeState> = _state.asStateFlow()

    /**
     * Replaces any previous observer and registers this manager as the text proxy. It pushes the
     * current state at once, so the observer does not wait for the next change.
     */
    fun attachObserver(observer: KeyboardRuntimeObserver) {
        observerRef.value = observer
        KeyboardTextDocumentProxyRegistry.attach(this)
        observer.onStateChanged(_state.value)
    }

    fun detachObserver() {
        observerRef.value = null
        KeyboardTextDocumentProxyRegistry.detach()
    }

    /**
     * initialize and refreshAuthState call each other. The flag is set before refreshAuthState
     * runs, so its inner initialize call returns at once and the recursion stops.
     */
    fun initialize() {
        if (!initialized.compareAndSet(false, true)) return
        checkpointStore.fetch()
        transcriptCoordinator.onEvent(TranscriptEvent.Initialize)
        startObserving()
        refreshAuthState()
    }

    fun refreshAuthState() {
        initialize()
        // LocalConfigChanged makes observeQuickActionState reload the config, so quick-action
        // flags are refreshed along with auth.
        eventDispatcher.emit(LocalConfigChanged)
        eventDispatcher.emit(UserConfigChanged)
        refreshAuthStateInternal()
    }

    fun startTranscription() {
        transcriptCoordinator.onEvent(TranscriptEvent.StartTranscription)
    }

    fun stopTranscription() {
        transcriptCoordinator.onEvent(TranscriptEvent.StopTranscription)
    }

    fun cancelRecording() {
        transcriptCoordinator.onEvent(TranscriptEvent.CancelRecording)
    }

    fun toggleLiveTranscription() {
        // QuickActionUsed is emitted before the update; the update inverts the stored flag, e.g.
        // liveTranscription true becomes false.
        scope.launch(errorHandler) {
            eventDispatcher.emit(QuickActionUsed)
            updateLocalConfigUseCase { config ->
                config.copy(liveTranscription = !config.liveTranscription)
            }
        }
    }

    fun toggleRealtimeTranslation() {
        scope.launch(errorHandler) {
            eventDispatcher.emit(QuickActionUsed)
            updateLocalConfigUseCase { config ->
                config.copy(enableTranslation = !config.enableTranslation)
            }
        }
    }

    fun openApp() {
        deeplinkLauncher.launch(DeepLink.OpenApp)
    }

    fun openSettings() {
        // Appends a category query to the settings URI, so the deep link opens on that category.
        deeplinkLauncher.launch(DeepLink.Settings.uri + "?category=Defaults")
    }

    fun openPermissionRecovery() {
        deeplinkLauncher.launch(DeepLink.PermissionRecovery)
    }

    fun notifyKeyboardExtensionReady() {
        eventDispatcher.emit(KeyboardExtensionReady)
    }

    /**
     * Only a prior successful initialize lets this run; setting the flag back to false allows a
     * later initialize to start everything again.
     */
    fun cleanup() {
        if (!initialized.compareAndSet(true, false)) return
        // The observer is detached first, so the final default state reaches only the StateFlow
        // and not the departing observer.
        detachObserver()
        observingJob?.cancel()
        readinessJob?.cancel()
        observingJob = null
        readinessJob = null
        // Also cancels toggle and other children launched directly on the scope; the scope itself
        // stays usable.
        scope.coroutineContext.cancelChildren()
        transcriptCoordinator.cleanup()
        dispatchState(KeyboardRuntimeState())
    }

    /**
     * Text is dropped when no observer is attached.
     */
    override fun insertText(text: String) {
        observerRef.value?.insertText(text)
    }

    private fun startObserving() {
        // A live collector set is kept, so repeated calls do not start duplicate collectors.
        if (observingJob?.isActive == true) return
        observingJob?.cancel()
        observingJob = scope.launch {
            // Each observer collects indefinitely, so they run side by side.
            supervisorScope {
                launch { observeOnboardingTest() }
                launch {
                    // While logged out, transcript updates are ignored, so they cannot overwrite
                    // the unavailable state.
                    transcriptCoordinator.state.collect { transcriptState ->
                        if (!_state.value.isLoggedIn) return@collect
                        dispatchTranscriptState(transcriptState)
                    }
                }
                launch { observeQuickActionState() }
            }
        }
    }

    /**
     * Cancelling the earlier check means only the latest auth result is dispatched.
     */
    private fun refreshAuthStateInternal() {
        readinessJob?.cancel()
        readinessJob = scope.launch(errorHandler) {
            // Shows CHECKING while the check runs and keeps the previous login flag until the
            // result arrives.
            dispatchState(
                KeyboardRuntimeState(
                    phase = VoiceInputPhase.CHECKING,
                    isLoggedIn = _state.value.isLoggedIn,
                ).withQuickActionPresentation(),
            )

            val readinessResult = getAuthStatusUseCase()
            // A failure, a null or a false result all count as not ready, and each leads to
            // UNAVAILABLE with isLoggedIn false.
            if (readinessResult.getOrNull() != true) {
                setUnavailableState(isLoggedIn = false)
                return@launch
            }

            // When auth succeeds, the coordinator's current state is shown at once instead of
            // waiting for its next emission.
            dispatchTranscriptState(transcriptCoordinator.state.value)
        }
    }

    /**
     * UserNotLoggedIn and SessionExpired become UNAVAILABLE and logged out, which also blocks
     * transcript updates. Any other error becomes ERROR.
     */
    internal fun dispatchErrorState(error: AppError) {
        when (error) {
            AuthError.UserNotLoggedIn,
            AuthError.SessionExpired,
                -> {
                setUnavailableState(isLoggedIn = false, error = error)
            }

            else -> setErrorState(error)
        }
    }

    private fun setErrorState(appError: AppError? = null) {
        dispatchState(
            KeyboardRuntimeState(
                phase = VoiceInputPhase.ERROR,
                error = appError,
            ).withQuickActionPresentation(),
        )
    }

    private fun setUnavailableState(
        isLoggedIn: Boolean = true,
        hasMissingPermissions: Boolean = false,
        error: AppError? = null,
    ) {
        dispatchState(
            KeyboardRuntimeState(
                phase = VoiceInputPhase.UNAVAILABLE,
                isLoggedIn = isLoggedIn,
                hasMissingPermissions = hasMissingPermissions,
                error = error,
            ).withQuickActionPresentation(),
        )
    }

    /**
     * Reaching this path implies a usable session, so the login flag is forced true and earlier
     * errors and permission flags are cleared.
     */
    private fun dispatchTranscriptState(transcriptState: TranscriptState) {
        dispatchState(
            KeyboardRuntimeState(
                phase = transcriptState.phase,
                isLoggedIn = true,
                hasMissingPermissions = false,
                error = null,
                isRecording = transcriptState.isRecording,
                amplitude = transcriptState.amplitude,
                isProcessing = transcriptState.isProcessing,
            ).withQuickActionPresentation(),
        )
    }

    /**
     * onStart loads the config once, and each LocalConfigChanged reloads it. Failed loads are
     * dropped, and distinctUntilChanged skips reloads that return an equal config.
     */
    private suspend fun observeQuickActionState() {
        eventDispatcher.events
            .filterIsInstance<LocalConfigChanged>()
            .mapNotNull { getLocalConfigUseCase().getOrNull() }
            .onStart {
                val result = getLocalConfigUseCase()
                if (result is Result.Success) {
                    emit(result.data)
                }
            }
            .distinctUntilChanged()
            .collect { config ->
                quickActionPresentation = QuickActionPresentation.from(config)
                // Re-dispatches the current state with only the quick-action fields replaced.
                dispatchState(_state.value.withQuickActionPresentation())
            }
    }

    /**
     * Also recomputes showOnboardingTest. With checkpoint FIRST_TEST it is false; with NONE or any
     * other checkpoint it is true.
     */
    private fun KeyboardRuntimeState.withQuickActionPresentation(): KeyboardRuntimeState =
        copy(
            liveTranscriptionActive = quickActionPresentation.liveTranscriptionActive,
            realtimeTranslationActive = quickActionPresentation.realtimeTranslationActive,
            showSettingsQuickAction = quickActionPresentation.showSettingsQuickAction,
            showOnboardingTest = onboardingTestState.value != OnboardingCheckpoint.FIRST_TEST,
        )

    /**
     * Updates the StateFlow and then calls the observer synchronously, on whichever thread calls
     * this method.
     */
    private fun dispatchState(state: KeyboardRuntimeState) {
        _state.value = state
        observerRef.value?.onStateChanged(state)
    }

    private suspend fun observeOnboardingTest() {
        // Stores the checkpoint before re-dispatching, so withQuickActionPresentation reads the
        // new value.
        checkpointStore.checkpoint.collect { checkpoint ->
            onboardingTestState.value = checkpoint
            dispatchState(_state.value.withQuickActionPresentation())
        }
    }

    private data class QuickActionPresentation(
        val liveTranscriptionActive: Boolean = false,
        val realtimeTranslationActive: Boolean = false,
        val showSettingsQuickAction: Boolean = false,
    ) {
        companion object {
            /**
             * The settings quick action is shown only once the config reports onboarded.
             */
            fun from(config: LocalConfig): QuickActionPresentation =
                QuickActionPresentation(
                    liveTranscriptionActive = config.liveTranscription,
                    realtimeTranslationActive = config.enableTranslation,
                    showSettingsQuickAction = config.onboarded,
                )
        }
    }
}
