/*
 * Forwards analytics events to Amplitude, but only after initialize finds both an API key and the
 * user's analytics setting turned on. Until then, and after shutdown, events are dropped.
 * initialize reads the setting from AnalyticsConfigRepository and creates the client. trackEvent
 * stamps each event with the stored user id and with the device fields from DeviceInfo. setUserId
 * only changes what later events carry.
 */
package com.almefen.flow.core.data.analytics

import com.almefen.flow.core.data.BuildConfig
import com.almefen.flow.core.domain.analytics.AnalyticsEvent
import com.almefen.flow.core.domain.analytics.AnalyticsTracker
import com.almefen.flow.core.domain.analytics.repository.AnalyticsConfigRepository
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.DeviceInfo
import com.amplitude.Amplitude
import com.amplitude.Event
import kotlinx.coroutines.runBlocking
import org.koin.core.annotation.Single

/**
 * Sends analytics to Amplitude. Inactive without an Amplitude key (the default) or when the user
 * turned analytics off.
 */
@Single(binds = [AnalyticsTracker::class, Loggeable::class])
class AmplitudeAnalyticsTracker(
    private val configRepository: AnalyticsConfigRepository,
    private val deviceInfo: DeviceInfo,
) : AnalyticsTracker, Loggeable {
    /**
     * Null means inactive; trackEvent checks this field and returns without sending.
     */
    private var amplitude: Amplitude? = null
    private var userId: String? = null

    override fun initialize() {
        // runBlocking holds the calling thread until the stored setting is read, because
        // initialize is not a suspend function.
        val enabled = runBlocking { configRepository.isAnalyticsEnabled() }
        if (BuildConfig.AMPLITUDE_API_KEY.isEmpty() || !enabled) {
            info { "Amplitude inactive (no key or analytics off)" }
            return
        }
        amplitude = Amplitude.getInstance().apply { init(BuildConfig.AMPLITUDE_API_KEY) }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val amplitude = amplitude ?: return
        amplitude.logEvent(Event(event.name, userId, deviceInfo.deviceId).apply {
            osName = deviceInfo.osName
            osVersion = deviceInfo.osVersion
            appVersion = deviceInfo.appVersion
        })
    }

    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun shutdown() {
        amplitude?.shutdown()
        amplitude = null
    }
}
