/*
 * Wires the SDK together once for the host application. It makes one logger and a factory for
 * supervised, error-logging scopes. It then builds the session, HTTP, gateway and request-building
 * chain that the load, show, diagnostics and initialization services share. Three named scopes,
 * load, show and a few helpers go into the service registry, and everything initialization needs
 * is passed to the returned InitializeSDK.
 */
package com.unity3d.services.core.di

import android.app.Application
import com.unity3d.ads.adplayer.webviewpool.AndroidWebViewPool
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.AndroidOptimisticInitializationManager
import com.unity3d.ads.core.data.repository.AccelerometerRepository
import com.unity3d.ads.core.data.repository.AndroidActivityRepository
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdViewerRequest
import com.unity3d.ads.core.domain.AndroidGetInitModuleListeners
import com.unity3d.ads.core.domain.AndroidGetIsModulesInitEnabled
import com.unity3d.ads.core.domain.AndroidGetUniversalRequestCommonAttributes
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidScreenshotUploader
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.AndroidViewCapturer
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.WebViewScreenCapture
import com.unity3d.ads.core.domain.adload.DisabledPreShowStrategy
import com.unity3d.ads.core.domain.adload.EagerPreloadOnLoadStrategy
import com.unity3d.ads.core.domain.capability.AndroidGatherQuickCapabilities
import com.unity3d.ads.core.domain.capability.ClassPresenceCapabilitiesChecker
import com.unity3d.ads.core.domain.capability.WorkManagerCapabilitiesChecker
import com.unity3d.ads.core.domain.coherence.CoherenceLibraryManager
import com.unity3d.ads.core.log.Logger
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.network.core.UrlConnectionHttpClient
import com.unity3d.services.core.preferences.AndroidPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File

/**
 * Builds the SDK's services for the host [application], registers those that callers resolve
 * through [ServiceProvider], and returns the initialization to run.
 */
