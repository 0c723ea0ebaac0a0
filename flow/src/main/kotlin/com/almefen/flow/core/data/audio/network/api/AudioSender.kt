package com.almefen.flow.core.data.audio.network.api

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Encapsulates the logic for streaming audio from a channel to a WebSocket as binary frames
 * and then sending a graceful close message to the transcription service.
 */
internal class AudioSender(
    private val audioSource: ReceiveChannel<ByteArray>,
    private val api: DeepgramSpeechToTextApi,
    private val webSocket: DefaultClientWebSocketSession,
    private val sessionId: String,
) {
    /**
     * Audio send failures are only logged; the close message is still attempted afterwards, so the
     * service can finish the stream.
     */
    suspend fun run() {
        try {
            var first = true
            // Iteration ends when the audio channel is closed, which is what lets the close
            // message follow; an empty channel sends no binary frames.
            for (audioChunk in audioSource) {
                if (first) {
                    api.debug { "Sending first audio chunk for session: $sessionId" }
                    first = false
                }
                // Each chunk goes out as one complete binary frame, in the order received from the
                // channel.
                webSocket.send(Frame.Binary(fin = true, data = audioChunk))
            }
            api.debug { "All audio sent for session: $sessionId" }
        } catch (e: Exception) {
            api.warn { "Error sending audio for session $sessionId: ${e.message}" }
        }

        // Tell the service that no more audio will follow.
        try {
            api.debug { "Sending close frame for session: $sessionId" }
            // Sent as a text frame after all audio; a failure here is logged and not rethrown.
            webSocket.send(Frame.Text("{ \"type\": \"CloseStream\" }"))
        } catch (e: Exception) {
            api.warn { "Error sending close frame for session $sessionId: ${e.message}" }
        }
    }
}
