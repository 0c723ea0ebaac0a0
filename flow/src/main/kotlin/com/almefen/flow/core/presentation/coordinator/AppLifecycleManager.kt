/*
 * Wires a set of feature coordinators into one app-wide lifecycle. initialize starts them in a
 * fixed order, starts audio device monitoring and launches one observing job. That job's child
 * coroutines turn coordinator effects, error reports, onboarding checkpoints, foreground changes
 * and local config changes into calls on other coordinators, deep links or entries on the effects
 * flow. Bubble overlay state is built by combining transcript state with a config flow that
 * re-reads local config on every LocalConfigChanged event. Bubble visibility is decided from
 * login, onboarded and checkpoint flags kept in atomics that several coroutines read. cleanup
 * stops monitoring, tears the coordinators down and cancels the observing job, after which
 * initialize can run again.
 */
package com.almefen.flow.core.presentation.coordinator

import com.almefen.flow.core.data.audio.monitor.AudioDeviceMonitor
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.deeplinks.DeepLink
import com.almefen.flow.core.domain.deeplinks.DeeplinkLauncher
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.LocalConfigChanged
import com.almefen.flow.core.domain.events.UserConfigChanged
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.utils.debounceLeading
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.presentation.errors.ErrorReporter
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayEvent
import com.almefen.flow.core.presentation.features.bubble.BubbleOverlayState
import com.almefen.flow.core.presentation.features.bubble.BubbleQuickActionId
import com.almefen.flow.core.presentation.features.bubble.BubbleQuickActionState
import com.almefen.flow.core.presentation.features.root.coordinator.AnalyticsCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.AuthCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.MessageCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.MessageEffect
import com.almefen.flow.core.presentation.features.root.coordinator.MessageEvent
import com.almefen.flow.core.presentation.features.root.coordinator.SyncCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.ThemeCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.ThemeEvent
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptEffect
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptEvent
import com.almefen.flow.core.presentation.features.root.coordinator.WindowCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.WindowEffect
import com.almefen.flow.core.presentation.features.root.coordinator.WindowEvent
import com.almefen.flow.core.presentation.platform.observer.AppForegroundObserver
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpoint
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import org.koin.core.annotation.Single

