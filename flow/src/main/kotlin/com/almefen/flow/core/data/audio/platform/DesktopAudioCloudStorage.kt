/*
 * Uploads and downloads audio files in a Supabase Storage bucket named by the caller.
 */
package com.almefen.flow.core.data.audio.platform

import com.almefen.flow.core.data.audio.storage.AudioCloudStorage
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.storage.storage
import java.io.File
import org.koin.core.annotation.Single

/** Audio files in Supabase Storage. */
@Single(binds = [AudioCloudStorage::class])
class DesktopAudioCloudStorage(
    private val supabaseClient: SupabaseClient,
) : AudioCloudStorage {
    override suspend fun uploadFile(filePath: String, remotePath: String, bucketId: String) {
        // Reads the whole file into memory before sending; upsert = true overwrites any object
        // already at remotePath.
        supabaseClient.storage.from(bucketId).upload(remotePath, File(filePath).readBytes()) { upsert = true }
    }

    /**
     * Downloads using the client's signed-in session and returns the object's bytes.
     */
    override suspend fun downloadFile(remotePath: String, bucketId: String): ByteArray =
        supabaseClient.storage.from(bucketId).downloadAuthenticated(remotePath)
}
