/*
 * Uploads a user's recording file, and looks up a URL for a stored recording by user id and file
 * name.
 */
package com.almefen.flow.core.domain.audio.repository

import com.almefen.flow.core.domain.audio.entities.AudioMetadata
import com.almefen.flow.core.domain.values.Result

interface AudioFilesRepository {
    suspend fun upload(userId: String, audioMetadata: AudioMetadata): Result<Unit>
    suspend fun getUrl(userId: String, fileName: String): Result<String>
}
