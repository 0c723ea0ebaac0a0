/*
 * Streams audio to Deepgram's live transcription websocket and turns its replies into
 * TranscriptionFrame results. startTranscription wraps runTranscription in a channelFlow.
 * processAudio and processTranscriptionResponses both work on the shared webSocketSession and
 * return at once when it is null. currentSessionId, _config and webSocketSession hold the state of
 * one session. cleanup closes the socket and clears the id and the session.
 */
package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.audio.network.dto.DeepgramTranscriptionFrame
import com.almefen.flow.core.data.audio.network.mapper.toCommonFrame
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.audio.text.VerbalFillerStripper
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.Result
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.http.encodeURLParameter
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.json.Json

/**
 * Deepgram's live transcription over a websocket (see runTranscription): audio is sent as binary
 * frames by [AudioSender], "Results" frames come back.
 */
class DeepgramSpeechToTextApi(
    internal val httpClient: HttpClient,
    internal val json: Json,
) : SpeechToTextApi, Loggeable {
    internal var currentSessionId: String? = null
    internal var _config: DeepgramConfig? = null
    internal var webSocketSession: DefaultClientWebSocketSession? = null

    override fun startTranscription(
        sessionId: String,
        config: SpeechToTextConfig,
        audioSource: ReceiveChannel<ByteArray>,
    ): Flow<Result<TranscriptionFrame>> = channelFlow {
        // Frames sent through this producer scope become the items of the returned flow.
        runTranscription(this, config, sessionId, audioSource)
    }

    /**
     * Builds the path and query from the config, URL-encoding each value. For example, language
     * en, encoding linear16, 16000 Hz and 1 channel, with the other defaults, give
     * /v1/listen?model=nova-3&language=en&encoding=linear16&sample_rate=16000&channels=1&interim_results=true&punctuate=true.
     */
    internal fun buildDeepgramUrl(config: DeepgramConfig): String = "/v1/listen?" + listOf(
        "model" to config.model,
        "language" to config.language,
        "encoding" to config.encoding,
        "sample_rate" to config.sampleRate,
        "channels" to config.channels,
        "interim_results" to config.interimResults,
        "punctuate" to config.punctuate,
    ).joinToString("&") { (name, value) -> "$name=${value.toString().encodeURLParameter()}" }

    internal suspend fun processAudio(audioSource: ReceiveChannel<ByteArray>) {
        val session = webSocketSession ?: return
        // AudioSender gets currentSessionId, or an empty string when none is set.
        AudioSender(audioSource, this, session, currentSessionId.orEmpty()).run()
    }

    internal suspend fun processTranscriptionResponses(scope: ProducerScope<Result<TranscriptionFrame>>) {
        val session = webSocketSession ?: return
        for (frame in session.incoming) {
            // Non-text frames are skipped; a text frame that the json instance cannot decode
            // throws out of this loop.
            if (frame !is Frame.Text) continue
            val response = json.decodeFromString(DeepgramTranscriptionFrame.serializer(), frame.readText())
            // Only Results messages reach the flow. Each is mapped to a common frame and passed
            // through VerbalFillerStripper; other message types are dropped.
            if (response.type == "Results") scope.send(Result.Success(VerbalFillerStripper.stripFrame(response.toCommonFrame())))
        }
    }

    override suspend fun cleanup() {
        webSocketSession?.close()
        webSocketSession = null
        currentSessionId = null
    }
}
