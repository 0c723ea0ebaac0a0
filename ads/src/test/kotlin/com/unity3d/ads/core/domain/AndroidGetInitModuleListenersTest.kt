/*
 * Checks that module discovery through the service registration file builds each listener class it
 * can load and skips a name whose class is missing. It also checks that the list is cached after
 * the first call and that a start event and a completion event tagged with the module count are
 * reported.
 */
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.RecordingDiagnostics
import com.unity3d.ads.UnityAdsInitModuleListener
import com.unity3d.ads.core.log.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Named in the test's META-INF/services, after a class that does not exist. */
class RecordingInitModule : UnityAdsInitModuleListener {
    /**
     * A no-op, because the test only checks that this class is found and built.
     */
    override fun onInitialize(context: Context) = Unit
}

@RunWith(RobolectricTestRunner::class)
class AndroidGetInitModuleListenersTest {
    @Test
    fun discoversModulesOnceSkippingOnesThatFailToLoad() {
        val diagnostics = RecordingDiagnostics()
        val getListeners = AndroidGetInitModuleListeners(diagnostics, Logger())

        val listeners = getListeners()

        assertTrue(listeners.single() is RecordingInitModule)
        assertSame(listeners, getListeners())
        assertEquals(
            listOf("DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_STARTED", "DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_COMPLETED_TIME"),
            diagnostics.names,
        )
        // The count is 1, so the name that failed to load is not counted.
        assertEquals(mapOf("module_count" to 1), diagnostics.events.last().intTags)
    }
}
