package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.audio.network.dto.DeepgramTranscriptionFrame
import com.almefen.flow.core.data.audio.network.mapper.toCommonFrame
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * Encapsulates the logic for a single streaming session.
 * It is responsible for sending audio to the WebSocket and receiving transcription frames.
 */
internal class SessionReceiver(
    private val api: DeepgramSpeechToTextApi,
    private val channelFlow: ProducerScope<Result<TranscriptionFrame>>,
    private val sessionId: String,
    private val audioSource: ReceiveChannel<ByteArray>,
) {
    suspend operator fun invoke(session: DefaultClientWebSocketSession) {
        // Stored on the api before any frames are exchanged, so the api holds the live session
        // while this runs.
        api.webSocketSession = session
        api.debug { "Connected to Deepgram for session: $sessionId" }

        // Launch a coroutine to send audio asynchronously
        val sendJob = session.launch {
            AudioSender(audioSource, api, session, sessionId).run()
        }

        // Receive and process transcription results concurrently
        try {
            for (frame in session.incoming) {
                if (frame is Frame.Text) {
                    try {
                        // A frame that fails to decode becomes a Failure result instead of ending
                        // the loop, so later frames are still processed.
                        val deepgramResponse = api.json.decodeFromString(
                            DeepgramTranscriptionFrame.serializer(),
                            frame.readText(),
                        )
                        channelFlow.send(Result.Success(deepgramResponse.toCommonFrame()))
                    } catch (e: Exception) {
                        // Parsing or delivery failures are forwarded downstream as errors.
                        channelFlow.send(
                            Result.Failure(
                                UnknownError(
                                    e
                                )
                            )
                        )
                    }
                } else if (frame is Frame.Close) {
                    api.debug { "Connection closed for session: $sessionId" }
                    // Stops on a close frame; other non-text frames are ignored.
                    break
                }
            }
        } finally {
            // Wait for the send job to complete
            sendJob.join()
            api.debug { "Send job completed for session: $sessionId" }
        }
    }
}
