/*
 * Groups app-wide coordinators. Each owns a coroutine scope with a SupervisorJob, so a failing
 * child does not cancel its siblings, and each starts long-lived collectors when initialized. They
 * turn shared sources into outputs: the error reporter, event dispatcher, deep link manager and
 * local config become crash reports, user notifications, syncs, a theme value and bring-to-front
 * effects. cleanup cancels the running children but keeps the scope usable, so initializing again
 * starts fresh collectors. Each Initialize launches another collector alongside any that are still
 * running.
 */
package com.almefen.flow.core.presentation.features.root.coordinator

import com.almefen.flow.core.domain.analytics.CrashReportingBroker
import com.almefen.flow.core.domain.config.entity.ThemeMode
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.LocalConfigChanged
import com.almefen.flow.core.domain.events.UserLoggedIn
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.sync.SyncUseCase
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.errors.ErrorHandlingFactory
import com.almefen.flow.core.presentation.errors.ErrorReporter
import com.almefen.flow.core.presentation.navigation.DeeplinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Sends crashes and reportable errors to the crash reporter. */
class AnalyticsCoordinator(
    val crashReportingBroker: CrashReportingBroker,
    private val errorReporter: ErrorReporter,
    contextProvider: CoroutineContextProvider,
) {
    private val scope = CoroutineScope(contextProvider.default + SupervisorJob())

    fun onEvent(event: Event) {
        when (event) {
            // Each collected error is handed to an AnalyticsErrorCollector built around this
            // coordinator.
            Event.Initialize -> scope.launch { errorReporter.errors.collect(AnalyticsErrorCollector(this@AnalyticsCoordinator)) }
            is Event.LogCrash -> crashReportingBroker.logCrash(event.throwable, event.message)
        }
    }

    /**
     * cancelChildren leaves the scope's job alive, unlike cancel, so the coordinator can be
     * initialized again afterwards.
     */
    fun cleanup() = scope.coroutineContext.cancelChildren()

    sealed interface Event {
        data object Initialize : Event
        data class LogCrash(val throwable: Throwable, val message: String) : Event
    }
}

sealed interface MessageEvent {
    data object Initialize : MessageEvent
}

sealed interface MessageEffect {
    data class ShowNotification(val error: AppError) : MessageEffect
}

/** Turns reported errors that users should see into notifications. */
class MessageCoordinator(
    private val errorReporter: ErrorReporter,
    contextProvider: CoroutineContextProvider,
) {
    private val scope = CoroutineScope(contextProvider.default + SupervisorJob())
    /**
     * With replay 0, an effect emitted while nothing subscribes is dropped. With subscribers, up
     * to 16 effects can be buffered before emit suspends.
     */
    private val _effect = MutableSharedFlow<MessageEffect>(extraBufferCapacity = 16)
    val effect: SharedFlow<MessageEffect> = _effect.asSharedFlow()

    fun onEvent(event: MessageEvent) {
        when (event) {
            MessageEvent.Initialize -> scope.launch {
                // Only errors flagged showToUser become notifications. All others are ignored
                // here.
                errorReporter.errors.filter { it.showToUser }.collect { _effect.emit(MessageEffect.ShowNotification(it)) }
            }
        }
    }

    fun cleanup() = scope.coroutineContext.cancelChildren()
}

/** Syncs the user's data at start and after each sign-in. */
class SyncCoordinator(
    private val syncUseCase: SyncUseCase,
    private val eventDispatcher: EventDispatcher,
    errorHandlingFactory: ErrorHandlingFactory,
    contextProvider: CoroutineContextProvider,
) : Loggeable {
    private val scope = CoroutineScope(contextProvider.io + SupervisorJob())
    private val errorHandler = errorHandlingFactory.handler()

    fun initialize() {
        scope.launch(errorHandler) {
            // onStart injects one UserLoggedIn, so a sync runs as soon as initialize is called and
            // then again on each real sign-in.
            eventDispatcher.events.filter { it == UserLoggedIn }.onStart { emit(UserLoggedIn) }.collect {
                val result = syncUseCase()
                // A failed sync is only logged, and the collector keeps waiting for the next
                // sign-in.
                if (result is Result.Failure) debug { "Sync skipped: ${result.error.message}" }
            }
        }
    }

    fun cleanup() = scope.coroutineContext.cancelChildren()
}

sealed interface ThemeEvent {
    data object Initialize : ThemeEvent
}

/** The theme the window uses; stays null until the first read so the window shows once it is known. */
class ThemeCoordinator(
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
    private val eventDispatcher: EventDispatcher,
    contextProvider: CoroutineContextProvider,
) {
    private val scope = CoroutineScope(contextProvider.io + SupervisorJob())
    /**
     * Null means the config has not been read yet. After the first read it is never null again.
     */
    private val _theme = MutableStateFlow<ThemeMode?>(null)
    val theme: StateFlow<ThemeMode?> = _theme.asStateFlow()

    fun onEvent(event: ThemeEvent) {
        when (event) {
            ThemeEvent.Initialize -> scope.launch {
                // onStart triggers one read at initialize, and every later LocalConfigChanged
                // reads the config again.
                eventDispatcher.events.filterIsInstance<LocalConfigChanged>().onStart { emit(LocalConfigChanged) }.collect {
                    // A failed read or a missing config falls back to SYSTEM.
                    _theme.value = getLocalConfigUseCase().getOrNull()?.themeMode ?: ThemeMode.SYSTEM
                }
            }
        }
    }

    fun cleanup() = scope.coroutineContext.cancelChildren()
}

sealed interface WindowEvent {
    data object Initialize : WindowEvent
}

sealed interface WindowEffect {
    data object BringToFront : WindowEffect
}

/** Brings the window forward whenever a deep link arrives. */
class WindowCoordinator(
    private val deeplinkManager: DeeplinkManager,
    contextProvider: CoroutineContextProvider,
) {
    private val scope = CoroutineScope(contextProvider.default + SupervisorJob())
    private val _effect = MutableSharedFlow<WindowEffect>(extraBufferCapacity = 16)
    val effect: SharedFlow<WindowEffect> = _effect.asSharedFlow()

    fun onEvent(event: WindowEvent) {
        when (event) {
            WindowEvent.Initialize -> scope.launch {
                // Null values on the deep link stream are skipped, and every non-null value brings
                // the window forward.
                deeplinkManager.event.filterNotNull().collect { _effect.emit(WindowEffect.BringToFront) }
            }
        }
    }

    fun cleanup() = scope.coroutineContext.cancelChildren()
}
