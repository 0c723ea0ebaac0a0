/*
 * Tests AndroidOptimisticInitializationManager, which keeps a success key in the app's preferences
 * and, at start, completes initialization early when the stored key matches the current one. The
 * key joins the game id, an SDK version and the app's bundle version with bars. A match removes
 * the stored key and arms a timer of the configured 500 ms delay. A real result arriving first
 * disarms the timer, and a real success stores the key again.
 */
package com.unity3d.ads.core.data.manager

import com.unity3d.ads.RecordingDiagnostics
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.model.InitializationConfiguration
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.log.Logger
import com.unity3d.services.core.preferences.AndroidPreferences
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration

@RunWith(RobolectricTestRunner::class)
class AndroidOptimisticInitializationManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val diagnostics = RecordingDiagnostics()
    private val trigger = TriggerInitializeListener()
    /**
     * Game "123" and a 500 ms optimistic delay are the inputs the key and the timer are built
     * from.
     */
    private val session = AndroidSessionRepository("http://127.0.0.1:1/").apply {
        setInitializationConfiguration(InitializationConfiguration("123", null))
        setNativeConfiguration(NativeConfiguration.newBuilder().setOptimisticInitDelayMs(500).build())
    }
    private val key get() = "123|4.21.0|" + StaticDeviceInfoDataSource(app).getBundleVersion()

    @Before
    fun setUp() {
        // AndroidPreferences is a process-wide object, so it needs a context before any test reads
        // or writes it.
        AndroidPreferences.context = app
    }

    /**
     * The test scope and a dispatcher on its scheduler keep the delay on virtual time, so
     * advanceUntilIdle drives it.
     */
    private fun TestScope.manager() = AndroidOptimisticInitializationManager(
        session, trigger, diagnostics, this, StaticDeviceInfoDataSource(app), Logger(), StandardTestDispatcher(testScheduler),
    )

    private fun storedKey() = AndroidPreferences.getString("unityads-optimistic-init", "last_init_success")

    @Test
    fun aStoredMatchingKeyCompletesInitializationAfterTheDelay() = runTest {
        AndroidPreferences.setString("unityads-optimistic-init", "last_init_success", key)
        // Started undispatched so it is already waiting when the completion fires.
        val initialized = async(start = CoroutineStart.UNDISPATCHED) { trigger.awaitSuccess() }

        assertTrue(manager().tryOptimisticCompletion())
        // Arming removes the stored key.
        assertNull(storedKey())
        advanceUntilIdle()

        assertTrue(initialized.isCompleted)
        assertEquals(listOf("native_initialize_success_optimistically"), diagnostics.names)
    }

    @Test
    fun withoutAStoredKeyNothingIsArmedAndASuccessStoresIt() = runTest {
        val manager = manager()

        assertFalse(manager.tryOptimisticCompletion())
        // A real success with nothing armed stores the key and sends no optimistic event.
        manager.onInitializationFinished(success = true)
        advanceUntilIdle()

        assertEquals(key, storedKey())
        assertTrue(diagnostics.events.isEmpty())
    }

    @Test
    fun theRealResultArrivingFirstDisarmsTheTimer() = runTest {
        AndroidPreferences.setString("unityads-optimistic-init", "last_init_success", key)
        val manager = manager()

        assertTrue(manager.tryOptimisticCompletion())
        // A failed result before the delay cancels the pending completion, and the removed key is
        // not written back.
        manager.onInitializationFinished(success = false)
        advanceUntilIdle()

        assertTrue(diagnostics.events.isEmpty())
        assertNull(storedKey())
    }
}
