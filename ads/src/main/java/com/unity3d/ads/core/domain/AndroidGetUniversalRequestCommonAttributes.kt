package com.unity3d.ads.core.domain

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.coherence.CoherenceLibraryManager

/**
 * Provides the common request attributes from the coherence library, gated by the
 * data library request attributes feature flag.
 */
class AndroidGetUniversalRequestCommonAttributes(
    private val sessionRepository: SessionRepository,
    private val coherenceLibraryManager: CoherenceLibraryManager,
) : GetUniversalRequestCommonAttributes {

    /**
     * Returns null, not an empty value, when the flag is off or the library has no attributes, so
     * callers must treat null as "no attributes".
     */
    override fun invoke(isInitializationRequest: Boolean): ByteString? {
        // only provided when the feature flag is enabled
        if (!sessionRepository.getNativeConfiguration().featureFlags.enableDataLibraryRequestAttributes) {
            return null
        }
        // event id: 0 for initialization requests, 1 otherwise
        val eventId = if (isInitializationRequest) {
            0
        } else {
            1
        }

        // The returned bytes are copied into an immutable ByteString.
        return coherenceLibraryManager.getCommonAttributes(eventId)?.let { ByteString.copyFrom(it) }
    }
}
