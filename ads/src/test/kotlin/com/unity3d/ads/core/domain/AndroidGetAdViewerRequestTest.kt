/*
 * Checks that AndroidGetAdViewerRequest wraps an opportunity id and a payload in a universal
 * request. Its shared data carries the session token and game id, and its ad viewer payload adds
 * session counters, static and dynamic device info, campaign state and the two given byte strings.
 */
package com.unity3d.ads.core.domain

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.model.InitializationConfiguration
import com.unity3d.ads.core.data.repository.AccelerometerRepository
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.extensions.fromMillis
import com.unity3d.ads.core.log.Logger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import quasavel.v1.accelerometerSample

@RunWith(RobolectricTestRunner::class)
class AndroidGetAdViewerRequestTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun wrapsTheSessionsStateAndPayloadIntoAUniversalRequest() = runBlocking {
        val session = AndroidSessionRepository("http://127.0.0.1:1/").apply {
            setInitializationConfiguration(InitializationConfiguration("game", null))
            setSessionToken(ByteString.copyFromUtf8("token"))
            // One load request, read back below as the loadRequests counter.
            incrementLoadRequests()
        }
        val accelerometer = AccelerometerRepository(app, session, Logger())
        // A sample recorded directly without the sensor, so dynamic device info holds exactly one
        // sample.
        accelerometer.recordSampleForTest(accelerometerSample { clientTimestamp = fromMillis(1_500); x = 1f })
        val campaigns = CampaignRepository().apply { setLoaded(ByteString.copyFromUtf8("op")) }
        val getRequest = AndroidGetAdViewerRequest(
            GetUniversalRequestForPayLoad(session, AndroidGetUniversalRequestCommonAttributes(session) { null }),
            session,
            DeviceInfoRepository(StaticDeviceInfoDataSource(app), accelerometer),
            campaigns,
        )

        // Takes two byte strings: the opportunity id first, then the payload.
        val request = getRequest(ByteString.copyFromUtf8("op"), ByteString.copyFromUtf8("payload"))

        assertEquals("token", request.sharedData.sessionToken.toStringUtf8())
        assertEquals("game", request.sharedData.gameId)
        val adViewer = request.payload.adViewerRequest
        assertEquals(1, adViewer.sessionCounters.loadRequests)
        assertEquals(app.packageName, adViewer.staticDeviceInfo.bundleId)
        assertEquals(1f, adViewer.dynamicDeviceInfo.accelerometerSamplesList.single().x)
        // The whole campaign state, including the loaded "op", is copied into the request
        // unchanged.
        assertEquals(campaigns.getCampaignState(), adViewer.campaignState)
        assertEquals("op", adViewer.impressionOpportunityId.toStringUtf8())
        assertEquals("payload", adViewer.payload.toStringUtf8())
    }
}
