/*
 * Runs one Soniox transcription session and pipes its results into a flow producer. It replaces
 * any other active session, resets shared state on the API object, opens the WebSocket, starts
 * audio sending as a child coroutine, then forwards frames from the API's transcription channel
 * until that channel closes. The API's session cleanup runs when forwarding ends or fails.
 */
package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

internal class TranscriptionFlowProducer(
    private val config: SpeechToTextConfig,
    private val api: SonioxSpeechToTextApi,
    private val sessionId: String,
    private val audioSource: ReceiveChannel<ByteArray>,
) {

    suspend fun produceFrames(producer: ProducerScope<Result<TranscriptionFrame>>) {
        // A wrong config type throws here, before the try, so it is not turned into a Failure
        // frame and no cleanup runs.
        val sonioxConfig = config as? SonioxConfig
            ?: throw IllegalArgumentException("SonioxSpeechToTextApi requires SonioxConfig")

        val existingSessionId = api.currentSessionId
        if (existingSessionId != null && existingSessionId != sessionId) {
            api.warn { "Force cleaning up previous session $existingSessionId before starting $sessionId" }
            api.forceCleanupSession()
        }

        // Returning here skips the finally block, so the running session is left untouched and
        // nothing is emitted.
        if (api.currentSessionId == sessionId) {
            api.verbose { "Session $sessionId is already active" }
            return
        }

        api.currentSessionId = sessionId
        api._config = sonioxConfig
        api.tokenAccumulator.clear()
        api.info {
            "Starting Soniox transcription session=$sessionId sampleRate=${sonioxConfig.sampleRate} " +
                "channels=${sonioxConfig.channels} encoding=${sonioxConfig.encoding}"
        }

        try {
            api.transcriptionChannel = Channel<Result<TranscriptionFrame>>(capacity = Channel.UNLIMITED)

            api.ensureWebSocketConnection(sonioxConfig)

            // Launched in the producer's scope, so audio sending runs alongside the loop below and
            // is cancelled with the flow.
            api.transcriptionJob = producer.launch {
                val audioSendJob = AudioSendJob(audioSource, api, sessionId)
                with(audioSendJob) { sendAudio() }
            }

            api.transcriptionChannel?.let { transcriptionChannel ->
                try {
                    for (frame in transcriptionChannel) {
                        producer.send(frame)
                    }
                } catch (e: ClosedReceiveChannelException) {
                    api.debug { "Transcription channel closed for session: $sessionId" }
                }
            }
        } catch (e: Exception) {
            api.verbose { "Error starting transcription for session $sessionId: ${e.message}" }
            // Setup or forwarding errors reach the collector as a Failure value instead of an
            // exception.
            producer.send(Result.Failure(UnknownError(e)))
        } finally {
            api.debug { "Transcription flow completed for session: $sessionId" }
            api.cleanupCurrentSession()
        }
    }

}
