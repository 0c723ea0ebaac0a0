/*
 * Tests two request parts that depend on session state: the modules-init switch read from the
 * initialization configuration's extras, and the common attributes fetched through an injected
 * lambda only once the native configuration's feature flag is set.
 */
package com.unity3d.ads.core.domain

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.model.InitializationConfiguration
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import gateway.v1.NativeConfigurationOuterClass.FeatureFlags
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration

class SessionGatedRequestPartsTest {
    private val session = AndroidSessionRepository("http://127.0.0.1:1/")

    @Test
    fun modulesInitIsOnOnlyForTheExactExtra() {
        val enabled = AndroidGetIsModulesInitEnabled(session)
        assertFalse(enabled())
        session.setInitializationConfiguration(InitializationConfiguration("1", mapOf("enable_modules_init" to "TRUE")))
        // "TRUE" is rejected, so the value must match exactly and case matters; only "true" turns
        // the switch on.
        assertFalse(enabled())
        session.setInitializationConfiguration(InitializationConfiguration("1", mapOf("enable_modules_init" to "true")))
        assertTrue(enabled())
    }

    @Test
    fun commonAttributesComeFromTheDataLibraryOnlyWhenFlagged() {
        val askedFor = mutableListOf<Int>()
        // The lambda records each event id and returns that id as a single byte, so the result
        // shows which id was asked for.
        val attributes = AndroidGetUniversalRequestCommonAttributes(session) { eventId ->
            askedFor += eventId
            byteArrayOf(eventId.toByte())
        }
        // With the flag unset the result is null and the lambda is never called, which is why
        // askedFor later holds only two ids.
        assertNull(attributes(isInitializationRequest = true))

        session.setNativeConfiguration(
            NativeConfiguration.newBuilder()
                .setFeatureFlags(FeatureFlags.newBuilder().setEnableDataLibraryRequestAttributes(true))
                .build(),
        )

        // An initialization request asks for event id 0 and any other request asks for id 1.
        assertEquals(ByteString.copyFrom(byteArrayOf(0)), attributes(isInitializationRequest = true))
        assertEquals(ByteString.copyFrom(byteArrayOf(1)), attributes(isInitializationRequest = false))
        assertEquals(listOf(0, 1), askedFor)
    }
}
