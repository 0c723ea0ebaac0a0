/*
 * Describes one AppModule definition, AppLifecycleManager, by annotating an empty class with its
 * constructor needs and bindings for Koin's annotation tooling. Its 19 dependencies mix
 * coordinators from features.root, domain use cases and platform services. Several of them are
 * satisfied by the platform presentation module, such as the UncaughtExceptionHandler,
 * BubbleOverlayCoordinator, DeeplinkLauncher and OnboardingCheckpointStore bindings. Both modules
 * therefore have to be loaded together for this graph to be complete.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Module: AppModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.coordinator.AppLifecycleManager",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    dependencies = [
        "analyticsCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.AnalyticsCoordinator",
        "authCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.AuthCoordinator",
        "syncCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.SyncCoordinator",
        "messageCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.MessageCoordinator",
        "transcriptCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator",
        "themeCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.ThemeCoordinator",
        "bubbleOverlayCoordinator:com.almefen.flow.core.presentation.coordinator.BubbleOverlayCoordinator",
        "deeplinkLauncher:com.almefen.flow.core.domain.deeplinks.DeeplinkLauncher",
        "windowCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.WindowCoordinator",
        "errorReporter:com.almefen.flow.core.presentation.errors.ErrorReporter",
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
        "updateLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase",
        "uncaughtExceptionHandler:com.almefen.flow.core.presentation.coordinator.UncaughtExceptionHandler",
        "contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider",
        "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher",
        "audioDeviceMonitor:com.almefen.flow.core.data.audio.monitor.AudioDeviceMonitor",
        "foregroundObserver:com.almefen.flow.core.presentation.platform.observer.AppForegroundObserver",
        "permissionOrchestrator:com.almefen.flow.core.presentation.platform.permission.PermissionOrchestrator",
        "checkpointStore:com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore"
    ],
    binds = [
        "com.almefen.flow.core.domain.logging.Loggeable"
    ],
)
/**
 * The class has no body, members or constructor parameters; only its annotation carries
 * information. The dependencies list mirrors the manager's constructor as name:type pairs, for
 * example contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider.
 * Because binds lists only Loggeable, the manager is reachable by its own class or as Loggeable.
 */
public class _KSP_ComCyreRiaCorePresentationCoordinatorAppLifecycleManager
