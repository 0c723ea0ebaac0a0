/*
 * Holds session state in fields of this one instance: the native configuration and session token
 * set from outside, what the host started with, and counters of load and ad viewer requests. Until
 * a configuration is set, reads fall back to the protobuf default instance, so callers always get
 * a non-null configuration.
 */
package com.unity3d.ads.core.data.repository

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.model.InitializationConfiguration
import gateway.v1.NativeConfigurationOuterClass.FeatureFlags
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration
import quasavel.v1.SessionCountersOuterClass.SessionCounters

/**
 * Session state kept in memory for the life of the process.
 *
 * [gatewayUrl] comes from the host's setting (see the start provider).
 */
class AndroidSessionRepository(
    private val gatewayUrl: String,
) : SessionRepository {
    /**
     * Null until set; isNativeConfigReady uses this to tell "not set yet" apart from a set
     * configuration that equals the default.
     */
    @Volatile
    private var nativeConfiguration: NativeConfiguration? = null

    @Volatile
    private var sessionToken: ByteString = ByteString.EMPTY

    @Volatile
    private var initializationConfiguration: InitializationConfiguration? = null

    /**
     * Changed only under the instance lock. Each increment replaces the immutable message with a
     * new one, so two increments at the same time both count.
     */
    private var sessionCounters = SessionCounters.getDefaultInstance()

    override fun getNativeConfiguration(): NativeConfiguration =
        nativeConfiguration ?: NativeConfiguration.getDefaultInstance()

    override fun setNativeConfiguration(configuration: NativeConfiguration) {
        nativeConfiguration = configuration
    }

    override fun isNativeConfigReady(): Boolean = nativeConfiguration != null

    /**
     * Before any configuration is set, these are the default instance's flags.
     */
    override fun getFeatureFlags(): FeatureFlags = getNativeConfiguration().featureFlags

    /**
     * Null until setInitializationConfiguration has been called.
     */
    override fun getGameId(): String? = initializationConfiguration?.gameId

    override fun getSessionToken(): ByteString = sessionToken

    override fun setSessionToken(token: ByteString) {
        sessionToken = token
    }

    override fun getGatewayUrl(): String = gatewayUrl

    @Synchronized
    override fun getSessionCounters(): SessionCounters = sessionCounters

    @Synchronized
    override fun incrementLoadRequests() {
        // Example: loadRequests 3 becomes a new message holding 4; a caller still holding the old
        // message keeps seeing 3.
        sessionCounters = sessionCounters.toBuilder().setLoadRequests(sessionCounters.loadRequests + 1).build()
    }

    @Synchronized
    override fun incrementAdViewerRequests() {
        sessionCounters = sessionCounters.toBuilder().setAdViewerRequests(sessionCounters.adViewerRequests + 1).build()
    }

    override fun getInitializationConfiguration(): InitializationConfiguration? = initializationConfiguration

    override fun setInitializationConfiguration(configuration: InitializationConfiguration) {
        initializationConfiguration = configuration
    }
}
