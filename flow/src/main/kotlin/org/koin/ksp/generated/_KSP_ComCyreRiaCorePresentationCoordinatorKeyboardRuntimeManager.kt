/*
 * Records the AppModule definition of KeyboardRuntimeManager and its nine dependencies as
 * annotation metadata on an empty class. It shares getLocalConfigUseCase,
 * updateLocalConfigUseCase, deeplinkLauncher, eventDispatcher, checkpointStore and contextProvider
 * with AppLifecycleManager, but it takes an ErrorHandlingFactory where that manager takes an
 * ErrorReporter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Module: AppModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.coordinator.KeyboardRuntimeManager",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    dependencies = [
        "transcriptCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator",
        "getAuthStatusUseCase:com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase",
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
        "updateLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase",
        "deeplinkLauncher:com.almefen.flow.core.domain.deeplinks.DeeplinkLauncher",
        "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher",
        "checkpointStore:com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore",
        "errorHandlingFactory:com.almefen.flow.core.presentation.errors.ErrorHandlingFactory",
        "contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"
    ],
    binds = [
        "com.almefen.flow.core.presentation.platform.input.KeyboardTextDocumentProxy",
        "com.almefen.flow.core.domain.logging.Loggeable"
    ],
)
/**
 * Binds two types, KeyboardTextDocumentProxy and Loggeable, so a request for either interface can
 * resolve to this manager.
 */
public class _KSP_ComCyreRiaCorePresentationCoordinatorKeyboardRuntimeManager
