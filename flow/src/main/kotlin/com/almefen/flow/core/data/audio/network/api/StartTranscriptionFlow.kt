/*
 * Streams audio to Deepgram over a WebSocket and pushes transcription results into a producer
 * scope. The api's currentSessionId allows one run at a time. Sending (processAudio) and receiving
 * (processTranscriptionResponses) run as child jobs of the socket block. The finally block clears
 * the session fields so a later run can start.
 */
package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.BuildConfig
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError

import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.header

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * Runs a Deepgram real-time streaming transcription over a WebSocket, emitting results into [scope]
 */
internal suspend fun DeepgramSpeechToTextApi.runTranscription(
    scope: ProducerScope<Result<TranscriptionFrame>>,
    config: SpeechToTextConfig,
    sessionId: String,
    audioSource: ReceiveChannel<ByteArray>
) {
    // Only support DeepgramConfig for this implementation
    require(config is DeepgramConfig) {
        "DeepgramSpeechToTextApi requires DeepgramConfig"
    }

    // Checked before the try, so returning here leaves the active run's session fields untouched.
    if (currentSessionId != null) {
        verbose { "Already transcribing with session: $currentSessionId" }
        return
    }

    currentSessionId = sessionId
    verbose { "Starting transcription with session: $sessionId" }

    try {

        _config = config

        val url = buildDeepgramUrl(config)

        httpClient.webSocket(urlString = "${BuildConfig.DEEPGRAM_URL}$url", request = {
            header("Authorization", "Token ${BuildConfig.DEEPGRAM_API_KEY}")
        }) {
            verbose { "WebSocket connected for session: $sessionId" }

            webSocketSession = this

            val sendJob = launch {
                processAudio(audioSource)
            }
            val receiveJob = launch {
                processTranscriptionResponses(scope)
            }

            // The socket block ends only after both jobs finish, keeping the connection open until
            // responses stop arriving.
            sendJob.join()
            verbose { "Transcription send completed for session: $sessionId" }
            receiveJob.join()
        }
    } catch (e: Exception) {
        verbose { "Error starting transcription for session $sessionId: ${e.message}" }
        // Failures reach the consumer as a Result.Failure value rather than as a thrown exception.
        scope.send(Result.Failure(UnknownError(e)))
    } finally {
        debug { "Transcription finished for session: $sessionId" }
        // Runs on success, failure and cancellation alike.
        webSocketSession = null
        currentSessionId = null
    }
}
