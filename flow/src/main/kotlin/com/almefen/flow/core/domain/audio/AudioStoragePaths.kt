package com.almefen.flow.core.domain.audio

/**
 * Where recordings are kept, relative to a storage root (cloud bucket or the local recordings
 * folder).
 */
object AudioStoragePaths {
    fun recording(userId: String, fileName: String): String = "$userId/$fileName"
}
