/*
 * Runs one initialization against the gateway and reports the outcome to the
 * optimistic-initialization manager, which hears one finish on each path through the call. The
 * configuration is stored first, and optimistic completion is tried before the request, so a
 * stored earlier success can complete start-up while the request is still in flight. A thrown
 * request or an error response ends the call with a failed finish. Only a response without an
 * error stores the session token and native configuration, reports success, fires the initialize
 * listener and starts the follow-up work.
 */
package com.unity3d.services.core.domain.task

import android.content.Context
import com.unity3d.ads.adplayer.webviewpool.WebViewPool
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.OptimisticInitializationManager
import com.unity3d.ads.core.data.model.InitializationConfiguration
import com.unity3d.ads.core.data.repository.AccelerometerRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitModuleListeners
import com.unity3d.ads.core.domain.GetIsModulesInitEnabled
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.capability.GatherQuickCapabilities
import com.unity3d.ads.core.log.Logger
import com.unity3d.ads.gatewayclient.GatewayClient
import quasavel.v1.InitializationRequestOuterClass.InitializationRequest
import quasavel.v1.InitializationRequestOuterClass.QuickCapabilities
import quasavel.v1.UniversalRequestOuterClass.UniversalRequest

/**
 * Initializes the SDK for a game: arms optimistic completion, sends the initialization request
 * with the device's capabilities, keeps the session the gateway opens, then starts what the native
 * configuration asks for and the init modules.
 */
internal class InitializeSDK(
    private val context: Context,
    private val sessionRepository: SessionRepository,
    private val gatewayClient: GatewayClient,
    private val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    private val staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
    private val gatherQuickCapabilities: GatherQuickCapabilities,
    private val optimisticInitializationManager: OptimisticInitializationManager,
    private val triggerInitializeListener: TriggerInitializeListener,
    private val accelerometerRepository: AccelerometerRepository,
    private val webViewPool: WebViewPool,
    private val getIsModulesInitEnabled: GetIsModulesInitEnabled,
    private val getInitModuleListeners: GetInitModuleListeners,
    private val logger: Logger,
) {
    /**
     * Suspends for the whole exchange with the gateway, and the follow-up work after success runs
     * inside this call too, so the caller resumes only after the init modules have run.
     */
    suspend operator fun invoke(configuration: InitializationConfiguration) {
        // Must come before tryOptimisticCompletion, which builds its stored key from the session's
        // configuration, as its test shows with game "123".
        sessionRepository.setInitializationConfiguration(configuration)
        optimisticInitializationManager.tryOptimisticCompletion()
        val request = InitializationRequest.newBuilder()
            .setGameId(configuration.gameId)
            .setStaticDeviceInfo(staticDeviceInfoDataSource.fetch())
            .setQuickCapabilities(QuickCapabilities.newBuilder().setAndroid(gatherQuickCapabilities()))
        // Any exception thrown while building or sending the request ends initialization as
        // failed; it is logged and not rethrown.
        val response = try {
            gatewayClient.request(getUniversalRequestForPayLoad(UniversalRequest.Payload.newBuilder().setInitializationRequest(request).build()))
        } catch (e: Exception) {
            logger.error("Unity Ads SDK initialization failed", e)
            return optimisticInitializationManager.onInitializationFinished(false)
        }
        // A response that carries an error is also a failure, and the gateway's error text is
        // logged.
        if (response.hasError()) {
            logger.error("Unity Ads SDK initialization failed: ${response.error.errorText}")
            return optimisticInitializationManager.onInitializationFinished(false)
        }
        val initialization = response.payload.initializationResponse
        // The token and native configuration are stored before success is reported, so code woken
        // by the listener already finds them in the session.
        sessionRepository.setSessionToken(initialization.sessionToken)
        sessionRepository.setNativeConfiguration(initialization.nativeConfiguration)
        optimisticInitializationManager.onInitializationFinished(true)
        triggerInitializeListener.success()
        logger.trace("Unity Ads SDK initialized for game ${configuration.gameId}")

        // Follow-up work after success: sampling starts, the WebView pool is filled to the
        // configured size, and each init module runs if modules are enabled. A module that throws
        // is logged, and the remaining modules still run.
        accelerometerRepository.start()
        webViewPool.initialize(initialization.nativeConfiguration.webviewPoolSize)
        if (getIsModulesInitEnabled()) {
            getInitModuleListeners().forEach { module ->
                runCatching { module.onInitialize(context) }.onFailure { logger.error("Init module failed", it) }
            }
        }
    }
}
