/*
 * Records, as annotations only, the definitions that the platform presentation module supplies, as
 * metadata for Koin's annotation tooling to check the dependency graph against. Each entry pairs
 * the concrete class in value with the interfaces it is bound to in binds, and lists the
 * constructor parameters it needs in dependencies as name:type pairs. For example,
 * platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider is a parameter named
 * platformProvider of type PlatformProvider. Entries link up: the payment provider factory needs
 * the concrete payment provider class, which in turn needs the PaymentCallbackService bound in the
 * first entry. All entries share one moduleTagId, which ties them to the same module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.di.paymentCallbackService",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    binds = ["com.almefen.flow.core.domain.subscription.PaymentCallbackService", "com.almefen.flow.core.domain.subscription.PaymentCallbackService"]
)
/**
 * Entry for PaymentCallbackService; its value names a lowercase member of the di package rather
 * than a class, and it lists no dependencies, so nothing is injected into it. The property returns
 * Unit and holds no state; it exists only to carry the annotation, as does every property below.
 */
public val _KSP_ComCyreRiaCoreDomainSubscriptionPaymentCallbackService: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.coordinator.DesktopUncaughtExceptionHandler",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    binds = ["com.almefen.flow.core.presentation.coordinator.UncaughtExceptionHandler"]
)
/**
 * Binds the desktop handler to UncaughtExceptionHandler with no dependencies; AppLifecycleManager
 * in AppModule asks for this interface as uncaughtExceptionHandler, so this entry is what
 * satisfies that parameter.
 */
public val _KSP_ComCyreRiaCorePresentationCoordinatorUncaughtExceptionHandler: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.capabilities.DesktopPlatformCapabilities",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider"],
    binds = ["com.almefen.flow.core.presentation.platform.capabilities.PlatformCapabilities"]
)
/**
 * Desktop capabilities need only a PlatformProvider; the PlatformCapabilities type they are bound
 * to is the first dependency of OnboardingSectionsManager, so removing this binding leaves that
 * parameter without a provider.
 */
public val _KSP_ComCyreRiaCorePresentationPlatformCapabilitiesPlatformCapabilities: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.input.DesktopActiveInputHandler",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"],
    binds = ["com.almefen.flow.core.presentation.platform.input.ActiveInputHandler"]
)
/**
 * The input handler takes a PlatformProvider and a CoroutineContextProvider; neither type is
 * defined among these entries, so both have to come from another loaded module.
 */
public val _KSP_ComCyreRiaCorePresentationPlatformInputActiveInputHandler: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.overlay.DesktopBubbleOverlayCoordinator",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider", "bubbleRenderer:com.almefen.flow.core.presentation.features.bubble.BubbleRenderer", "json:kotlinx.serialization.json.Json"],
    binds = ["com.almefen.flow.core.presentation.coordinator.BubbleOverlayCoordinator"]
)
/**
 * The overlay coordinator takes four dependencies, including a kotlinx.serialization Json instance
 * and a BubbleRenderer; its BubbleOverlayCoordinator binding feeds the bubbleOverlayCoordinator
 * parameter of AppLifecycleManager.
 */
public val _KSP_ComCyreRiaCorePresentationCoordinatorBubbleOverlayCoordinator: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.permission.DesktopPermissionRequester",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"],
    binds = ["com.almefen.flow.core.presentation.platform.permission.PermissionRequester"]
)
/**
 * The requester and the checker below list identical dependencies but bind separate interfaces,
 * PermissionRequester and PermissionChecker, so each can be requested on its own.
 */
