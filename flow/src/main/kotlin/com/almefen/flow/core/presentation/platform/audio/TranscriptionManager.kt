/*
 * Defines the transcription contract. createSession returns a String id that the start, stop and
 * cancel calls take. The enhance, finalize and process calls take no id.
 */
package com.almefen.flow.core.presentation.platform.audio

import com.almefen.flow.core.domain.audio.entities.AudioMetadata
import com.almefen.flow.core.domain.audio.entities.AudioProcessingConfig

interface TranscriptionManager : TranscriptionEvents {
    /**
     * The returned id is what the three session-scoped calls below expect.
     */
    fun createSession(): String
    
    suspend fun startTranscription(sessionId: String)
    
    suspend fun stopTranscription(sessionId: String)
    
    suspend fun cancelTranscription(sessionId: String)
    
    suspend fun enhanceTranscription()
    
    suspend fun finalizeTranscription(
        audioMetadata: AudioMetadata,
        config: AudioProcessingConfig
    )

    suspend fun processTranscription(
        audioMetadata: AudioMetadata,
        config: AudioProcessingConfig
    )
    
    /**
     * Unlike the other members, this is not suspending, so callers can invoke it outside a
     * coroutine.
     */
    fun cleanup()
}
