/*
 * Describes OnboardingSectionsManager in AppModule, listing 16 constructor dependencies on an
 * empty marker class. Its inputs reach across layers. Capabilities and key names come from the
 * platform presentation module. Microphones, languages, hotkeys and user config come from domain
 * use cases. The permission orchestrator and foreground observer are the same types
 * AppLifecycleManager requests.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Module: AppModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.features.onboarding.OnboardingSectionsManager",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    dependencies = [
        "platformCapabilities:com.almefen.flow.core.presentation.platform.capabilities.PlatformCapabilities",
        "getAvailableMicrophonesUseCase:com.almefen.flow.core.domain.audio.usecase.GetAvailableMicrophonesUseCase",
        "updateLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase",
        "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase",
        "updateUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase",
        "getLanguagesUseCase:com.almefen.flow.core.domain.language.usecase.GetLanguagesUseCase",
        "getTriggerHotkeysUseCase:com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase",
        "keyNameResolver:com.almefen.flow.core.presentation.platform.keyboard.KeyNameResolver",
        "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher",
        "errorReporter:com.almefen.flow.core.presentation.errors.ErrorReporter",
        "onboardingTracker:com.almefen.flow.core.presentation.features.onboarding.OnboardingTracker",
        "onboardingCheckpointStore:com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore",
        "platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider",
        "permissionOrchestrator:com.almefen.flow.core.presentation.platform.permission.PermissionOrchestrator",
        "foregroundObserver:com.almefen.flow.core.presentation.platform.observer.AppForegroundObserver",
        "contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"
    ],
)
/**
 * No binds array is present, unlike the other AppModule entries, so this manager is registered
 * only under its own class and callers must request OnboardingSectionsManager directly. The
 * checkpoint store appears here as onboardingCheckpointStore rather than checkpointStore, but the
 * type is the same.
 */
public class _KSP_ComCyreRiaCorePresentationFeaturesOnboardingOnboardingSectionsManager
