/*
 * Registers the desktop implementations of platform-facing services with Koin, each bound to the
 * interface that other code asks for. Most entries are singles, so Koin builds each one on its
 * first request and hands the same object to every caller. The two factory entries build a new
 * object on every request instead. Constructor arguments are pulled from the container with get(),
 * so the order of declarations does not matter. Every type requested here must be registered in
 * some module loaded alongside this one, or resolving it fails.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.domain.auth.providers.AuthProvider
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.deeplinks.DeeplinkLauncher
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.settings.TriggerKeyProvider
import com.almefen.flow.core.domain.subscription.PaymentCallbackService
import com.almefen.flow.core.domain.subscription.PaymentProvider
import com.almefen.flow.core.domain.subscription.PaymentProviderFactory
import com.almefen.flow.core.domain.subscription.repository.PaymentRepository
import com.almefen.flow.core.presentation.coordinator.BubbleOverlayCoordinator
import com.almefen.flow.core.presentation.coordinator.DesktopUncaughtExceptionHandler
import com.almefen.flow.core.presentation.coordinator.UncaughtExceptionHandler
import com.almefen.flow.core.presentation.di.PlatformPresentationModule
import com.almefen.flow.core.presentation.features.bubble.BubbleRenderer
import com.almefen.flow.core.presentation.features.subscription.DesktopPaymentProviderFactory
import com.almefen.flow.core.presentation.features.subscription.StripeDesktopPaymentProvider
import com.almefen.flow.core.presentation.navigation.DeeplinkManager
import com.almefen.flow.core.presentation.platform.auth.GoogleAuthProvider
import com.almefen.flow.core.presentation.platform.capabilities.DesktopPlatformCapabilities
import com.almefen.flow.core.presentation.platform.capabilities.PlatformCapabilities
import com.almefen.flow.core.presentation.platform.deeplink.DesktopDeeplinkLauncher
import com.almefen.flow.core.presentation.platform.input.ActiveInputHandler
import com.almefen.flow.core.presentation.platform.input.DesktopActiveInputHandler
import com.almefen.flow.core.presentation.platform.keyboard.DesktopKeyEventSourceFactory
import com.almefen.flow.core.presentation.platform.keyboard.DesktopKeyNameResolver
import com.almefen.flow.core.presentation.platform.keyboard.DesktopTriggerKeyProvider
import com.almefen.flow.core.presentation.platform.keyboard.KeyEventSourceFactory
import com.almefen.flow.core.presentation.platform.keyboard.KeyNameResolver
import com.almefen.flow.core.presentation.platform.onboarding.DesktopOnboardingCheckpointStore
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore
import com.almefen.flow.core.presentation.platform.overlay.DesktopBubbleOverlayCoordinator
import com.almefen.flow.core.presentation.platform.permission.DesktopPermissionChecker
import com.almefen.flow.core.presentation.platform.permission.DesktopPermissionRequester
import com.almefen.flow.core.presentation.platform.permission.PermissionChecker
import com.almefen.flow.core.presentation.platform.permission.PermissionRequester

import kotlinx.serialization.json.Json

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Declared with a getter, so each read builds a fresh Module object with its own
 * PlatformPresentationModule instance.
 */
public val com_almefen_flow_core_presentation_di_PlatformPresentationModule: Module get() =
    module {
        // Captured by the payment callback definition below, so the callback service comes from
        // this one instance when it is first requested.
        val moduleInstance = PlatformPresentationModule()
        single { DesktopUncaughtExceptionHandler() }.bind(UncaughtExceptionHandler::class)
        // StripeDesktopPaymentProvider below receives this same single instance through
        // get<PaymentCallbackService>().
        single { moduleInstance.paymentCallbackService() }.binds(arrayOf(PaymentCallbackService::class,PaymentCallbackService::class))
        // Asks for the concrete Stripe type, which the next single registers besides
        // PaymentProvider, so this factory and PaymentProvider callers share one provider object.
        single { DesktopPaymentProviderFactory(get<StripeDesktopPaymentProvider>()) }.bind(PaymentProviderFactory::class,)
        single { StripeDesktopPaymentProvider(get<PaymentRepository>(),get<PaymentCallbackService>()) }.bind(PaymentProvider::class,)
        // factory rather than single: every injection of AuthProvider gets a new
        // GoogleAuthProvider.
        factory { GoogleAuthProvider() }.bind(AuthProvider::class,)
        // PlatformProvider is not declared in this module and must come from another loaded one.
        single { DesktopPlatformCapabilities(get<PlatformProvider>()) }.bind(PlatformCapabilities::class,)
        single { DesktopDeeplinkLauncher(get<DeeplinkManager>()) }.bind(DeeplinkLauncher::class,)
        // The untyped get() takes its type from the constructor's first parameter, which must also
        // be registered somewhere.
        single { DesktopActiveInputHandler(get(),get<CoroutineContextProvider>()) }.bind(ActiveInputHandler::class,)
        single { DesktopKeyEventSourceFactory(get(),get<CoroutineContextProvider>()) }.bind(KeyEventSourceFactory::class,)
        single { DesktopKeyNameResolver(get()) }.bind(KeyNameResolver::class,)
        // Also a factory, so each TriggerKeyProvider request builds a new
        // DesktopTriggerKeyProvider.
        factory { DesktopTriggerKeyProvider(get()) }.bind(TriggerKeyProvider::class,)
        single { DesktopOnboardingCheckpointStore() }.bind(OnboardingCheckpointStore::class,)
        // BubbleRenderer and Json are requested by type but declared in no entry here.
        single { DesktopBubbleOverlayCoordinator(get(),get<CoroutineContextProvider>(),get<BubbleRenderer>(),get<Json>()) }.bind(BubbleOverlayCoordinator::class,)
        single { DesktopPermissionChecker(get(),get<CoroutineContextProvider>()) }.bind(PermissionChecker::class,)
        single { DesktopPermissionRequester(get(),get<CoroutineContextProvider>()) }.bind(PermissionRequester::class,)
    }

/**
 * Reads the same getter, so each access to this extension also builds a new Module.
 */
public val PlatformPresentationModule.module: Module get() = com_almefen_flow_core_presentation_di_PlatformPresentationModule