internal fun registerSdkServices(application: Application, gatewayUrl: String): InitializeSDK {
    // One logger with the default tag is shared by every service built here.
    val logger = Logger()
    val mainDispatcher = Dispatchers.Main
    val ioDispatcher = Dispatchers.IO
    // A coroutine in these scopes that fails with an uncaught exception is logged under this
    // message instead of reaching the thread's default handler.
    val exceptionHandler = CoroutineExceptionHandler { _, throwable -> logger.error("Unexpected SDK error", throwable) }
    // Each call builds a new, independent scope; with SupervisorJob, one failing child does not
    // cancel its siblings.
    val scope = { name: String -> CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler + CoroutineName(name)) }
    AndroidPreferences.context = application

    // The session holds the gateway address passed in, and GatewayClient reads the address back
    // from it on every request.
    val sessionRepository = AndroidSessionRepository(gatewayUrl)
    val httpClient = UrlConnectionHttpClient(ioDispatcher)
    // The provider returns this same client on every call, so the gateway and the screenshot
    // uploader share one HTTP client.
    val httpClientProvider = HttpClientProvider { httpClient }
    val gatewayClient = GatewayClient(httpClientProvider, sessionRepository)
    // The data library that gives common request attributes is not part of this build: it gives none.
    val coherenceLibraryManager = CoherenceLibraryManager { null }
    // Loads, diagnostics, show and initialization all build requests with this one instance.
    val getUniversalRequestForPayLoad = GetUniversalRequestForPayLoad(
        sessionRepository, AndroidGetUniversalRequestCommonAttributes(sessionRepository, coherenceLibraryManager),
    )
    val sendDiagnosticEvent = AndroidSendDiagnosticEvent(gatewayClient, getUniversalRequestForPayLoad, scope("diagnostics"), logger)
    val staticDeviceInfoDataSource = StaticDeviceInfoDataSource(application)
    val campaignRepository = CampaignRepository()
    val activityRepository = AndroidActivityRepository(application)
    val triggerInitializeListener = TriggerInitializeListener()
    val accelerometerRepository = AccelerometerRepository(application, sessionRepository, logger)
    val safeCallbackInvoke = SafeCallbackInvoke(logger)

    // Assets are looked up in a unityads folder under the app's cache directory; GetCachedAsset
    // refuses any file whose canonical parent is not that folder.
    val getCachedAsset = GetCachedAsset(File(application.cacheDir, "unityads"))
    val webViewPool = AndroidWebViewPool(application, mainDispatcher, getCachedAsset, sendDiagnosticEvent)
    val getWebViewContainer = AndroidGetWebViewContainerUseCase(webViewPool)
    val eagerPreShow = EagerPreloadOnLoadStrategy(getWebViewContainer, sendDiagnosticEvent, logger)
    val disabledPreShow = DisabledPreShowStrategy(getWebViewContainer)
    // Both strategies are built once, and the lambda reads the feature flag each time it is
    // called. Each load and each show therefore picks a strategy from the flags at that moment.
    val preShowWebViewStrategy = {
        if (sessionRepository.getFeatureFlags().eagerPreshowPreload) eagerPreShow else disabledPreShow
    }
    // It keeps the default two-second bitmap cache and its own background scope; the capturer
    // draws on the main dispatcher.
    val webViewScreenCapture = WebViewScreenCapture(
        ioDispatcher, mainDispatcher, AndroidViewCapturer(mainDispatcher),
        AndroidScreenshotUploader(ioDispatcher, httpClientProvider, sessionRepository, logger),
    )

    // Only these services can be resolved through the registry; the others are reached through the
    // objects that hold them.
    ServiceProvider.registry.apply {
        // Three scopes of the same type, told apart only by their names.
        register(ServiceKey("init_scope", CoroutineScope::class), scope("init"))
        register(ServiceKey("load_scope", CoroutineScope::class), scope("load"))
        register(ServiceKey("show_scope", CoroutineScope::class), scope("show"))
        register(ServiceKey(kclass = SafeCallbackInvoke::class), safeCallbackInvoke)
        register(ServiceKey(kclass = SessionRepository::class), sessionRepository)
        register(
            ServiceKey(kclass = UnityAdsImplementation::class),
            UnityAdsImplementation(
                gatewayClient, getUniversalRequestForPayLoad, sessionRepository, campaignRepository,
                preShowWebViewStrategy, mainDispatcher, triggerInitializeListener,
            ),
        )
        // Show shares the strategy factory, campaign repository, screen capture and gateway client
        // built above, and gets its own ad viewer request builder.
        register(
            ServiceKey(kclass = AndroidShow::class),
            AndroidShow(
                application, preShowWebViewStrategy, sessionRepository, campaignRepository, activityRepository,
                activityRepository, sendDiagnosticEvent, webViewScreenCapture, safeCallbackInvoke,
                AndroidGetAdViewerRequest(
                    getUniversalRequestForPayLoad, sessionRepository,
                    DeviceInfoRepository(staticDeviceInfoDataSource, accelerometerRepository), campaignRepository,
                ),
                gatewayClient, logger,
            ),
        )
    }

    // The same TriggerInitializeListener goes to the optimistic initialization manager and to
    // InitializeSDK. A success signalled through either releases loads waiting in
    // UnityAdsImplementation.load, and later success calls change nothing.
    return InitializeSDK(
        application,
        sessionRepository,
        gatewayClient,
        getUniversalRequestForPayLoad,
        staticDeviceInfoDataSource,
        AndroidGatherQuickCapabilities(listOf(ClassPresenceCapabilitiesChecker(), WorkManagerCapabilitiesChecker(application))),
        AndroidOptimisticInitializationManager(
            sessionRepository, triggerInitializeListener, sendDiagnosticEvent, scope("optimistic"),
            staticDeviceInfoDataSource, logger, ioDispatcher,
        ),
        triggerInitializeListener,
        accelerometerRepository,
        webViewPool,
        AndroidGetIsModulesInitEnabled(sessionRepository),
        AndroidGetInitModuleListeners(sendDiagnosticEvent, logger),
        logger,
    )
}
