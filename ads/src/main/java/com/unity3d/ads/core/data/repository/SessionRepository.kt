/*
 * The contract for session state shared across the SDK; AndroidSessionRepository keeps it in
 * memory.
 */
package com.unity3d.ads.core.data.repository

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.model.InitializationConfiguration
import gateway.v1.NativeConfigurationOuterClass.FeatureFlags
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration
import quasavel.v1.SessionCountersOuterClass.SessionCounters

/**
 * The state of this SDK session: what the host started it with and what the gateway answered.
 */
interface SessionRepository {
    fun getNativeConfiguration(): NativeConfiguration

    fun setNativeConfiguration(configuration: NativeConfiguration)

    /**
     * In AndroidSessionRepository this is true once a configuration was set, while
     * getNativeConfiguration already answers with a default before that.
     */
    fun isNativeConfigReady(): Boolean

    fun getFeatureFlags(): FeatureFlags

    fun getGameId(): String?

    fun getSessionToken(): ByteString

    fun setSessionToken(token: ByteString)

    fun getGatewayUrl(): String

    fun getSessionCounters(): SessionCounters

    fun incrementLoadRequests()

    /**
     * AndroidShow calls this once for each ad viewer request the page sends.
     */
    fun incrementAdViewerRequests()

    fun getInitializationConfiguration(): InitializationConfiguration?

    fun setInitializationConfiguration(configuration: InitializationConfiguration)
}

/**
 * The property form of getNativeConfiguration, so it can yield the default configuration before
 * one is set.
 */
val SessionRepository.nativeConfiguration: NativeConfiguration
    get() = getNativeConfiguration()
