/*
 * Describes AppLifecycleManager's definition as a MetaDefinition annotation on an empty class,
 * listing eighteen constructor dependencies as name and type pairs and binding it to Loggeable.
 * Its moduleTagId differs from the platform module's entries. Even so, BubbleOverlayCoordinator,
 * DeeplinkLauncher, UncaughtExceptionHandler and OnboardingCheckpointStore in its list match types
 * that those platform entries bind.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * AuthCoordinator, the second dependency here, has its own entry under this same moduleTagId. A
 * dependency matches only when its type string is identical, character for character, to a type a
 * definition provides or binds.
 */
@MetaDefinition(value = "com.almefen.flow.core.presentation.coordinator.AppLifecycleManager", moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule", dependencies = ["analyticsCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.AnalyticsCoordinator", "authCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.AuthCoordinator", "syncCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.SyncCoordinator", "messageCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.MessageCoordinator", "transcriptCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator", "themeCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.ThemeCoordinator", "bubbleOverlayCoordinator:com.almefen.flow.core.presentation.coordinator.BubbleOverlayCoordinator", "deeplinkLauncher:com.almefen.flow.core.domain.deeplinks.DeeplinkLauncher", "windowCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.WindowCoordinator", "errorReporter:com.almefen.flow.core.presentation.errors.ErrorReporter", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "updateLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase", "uncaughtExceptionHandler:com.almefen.flow.core.presentation.coordinator.UncaughtExceptionHandler", "contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider", "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher", "audioDeviceMonitor:com.almefen.flow.core.data.audio.monitor.AudioDeviceMonitor", "foregroundObserver:com.almefen.flow.core.presentation.platform.observer.AppForegroundObserver", "checkpointStore:com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore"], binds = ["com.almefen.flow.core.domain.logging.Loggeable"])
class _KSP_ComCyreRiaCorePresentationCoordinatorAppLifecycleManager