public val _KSP_ComCyreRiaCorePresentationPlatformPermissionPermissionRequester: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.permission.DesktopPermissionChecker",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"],
    binds = ["com.almefen.flow.core.presentation.platform.permission.PermissionChecker"]
)
public val _KSP_ComCyreRiaCorePresentationPlatformPermissionPermissionChecker: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.deeplink.DesktopDeeplinkLauncher",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = ["deeplinkManager:com.almefen.flow.core.presentation.navigation.DeeplinkManager"],
    binds = ["com.almefen.flow.core.domain.deeplinks.DeeplinkLauncher"]
)
/**
 * The deeplink launcher depends on DeeplinkManager and is bound to the domain DeeplinkLauncher,
 * which both AppLifecycleManager and KeyboardRuntimeManager request as deeplinkLauncher.
 */
public val _KSP_ComCyreRiaCoreDomainDeeplinksDeeplinkLauncher: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.onboarding.DesktopOnboardingCheckpointStore",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    binds = ["com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore"]
)
/**
 * The checkpoint store has no dependencies. Three AppModule definitions request its
 * OnboardingCheckpointStore binding: AppLifecycleManager and KeyboardRuntimeManager as
 * checkpointStore, and OnboardingSectionsManager as onboardingCheckpointStore.
 */
public val _KSP_ComCyreRiaCorePresentationPlatformOnboardingOnboardingCheckpointStore: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.keyboard.DesktopKeyEventSourceFactory",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"],
    binds = ["com.almefen.flow.core.presentation.platform.keyboard.KeyEventSourceFactory"]
)
/**
 * The key event source factory uses the same PlatformProvider and CoroutineContextProvider pair as
 * the input and permission entries, and it is exposed only as KeyEventSourceFactory.
 */
public val _KSP_ComCyreRiaCorePresentationPlatformKeyboardKeyEventSourceFactory: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.keyboard.DesktopKeyNameResolver",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider"],
    binds = ["com.almefen.flow.core.presentation.platform.keyboard.KeyNameResolver"]
)
/**
 * The key name resolver needs only PlatformProvider; OnboardingSectionsManager takes its
 * KeyNameResolver binding as keyNameResolver.
 */
public val _KSP_ComCyreRiaCorePresentationPlatformKeyboardKeyNameResolver: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.features.subscription.DesktopPaymentProviderFactory",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = ["stripeProvider:com.almefen.flow.core.presentation.features.subscription.StripeDesktopPaymentProvider"],
    binds = ["com.almefen.flow.core.domain.subscription.PaymentProviderFactory"]
)
/**
 * The factory depends on the concrete payment provider class declared in the next entry, not on
 * the PaymentProvider interface. That class is registered under its own type as well as its
 * binding, and this dependency resolves against that own type.
 */
public val _KSP_ComCyreRiaCoreDomainSubscriptionPaymentProviderFactory: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.features.subscription.StripeDesktopPaymentProvider",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = ["paymentRepository:com.almefen.flow.core.domain.subscription.repository.PaymentRepository", "callbackService:com.almefen.flow.core.domain.subscription.PaymentCallbackService"],
    binds = ["com.almefen.flow.core.domain.subscription.PaymentProvider"]
)
/**
 * The payment provider needs a PaymentRepository and the PaymentCallbackService bound in the first
 * entry, which it receives under the parameter name callbackService; it is exposed as the domain
 * PaymentProvider.
 */
public val _KSP_ComCyreRiaCoreDomainSubscriptionPaymentProvider: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.auth.GoogleAuthProvider",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    binds = ["com.almefen.flow.core.domain.auth.providers.AuthProvider"]
)
/**
 * The auth provider lists no dependencies and is bound to the domain AuthProvider interface.
 */
public val _KSP_ComCyreRiaCoreDomainAuthProvidersAuthProvider: Unit get() = Unit

// Module: com.almefen.flow.core.presentation.di.PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.keyboard.DesktopTriggerKeyProvider",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider"],
    binds = ["com.almefen.flow.core.domain.settings.TriggerKeyProvider"]
)
/**
 * The trigger key provider needs only PlatformProvider and is bound to the domain
 * TriggerKeyProvider in the settings package.
 */
public val _KSP_ComCyreRiaCoreDomainSettingsTriggerKeyProvider: Unit get() = Unit
