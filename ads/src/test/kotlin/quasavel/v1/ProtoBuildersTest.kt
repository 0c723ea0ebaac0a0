/*
 * Checks the Kotlin builder functions for the gateway messages: building, copy with changes, the
 * OrNull accessors for unset message fields, and byte round trips through parseFrom.
 */
package quasavel.v1

import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import quasavel.v1.AdViewerRequestOuterClass.AdViewerRequest
import quasavel.v1.AdViewerResponseOuterClass.AdViewerResponse
import quasavel.v1.ModuleInitParamsOuterClass.ModuleInitParams
import quasavel.v1.SessionCountersOuterClass.SessionCounters

class ProtoBuildersTest {
    @Test
    fun adViewerMessagesBuildCopyAndRoundTrip() {
        val request = adViewerRequest {
            sessionCounters = SessionCounters.newBuilder().setLoadRequests(2).build()
            impressionOpportunityId = ByteString.copyFromUtf8("op")
        }
        // copy leaves the original unchanged, as the later check of request.payload shows.
        val copy = request.copy { payload = ByteString.copyFromUtf8("p") }

        assertEquals(copy, AdViewerRequest.parseFrom(copy.toByteArray()))
        assertEquals(2, copy.sessionCountersOrNull?.loadRequests)
        assertNull(copy.staticDeviceInfoOrNull)
        // An unset bytes field reads as empty.
        assertEquals("", request.payload.toStringUtf8())

        val response = adViewerResponse { payloadVersion = 3 }
        assertNull(response.errorOrNull)
        // Setting an error makes errorOrNull non-null, and the error survives serialization.
        val failed = response.copy { error = ErrorOuterClass.Error.newBuilder().setErrorText("bad").build() }
        assertEquals("bad", AdViewerResponse.parseFrom(failed.toByteArray()).errorOrNull?.errorText)
    }

    @Test
    fun moduleInitParamsAndRewardedOffersRequestBuild() {
        val params = moduleInitParams { name = "module"; className = "a.B"; params = ByteString.copyFromUtf8("x") }
        assertEquals(params, ModuleInitParams.parseFrom(params.toByteArray()))
        assertEquals("c.D", params.copy { className = "c.D" }.className)
        // A request with every field at its default serializes to zero bytes.
        assertEquals(0, rewardedOffersRequest { }.copy { }.serializedSize)
    }
}
