/*
 * Records each definition of one Koin module as a MetaDefinition annotation on an empty Unit
 * property. Each annotation gives the definition's qualified name, its moduleTagId, the
 * constructor parameters it needs as "name:type" strings, and the types it is bound to. Every
 * entry carries the same moduleTagId, so together they describe one module. Entries are linked
 * only through matching type strings: the payment factory needs the Stripe provider, which in turn
 * needs the callback service declared first. The Unit values carry nothing; each property exists
 * only to hold its annotation.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Unlike the other entries, the value names a lowercase member of the di package rather than a
 * class, and no dependencies are recorded. The property name is built from the bound type with its
 * dots removed, after the _KSP_ prefix:
 * com.almefen.flow.core.domain.subscription.PaymentCallbackService becomes
 * _KSP_ComCyreRiaCoreDomainSubscriptionPaymentCallbackService.
 */
@MetaDefinition(value = "com.almefen.flow.core.presentation.di.paymentCallbackService", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", binds = ["com.almefen.flow.core.domain.subscription.PaymentCallbackService", "com.almefen.flow.core.domain.subscription.PaymentCallbackService"])
val _KSP_ComCyreRiaCoreDomainSubscriptionPaymentCallbackService = Unit

/**
 * No dependencies are recorded here, and the bound UncaughtExceptionHandler type is the one
 * AppLifecycleManager lists as its uncaughtExceptionHandler dependency.
 */
@MetaDefinition(value = "com.almefen.flow.core.presentation.coordinator.DesktopUncaughtExceptionHandler", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", binds = ["com.almefen.flow.core.presentation.coordinator.UncaughtExceptionHandler"])
val _KSP_ComCyreRiaCorePresentationCoordinatorUncaughtExceptionHandler = Unit

/**
 * The single dependency names the concrete StripeDesktopPaymentProvider class from the next entry
 * rather than the PaymentProvider type that entry is bound to. Building the factory therefore
 * needs the Stripe provider, which needs PaymentRepository and the PaymentCallbackService declared
 * first.
 */
@MetaDefinition(value = "com.almefen.flow.core.presentation.features.subscription.DesktopPaymentProviderFactory", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", dependencies = ["stripeProvider:com.almefen.flow.core.presentation.features.subscription.StripeDesktopPaymentProvider"], binds = ["com.almefen.flow.core.domain.subscription.PaymentProviderFactory"])
val _KSP_ComCyreRiaCoreDomainSubscriptionPaymentProviderFactory = Unit

/**
 * Each dependency string splits at the colon into a parameter name and a fully qualified type,
 * here paymentRepository of type PaymentRepository and callbackService of type
 * PaymentCallbackService.
 */
@MetaDefinition(value = "com.almefen.flow.core.presentation.features.subscription.StripeDesktopPaymentProvider", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", dependencies = ["paymentRepository:com.almefen.flow.core.domain.subscription.repository.PaymentRepository", "callbackService:com.almefen.flow.core.domain.subscription.PaymentCallbackService"], binds = ["com.almefen.flow.core.domain.subscription.PaymentProvider"])
val _KSP_ComCyreRiaCoreDomainSubscriptionPaymentProvider = Unit

@MetaDefinition(value = "com.almefen.flow.core.presentation.platform.capabilities.DesktopPlatformCapabilities", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider"], binds = ["com.almefen.flow.core.presentation.platform.capabilities.PlatformCapabilities"])
val _KSP_ComCyreRiaCorePresentationPlatformCapabilitiesPlatformCapabilities = Unit

@MetaDefinition(value = "com.almefen.flow.core.presentation.platform.deeplink.DesktopDeeplinkLauncher", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", dependencies = ["deeplinkManager:com.almefen.flow.core.presentation.navigation.DeeplinkManager"], binds = ["com.almefen.flow.core.domain.deeplinks.DeeplinkLauncher"])
val _KSP_ComCyreRiaCoreDomainDeeplinksDeeplinkLauncher = Unit

/**
 * The input handler, the key event source factory and both permission entries need
 * CoroutineContextProvider as well as PlatformProvider. The capabilities, key name resolver and
 * trigger key entries need PlatformProvider alone.
 */
@MetaDefinition(value = "com.almefen.flow.core.presentation.platform.input.DesktopActiveInputHandler", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"], binds = ["com.almefen.flow.core.presentation.platform.input.ActiveInputHandler"])
val _KSP_ComCyreRiaCorePresentationPlatformInputActiveInputHandler = Unit

@MetaDefinition(value = "com.almefen.flow.core.presentation.platform.keyboard.DesktopKeyEventSourceFactory", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"], binds = ["com.almefen.flow.core.presentation.platform.keyboard.KeyEventSourceFactory"])
val _KSP_ComCyreRiaCorePresentationPlatformKeyboardKeyEventSourceFactory = Unit

@MetaDefinition(value = "com.almefen.flow.core.presentation.platform.keyboard.DesktopKeyNameResolver", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider"], binds = ["com.almefen.flow.core.presentation.platform.keyboard.KeyNameResolver"])
val _KSP_ComCyreRiaCorePresentationPlatformKeyboardKeyNameResolver = Unit

/**
 * Bound to OnboardingCheckpointStore, which AppLifecycleManager requests as checkpointStore, and
 * recorded with no dependencies.
 */
@MetaDefinition(value = "com.almefen.flow.core.presentation.platform.onboarding.DesktopOnboardingCheckpointStore", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", binds = ["com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore"])
val _KSP_ComCyreRiaCorePresentationPlatformOnboardingOnboardingCheckpointStore = Unit

/**
 * With four inputs this entry has the most in the module, and kotlinx.serialization's Json is
 * listed by type like the project's own classes. Its bound type, BubbleOverlayCoordinator, is
 * another dependency of AppLifecycleManager.
 */
@MetaDefinition(value = "com.almefen.flow.core.presentation.platform.overlay.DesktopBubbleOverlayCoordinator", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider", "bubbleRenderer:com.almefen.flow.core.presentation.features.bubble.BubbleRenderer", "json:kotlinx.serialization.json.Json"], binds = ["com.almefen.flow.core.presentation.coordinator.BubbleOverlayCoordinator"])
val _KSP_ComCyreRiaCorePresentationCoordinatorBubbleOverlayCoordinator = Unit

@MetaDefinition(value = "com.almefen.flow.core.presentation.platform.permission.DesktopPermissionChecker", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"], binds = ["com.almefen.flow.core.presentation.platform.permission.PermissionChecker"])
val _KSP_ComCyreRiaCorePresentationPlatformPermissionPermissionChecker = Unit

@MetaDefinition(value = "com.almefen.flow.core.presentation.platform.permission.DesktopPermissionRequester", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"], binds = ["com.almefen.flow.core.presentation.platform.permission.PermissionRequester"])
val _KSP_ComCyreRiaCorePresentationPlatformPermissionPermissionRequester = Unit

/**
 * This is the only entry in the module bound to AuthProvider, and it records no dependencies.
 */
@MetaDefinition(value = "com.almefen.flow.core.presentation.platform.auth.GoogleAuthProvider", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", binds = ["com.almefen.flow.core.domain.auth.providers.AuthProvider"])
val _KSP_ComCyreRiaCoreDomainAuthProvidersAuthProvider = Unit

/**
 * Property names stay unique in this file only because no two entries share their first bound
 * type, since each name is built from that type.
 */
@MetaDefinition(value = "com.almefen.flow.core.presentation.platform.keyboard.DesktopTriggerKeyProvider", moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule", dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider"], binds = ["com.almefen.flow.core.domain.settings.TriggerKeyProvider"])
val _KSP_ComCyreRiaCoreDomainSettingsTriggerKeyProvider = Unit