/**
 * Orchestrates all coordinators and manages their lifecycle.
 *
 * ## Architecture
 *
 * Acts as the central hub connecting all coordinators and executing cross-coordinator logic:
 *
 * ```
 * AppLifecycleManager (Central Orchestrator)
 * ├─ AnalyticsCoordinator
 * ├─ AuthCoordinator │ WindowCoordinator
 * ├─ MessageCoordinator │ ThemeCoordinator
 * ├─ SyncCoordinator
 * └─ TranscriptCoordinator │ BubbleOverlayCoordinator
 * ```
 *
 * ## Cross-Coordinator Flows
 *
 * ### Error Routing
 * MessageCoordinator notifications → emit Effect.ErrorReceived → consumer (App/UI layer)
 * Keeps coordinators decoupled from UI implementation
 *
 * ### Quota Management
 * ErrorReporter reports MonthlyQuotaExceeded → subscription deep link is launched
 *
 * ## Effect System
 *
 * Emits Effect events for cross-coordinator communication:
 * - **BringToFront**: Bring the app window to front
 * - **ErrorReceived**: Report error to UI layer for display
 * - **BubbleVisibilityChanged**: Bubble overlay was shown or hidden
 *
 * ## Global Error Handling
 *
 * Sets up uncaught exception handler on construction:
 * ```kotlin
 * uncaughtExceptionHandler { throwable ->
 *   analyticsCoordinator.onEvent(Event.LogCrash(throwable, "Uncaught exception"))
 * }
 * ```
 *
 * ## Initialization Order
 *
 * ```kotlin
 * 1. AnalyticsCoordinator
 * 2. AuthCoordinator
 * 3. SyncCoordinator
 * 4. MessageCoordinator
 * 5. WindowCoordinator
 * 6. ThemeCoordinator
 * 7. TranscriptCoordinator
 * 8. BubbleOverlayCoordinator
 * ```
 *
 * ## Coordinator Pattern (MVI Event/Effect)
 *
 * Coordinators follow MVI pattern with Events and Effects:
 * - **Events**: Intents from AppLifecycleManager (lightweight triggers)
 * - **Effects**: Side effects emitted back to AppLifecycleManager (navigation, etc.)
 *
 * ## Thread Safety
 *
 * - [initialize] uses an atomic compareAndSet for idempotent initialization
 * - [cleanup] tears down all coordinators
 * - Effects emitted via [SharedFlow] for fan-out
 *
 * ## Idempotency
 *
 * - `initialize()` safe to call multiple times (no-op if already initialized)
 * - `cleanup()` safe to call multiple times (no-op if not initialized)
 *
 * ## Usage Example
 *
 * ```kotlin
 * appLifecycleManager.initialize()
 * appLifecycleManager.effects.collect { effect ->
 *   when (effect) {
 *     is AppLifecycleManager.Effect.ErrorReceived -> { /* show error UI */ }
 *     is AppLifecycleManager.Effect.BubbleVisibilityChanged -> { /* react to bubble visibility */ }
 *     AppLifecycleManager.Effect.BringToFront -> { /* bring window to front */ }
 *   }
 * }
 * ```
 */
@Single
internal class AppLifecycleManager(
  private val analyticsCoordinator: AnalyticsCoordinator,
  private val authCoordinator: AuthCoordinator,
  private val syncCoordinator: SyncCoordinator,
  private val messageCoordinator: MessageCoordinator,
  private val transcriptCoordinator: TranscriptCoordinator,
  private val themeCoordinator: ThemeCoordinator,
  private val bubbleOverlayCoordinator: BubbleOverlayCoordinator,
  private val deeplinkLauncher: DeeplinkLauncher,
  private val windowCoordinator: WindowCoordinator,
  private val errorReporter: ErrorReporter,
  private val getLocalConfigUseCase: GetLocalConfigUseCase,
  private val updateLocalConfigUseCase: UpdateLocalConfigUseCase,
  private val uncaughtExceptionHandler: UncaughtExceptionHandler,
  private val contextProvider: CoroutineContextProvider,
  private val eventDispatcher: EventDispatcher,
  private val audioDeviceMonitor: AudioDeviceMonitor,
  private val foregroundObserver: AppForegroundObserver,
  private val checkpointStore: OnboardingCheckpointStore,
) : Loggeable {

  /**
   * Runs on the IO context under a SupervisorJob, so a failure in one direct child does not cancel
   * other children of the scope. cleanup cancels only observingJob and leaves this scope alive,
   * which lets a later initialize launch a new observing job here.
   */
  private val scope = CoroutineScope(contextProvider.io + SupervisorJob())

  /**
   * The extra buffer of 64 lets emit return without suspending while up to 64 effects wait for
   * slow collectors. With no collector subscribed, a SharedFlow without replay drops emitted
   * values, so effects sent before the UI starts collecting are not delivered.
   */
  private val _effects = MutableSharedFlow<Effect>(extraBufferCapacity = 64)
  val effects: SharedFlow<Effect> = _effects.asSharedFlow()

  /**
   * initialized gates initialize and cleanup. isLoggedIn mirrors the latest auth effect and is
   * read by the bubble visibility observer on a different coroutine.
   */
  private val initialized = atomic(false)
  private val isLoggedIn = atomic(false)

  /** Onboarding test checkpoint — when not NONE, hotkeys and the bubble are enabled even before onboarding is
   * completed. Recording from the bubble is only allowed during the FIRST_TEST checkpoint. */
  private val onboardingTestState = atomic(OnboardingCheckpoint.NONE)

  /**
   * Parent of all observer coroutines. initialize sets it and cleanup cancels and clears it.
   */
  private var observingJob: Job? = null

  /**
   * Installed at construction, before initialize, so crashes during coordinator startup still
   * reach the analytics crash event.
   */
  init {
    setupUncaughtExceptionHandler()
  }

  fun initialize() {
    // compareAndSet moves false to true for exactly one caller; repeated or concurrent calls see
    // true and return, so each initialize/cleanup cycle starts the coordinators once.
    if (!initialized.compareAndSet(false, true)) return

    // Coordinators start with analytics first and the bubble overlay last. The observers below are
    // launched only after every coordinator has received its initialize call.
    analyticsCoordinator.onEvent(AnalyticsCoordinator.Event.Initialize)
    authCoordinator.onEvent(AuthCoordinator.Event.Initialize)
    syncCoordinator.initialize()
    messageCoordinator.onEvent(MessageEvent.Initialize)
    windowCoordinator.onEvent(WindowEvent.Initialize)
    themeCoordinator.onEvent(ThemeEvent.Initialize)
    transcriptCoordinator.onEvent(TranscriptEvent.Initialize)
    bubbleOverlayCoordinator.initialize()

    audioDeviceMonitor.startMonitoring()
    // startObserving suspends until all of its children finish, so this job stays active for as
    // long as any observer is still collecting.
    observingJob = scope.launch { startObserving() }
  }

  fun onDisplayChanged() {
    // Forwarded directly to the bubble overlay without checking initialized.
    bubbleOverlayCoordinator.onDisplayChanged()
  }

  fun cleanup() {
    // Proceeds only when initialized is true, so a cleanup without a prior initialize, or a second
    // cleanup, does nothing.
    if (!initialized.compareAndSet(true, false)) return

    audioDeviceMonitor.stopMonitoring()

    // Teardown order differs from startup: the bubble overlay goes first and analytics last.
    bubbleOverlayCoordinator.cleanup()
    themeCoordinator.cleanup()
    transcriptCoordinator.cleanup()
    authCoordinator.cleanup()
    syncCoordinator.cleanup()
    messageCoordinator.cleanup()
    windowCoordinator.cleanup()
    analyticsCoordinator.cleanup()

    // Cancelling here also cancels every observer child. Because this happens after the
    // coordinator cleanups, observers can still receive effects emitted during teardown.
    observingJob?.cancel()
    observingJob = null
  }

  /**
   * coroutineScope makes every launch a child of observingJob with ordinary failure rules: an
   * exception escaping one observer cancels its siblings and ends the job.
   */
  private suspend fun startObserving() = coroutineScope {
    launch { observeAuthEffects() }
    launch { observeMessageEffects() }
    launch { observeWindowEffects() }
    launch { observeTranscriptEffects() }
    launch { observeAppErrors() }
    launch { observeOnboardingTest() }
    launch { observeAppForeground() }
    launch { observeBubbleState() }
    launch { observeBubbleEvents() }
    launch { observeBubbleEnabled() }
  }

  /**
   * LoggedIn enables hotkeys only when the effect reports onboarded or a test checkpoint is
   * active, while LoggedOut always disables them.
   */
  private suspend fun observeAuthEffects(): Nothing =
    authCoordinator.effect.collect { effect ->
      when (effect) {
        is AuthCoordinator.Effect.LoggedIn -> {
          isLoggedIn.value = true
          // The signed-in user's config is read again, so the bubble shows its state and
          // visibility at once after a sign-in in the window, not only when the window next gains focus.
          eventDispatcher.emit(LocalConfigChanged)

          // This check runs before enableHotkeys checks again against stored config. For example,
          // with effect.onboarded true but a stored config saying onboarded false and checkpoint
          // NONE, no EnableHotkeys event is sent.
          if (effect.onboarded || onboardingTestState.value != OnboardingCheckpoint.NONE) {
            enableHotkeys()
          }
        }

        is AuthCoordinator.Effect.LoggedOut -> {
          isLoggedIn.value = false
          disableHotkeys()
        }
      }
    }

  /**
   * Re-reads local config on every call. A failed read leaves the hotkey state unchanged instead
   * of enabling or disabling.
   */
  private suspend fun enableHotkeys() {
    // Only enable if user completed onboarding OR is testing it
    val result = getLocalConfigUseCase()
    if (result is Result.Success) {
      val config = result.data
      if (config.onboarded || onboardingTestState.value != OnboardingCheckpoint.NONE) {
        transcriptCoordinator.onEvent(TranscriptEvent.EnableHotkeys)
      }
    }
  }

  private fun disableHotkeys() {
    transcriptCoordinator.onEvent(TranscriptEvent.DisableHotkeys)
  }

  /**
   * Message notifications become ErrorReceived effects, leaving it to the effects collector to
   * decide how to show them.
   */
  private suspend fun observeMessageEffects(): Nothing =
    messageCoordinator.effect.collect { effect ->
      when (effect) {
        is MessageEffect.ShowNotification ->
          _effects.emit(Effect.ErrorReceived(effect.error))
      }
    }

  private suspend fun observeWindowEffects(): Nothing =
    windowCoordinator.effect.collect { effect ->
      when (effect) {
        // Window effects are mapped one to one onto this class's own effect.
        WindowEffect.BringToFront -> _effects.emit(Effect.BringToFront)
      }
    }

  private suspend fun observeTranscriptEffects() =
    transcriptCoordinator.effect.collect { effect ->
      when (effect) {
        is TranscriptEffect.Completed -> Unit // Bubble handles its own visibility
        is TranscriptEffect.Failed -> Unit // Bubble handles its own visibility
        // MissingPermissions is the only transcript effect acted on here; it opens the permission
        // recovery deep link.
        TranscriptEffect.MissingPermissions -> deeplinkLauncher.launch(DeepLink.PermissionRecovery)
      }
    }

  private suspend fun observeAppErrors() =
    errorReporter.errors.collect { error ->
      when (error) {
        // Only MonthlyQuotaExceeded is handled. It opens the subscription URI with a reason query
        // parameter appended, and every other error passes through unhandled here.
        ProcessingError.MonthlyQuotaExceeded ->
          deeplinkLauncher.launch("${DeepLink.Subscription.uri}?reason=MonthlyQuotaExceeded")

        else -> Unit
      }
    }

  /** Updates onboarding test state from checkpoint store flow. Triggers bubble re-visibility on checkpoint changes. */
  private suspend fun observeOnboardingTest(): Nothing = checkpointStore.checkpoint.collect { testState ->
    onboardingTestState.value = testState
    // Runs for every checkpoint value, including a change back to NONE. With NONE and onboarded
    // false, nothing is applied and the bubble keeps its last visibility. Unlike
    // observeBubbleEnabled, this path does not check isLoggedIn.
    reevaluateBubbleVisibility()
  }

  /** Refreshes state when app returns to foreground. */
  private suspend fun observeAppForeground() =
    foregroundObserver.isInForeground
      .filter { it }
      .collect {
        // Force refresh by emitting events that trigger state updates
        eventDispatcher.emit(LocalConfigChanged)
        // Only true values of isInForeground pass the filter. LocalConfigChanged makes both config
        // flows in this class read the config again.
        eventDispatcher.emit(UserConfigChanged)
      }

  /** Sets bubble overlay enabled state in config. */
  suspend fun setBubbleEnabled(enabled: Boolean) {
    // Writes a copy of the current config with only bubbleEnabled changed. Visibility in this
    // class is applied from the config flows and checkpoint changes, not by this call directly.
    updateLocalConfigUseCase { it.copy(bubbleEnabled = enabled) }
  }

  /** Combines TranscriptCoordinator state with onboarding test checkpoint and local config changes and pushes the result to the bubble overlay. */
  private suspend fun observeBubbleState() {
    // mapNotNull skips failed reads, so the last good config stays in effect. onStart emits the
    // current config before any event so combine can produce a first state; if that initial read
    // fails, combine waits for the next successful read.
    val localConfigFlow = eventDispatcher.events
      .filterIsInstance<LocalConfigChanged>()
      .mapNotNull {
        val result = getLocalConfigUseCase()
        if (result is Result.Success) result.data else null
      }
      .onStart {
        val result = getLocalConfigUseCase()
        if (result is Result.Success) emit(result.data)
      }

    // The onboarding checkpoint is combined as a source, so a checkpoint change alone pushes a
    // new state. Example: FIRST_TEST gives disableRecording false and showInstructionText false,
    // NONE gives true and true, and any other checkpoint gives true and false.
    combine(
      transcriptCoordinator.state,
      localConfigFlow,
      checkpointStore.checkpoint,
    ) { transcriptState, localConfig, checkpoint ->
      BubbleOverlayState(
        isRecording = transcriptState.isRecording,
        amplitude = transcriptState.amplitude,
        isProcessing = transcriptState.isProcessing,
        quickActions = buildQuickActionStates(localConfig),
        disableRecording = checkpoint != OnboardingCheckpoint.FIRST_TEST,
        showInstructionText = checkpoint == OnboardingCheckpoint.NONE,
      )
    }
      .distinctUntilChanged()
      .collect { state ->
        // Update bubble overlay UI via state flow
        withContext(contextProvider.main) {
          // Overlay updates run on the main context; distinctUntilChanged above skips states equal
          // to the last one pushed.
          bubbleOverlayCoordinator.updateState(state)
        }
      }
  }

  /** Routes bubble overlay events to appropriate handlers (toggle recording, cancel, dismiss, settings, quick actions). */
  private suspend fun observeBubbleEvents() =
    bubbleOverlayCoordinator.events
      .debounceLeading()
      .collect { event ->
        when (event) {
          BubbleOverlayEvent.HandleTap -> {
            // A tap toggles recording, so the same event both starts and stops it.
            transcriptCoordinator.onEvent(TranscriptEvent.ToggleRecording)
          }

          // Dismiss stores bubbleEnabled false rather than hiding the overlay directly.
          BubbleOverlayEvent.Dismiss -> setBubbleEnabled(false)
          BubbleOverlayEvent.CancelRecording -> {
            transcriptCoordinator.onEvent(TranscriptEvent.CancelRecording)
          }

          // Opens settings with a category query parameter appended to the settings URI.
          BubbleOverlayEvent.OpenSettings -> deeplinkLauncher.launch("${DeepLink.Settings.uri}?category=Defaults")
          is BubbleOverlayEvent.ToggleQuickAction -> handleBubbleQuickAction(event.action)
        }
      }

  /** Toggles the config value behind the given quick action. */
  private suspend fun handleBubbleQuickAction(action: BubbleQuickActionId) {
    // Each case flips the stored value inside the update lambda using the config it receives; for
    // example, liveTranscription true becomes false.
    when (action) {
      BubbleQuickActionId.LIVE_TRANSCRIPTION -> updateLocalConfigUseCase {
        it.copy(liveTranscription = !it.liveTranscription)
      }

      BubbleQuickActionId.REALTIME_TRANSLATION -> updateLocalConfigUseCase {
        it.copy(enableTranslation = !it.enableTranslation)
      }
    }
  }

  /** Maps LocalConfig quick action settings to BubbleQuickActionState list for UI. */
  private fun buildQuickActionStates(config: LocalConfig): List<BubbleQuickActionState> = listOf(
    BubbleQuickActionState(
      id = BubbleQuickActionId.LIVE_TRANSCRIPTION,
      enabled = config.liveTranscription,
    ),
    BubbleQuickActionState(
      id = BubbleQuickActionId.REALTIME_TRANSLATION,
      enabled = config.enableTranslation,
    ),
  )

  /** Manages bubble overlay visibility based on auth, onboarding, and bubble config. Starts with the current config to set the correct state on app launch. */
  private suspend fun observeBubbleEnabled() {
    // Built the same way as in observeBubbleState but collected separately, so each
    // LocalConfigChanged event causes two config reads.
    val localConfigFlow = eventDispatcher.events
      .filterIsInstance<LocalConfigChanged>()
      .mapNotNull {
        val result = getLocalConfigUseCase()
        if (result is Result.Success) result.data else null
      }
      .onStart {
        val result = getLocalConfigUseCase()
        if (result is Result.Success) emit(result.data)
      }

    // Only changes to the bubbleEnabled/onboarded pair pass. Toggling a quick action such as
    // liveTranscription does not re-apply visibility.
    localConfigFlow
      .filter { isLoggedIn.value }
      .map { it.bubbleEnabled to it.onboarded }
      .distinctUntilChanged()
      .collect { currentBubbleSettings ->
        val (bubbleEnabled, onboarded) = currentBubbleSettings

        // Example: logged in, onboarded false, checkpoint NONE, bubbleEnabled true leads to no
        // call. A pair that arrives while logged out is dropped before distinctUntilChanged, so
        // the config read again at login re-runs this block.
        if (onboarded || onboardingTestState.value != OnboardingCheckpoint.NONE) {
          applyBubbleVisibility(bubbleEnabled)
        }
      }
  }

  /** Re-evaluates bubble visibility from current onboarding/config state. Called when onboarding test checkpoint changes — the test checkpoint overrides the `onboarded` flag for bubble evaluation. */
  private suspend fun reevaluateBubbleVisibility() {
    // A failed config read leaves visibility unchanged.
    val result = getLocalConfigUseCase()
    if (result is Result.Success) {
      val config = result.data
      if (config.onboarded || onboardingTestState.value != OnboardingCheckpoint.NONE) {
        applyBubbleVisibility(config.bubbleEnabled)
      }
    }
  }

  /** Applies bubble visibility change on main dispatcher then emits effect. */
  private suspend fun applyBubbleVisibility(enabled: Boolean) {
    // setBubbleVisibility finishes on the main context before the effect is emitted. The effect is
    // sent on every call, even when the visibility value has not changed.
    withContext(contextProvider.main) {
      bubbleOverlayCoordinator.setBubbleVisibility(enabled)
    }
    _effects.emit(Effect.BubbleVisibilityChanged(visible = enabled))
  }

  private fun setupUncaughtExceptionHandler() {
    // The handler sends a crash event to analytics with a fixed message, then prints the stack
    // trace.
    uncaughtExceptionHandler.setUncaughtExceptionHandler { throwable ->
      analyticsCoordinator.onEvent(
        AnalyticsCoordinator.Event.LogCrash(
          throwable,
          "Uncaught exception",
        ),
      )
      throwable.printStackTrace()
    }
  }

  /**
   * Values sent on effects for the UI layer; ErrorReceived carries the AppError taken from a
   * message notification.
   */
  sealed interface Effect {
    data object BringToFront : Effect
    data class ErrorReceived(val error: AppError) : Effect

    /** Emitted after the overlay bubble window has been shown or hidden. */
    data class BubbleVisibilityChanged(val visible: Boolean) : Effect
  }
}
