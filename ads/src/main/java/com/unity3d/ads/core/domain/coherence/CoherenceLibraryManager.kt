package com.unity3d.ads.core.domain.coherence

/**
 * Access to the data library that gives the common request attributes of an event.
 */
fun interface CoherenceLibraryManager {
    fun getCommonAttributes(eventId: Int): ByteArray?
}
