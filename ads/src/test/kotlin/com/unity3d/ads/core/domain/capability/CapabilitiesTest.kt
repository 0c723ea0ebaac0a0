/*
 * Tests quick capability gathering. Checkers probe class names through an injected predicate and
 * look for a registered startup provider. The gatherer merges their results in order without
 * duplicates and caches the first answer.
 */
package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import android.content.pm.ProviderInfo
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.Android.Capability.*

@RunWith(RobolectricTestRunner::class)
class CapabilitiesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun gathersProbedClassesAndTheStartupProviderOnceWithoutDuplicates() {
        // Registers the startup provider in the shadow package manager so the WorkManager checker
        // can find it.
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            packageName = app.packageName
            name = WorkManagerCapabilitiesChecker.STARTUP_PROVIDER_CLASS
            authority = "${app.packageName}.androidx-startup"
        })
        val present = setOf("okhttp3.OkHttpClient", "com.iab.omid.library.unity3d.Omid", WorkManagerCapabilitiesChecker.WORK_MANAGER)
        var probes = 0
        // Counts every probe, so the test can see that the second gather probes nothing.
        val isPresent = { name: String -> probes++; name in present }
        // The class-presence checker appears twice, yet each capability is listed only once.
        val gather = AndroidGatherQuickCapabilities(
            listOf(
                ClassPresenceCapabilitiesChecker(isPresent),
                WorkManagerCapabilitiesChecker(app, isPresent),
                ClassPresenceCapabilitiesChecker(isPresent),
            ),
        )

        val first = gather()

        assertEquals(
            listOf(CAPABILITY_OKHTTP3, CAPABILITY_OMID, CAPABILITY_WORK_MANAGER, CAPABILITY_ANDROIDX_STARTUP_PROVIDER),
            first.capabilitiesList,
        )
        val probesAfterFirst = probes
        // The second call returns the same object and runs no probe, so the result is cached.
        assertSame(first, gather())
        assertEquals(probesAfterFirst, probes)
    }

    @Test
    fun anUnregisteredProviderAndMissingClassesGiveNothing() {
        // With the default class check and no provider registered, both checkers report nothing
        // here.
        assertTrue(WorkManagerCapabilitiesChecker(app).invoke().isEmpty())
        assertTrue(ClassPresenceCapabilitiesChecker().invoke().isEmpty())
        assertTrue(isClassResolvable("java.lang.String"))
        assertEquals(false, isClassResolvable(ComponentName::class.java.name + "Missing"))
    }
}
