package com.almefen.flow.core.data.audio.repository

import com.almefen.flow.core.data.audio.strategy.SpeechToTextStrategy
import com.almefen.flow.core.domain.audio.entities.AudioFormat
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.audio.enums.SpeechToTextProvider
import com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.sttprovider.usecase.ResolveProviderUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Repository that acts as a facade for the Strategy Pattern.
 * 
 * Responsible for:
 * - Resolving the active STT provider via ResolveProviderUseCase
 * - Managing the current audio session
 * - Delegating to the appropriate strategy
 */
class DefaultSpeechToTextRepository(
    private val strategies: Map<SpeechToTextProvider, SpeechToTextStrategy>,
    private val resolveProviderUseCase: ResolveProviderUseCase
) : SpeechToTextRepository, Loggeable {
    
    private var currentProvider: SpeechToTextProvider? = null
    private var currentSessionId: String? = null
    private var audioChannel: Channel<ByteArray>? = null
    private var isFirstAudioChunk = true
    
    private fun getCurrentStrategy(): SpeechToTextStrategy? {
        return currentProvider?.let { strategies[it] }
    }
    
    override fun startTranscription(
        sessionId: String,
        userConfig: UserConfig,
        localConfig: LocalConfig,
        audioFormat: AudioFormat
    ): Flow<Result<TranscriptionFrame>> = flow {
        // Resolve provider using ResolveProviderUseCase
        val resolveResult = resolveProviderUseCase(userConfig, localConfig)
        val newProvider = when (resolveResult) {
            is Result.Success -> resolveResult.data
            is Result.Failure -> {
                // A failed resolution does not end the flow; transcription proceeds with SONIOX.
                warn { "Failed to resolve STT provider, falling back to SONIOX: ${resolveResult.error}" }
                SpeechToTextProvider.SONIOX
            }
        }
        
        // Stop any current session if provider changed or session ID is different
        if (currentProvider != null && (currentProvider != newProvider || currentSessionId != sessionId)) {
            verbose { "Stopping previous session: provider=${currentProvider}, session=${currentSessionId}" }
            stopPreviousSession()
        }
        
        // Update current tracking
        currentProvider = newProvider
        currentSessionId = sessionId
        isFirstAudioChunk = true // Reset for new session
        
        // Create new audio channel for this session
        val channel = Channel<ByteArray>(Channel.UNLIMITED)
        audioChannel = channel
        
        val provider = newProvider
        verbose { "Starting new session: provider=${provider}, session=${sessionId}" }
        
        // Get the strategy and start transcription
        val strategy = strategies[provider] 
            ?: throw IllegalArgumentException("No strategy registered for provider: $provider")
        
        // Any exception from the strategy, including its own cancellation, is turned into one
        // Failure emission rather than being rethrown to the collector; the collector's own
        // exceptions and cancellation pass through; the finally block still runs.
        try {
            strategy.startTranscription(sessionId, userConfig, localConfig, audioFormat, channel)
                .catch { e ->
                    warn { "Transcription flow failed for session $sessionId: ${e.message}" }
                    emit(Result.Failure(UnknownError(e)))
                }
                .collect { result ->
                    when (result) {
                        is Result.Success -> emit(result)
                        is Result.Failure -> emit(result)
                    }
                }
        } finally {
            // Only clear state if we're still the current session
            if (currentSessionId == sessionId) {
                verbose { "Transcription flow completed for session: $sessionId" }
                channel.close()
                audioChannel = null
                currentProvider = null
                currentSessionId = null
            }
        }
    }
    
    override suspend fun sendAudio(audio: ByteArray) {
        // Log the first audio chunk of each session
        if (isFirstAudioChunk) {
            debug { "First audio chunk received for session: $currentSessionId" }
            isFirstAudioChunk = false
        }
        
        audioChannel?.let { channel ->
            try {
                channel.send(audio)
            } catch (e: ClosedSendChannelException) {
                // Channel was closed while we were trying to send
                verbose { "Audio channel closed for session: $currentSessionId" }
            }
        } ?: run {
            warn { "Attempted to send audio but no active session" }
        }
    }
    
    override suspend fun stopTranscription(sessionId: String) {
        // Stop the current session
        if (currentSessionId == sessionId) {
            verbose { "Stopping current session: $sessionId" }
            audioChannel?.close()
            audioChannel = null
            currentProvider = null
            currentSessionId = null
        } else {
            verbose { "Ignoring stop request for non-current session: $sessionId (current: $currentSessionId)" }
        }
    }
    
    override suspend fun cleanup() {
        verbose { "Cleaning up repository for session: $currentSessionId" }
        audioChannel?.close()
        audioChannel = null
        // The strategy is looked up before currentProvider is cleared, since getCurrentStrategy
        // returns null once the provider is gone.
        getCurrentStrategy()?.cleanup()
        currentProvider = null
        currentSessionId = null
        isFirstAudioChunk = true
    }
    
    /**
     * Closes the previous session's audio channel and cleans up its strategy.
     */
    private suspend fun stopPreviousSession() {
        // With no tracked session there is nothing to stop; the caller only invokes this when
        // currentProvider is set.
        val previousSessionId = currentSessionId ?: return
        
        try {
            audioChannel?.close()
            audioChannel = null
            // Cleanup runs on the outgoing provider's strategy, before startTranscription
            // overwrites currentProvider.
            getCurrentStrategy()?.cleanup()
            verbose { "Successfully stopped previous session: $previousSessionId" }
        } catch (e: Exception) {
            warn { "Error stopping previous session $previousSessionId: ${e.message}" }
        }
    }
}
