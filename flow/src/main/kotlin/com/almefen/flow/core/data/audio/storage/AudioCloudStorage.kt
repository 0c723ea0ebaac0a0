package com.almefen.flow.core.data.audio.storage

/**
 * Audio files in the backend's file storage.
 */
interface AudioCloudStorage {
    suspend fun uploadFile(filePath: String, remotePath: String, bucketId: String)
    suspend fun downloadFile(remotePath: String, bucketId: String): ByteArray
}
