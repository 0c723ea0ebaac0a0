/*
 * Streams audio chunks from a channel to the API's WebSocket session as binary frames, then sends
 * a finalize text message. Send errors are logged rather than rethrown, so the finalize step is
 * still attempted after a failed stream.
 */
package com.almefen.flow.core.data.audio.network.api

import io.ktor.websocket.Frame
import kotlinx.coroutines.channels.ReceiveChannel

internal class AudioSendJob(
    private val audioSource: ReceiveChannel<ByteArray>,
    private val api: SonioxSpeechToTextApi,
    private val sessionId: String,
) {

    suspend fun sendAudio() {
        try {
            // The loop ends only when the audio channel is closed; a null session makes each send
            // a no-op.
            for (audioBytes in audioSource) {
                api.webSocketSession?.send(Frame.Binary(fin = true, data = audioBytes))
            }
            api.info { "All audio sent for session=$sessionId" }
        } catch (e: Exception) {
            api.warn(e) {
                "Error sending audio for session $sessionId: ${e.message}"
            }
        }

        // Tells the server that no more audio will follow.
        try {
            api.webSocketSession?.send(Frame.Text("{\"type\": \"finalize\"}"))
        } catch (e: Exception) {
            api.warn(e) {
                "Error sending finalize frame for session $sessionId: ${e.message}"
            }
        }
    }

}
