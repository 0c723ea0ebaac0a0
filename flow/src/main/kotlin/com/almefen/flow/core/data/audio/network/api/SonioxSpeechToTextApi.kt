/*
 * Streams audio to the Soniox speech-to-text service over a WebSocket and turns its JSON replies
 * into a flow of transcription frames. startTranscription opens or reuses the connection and
 * launches a job that pushes audio chunks as binary frames. It then relays the results that the
 * connection's reader coroutine puts into a shared channel. Each text reply is decoded, merged by
 * the token accumulator, stripped of verbal fillers and passed on. An error reply or a decoding
 * failure tears the session down, while a finished flag or "<fin>" token finalizes it. The mutable
 * fields hold one session at a time, and each new call replaces them.
 */
package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.BuildConfig
import com.almefen.flow.core.data.audio.network.dto.SonioxError
import com.almefen.flow.core.data.audio.network.dto.SonioxResponse
import com.almefen.flow.core.data.audio.network.mapper.SonioxTokenAccumulator
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.audio.text.VerbalFillerStripper
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SonioxSpeechToTextApi(
    private val httpClient: HttpClient,
    private val json: Json,
) : SpeechToTextApi, Loggeable {
    /**
     * Atomic holder for the session id, which is read from log lambdas that may run on the IO
     * connection and send coroutines; the sessionId property below only wraps it.
     */
    private val currentSessionId = atomic<String?>(null)
    private var sessionId: String?
        get() = currentSessionId.value
        set(value) {
            currentSessionId.value = value
        }
    /**
     * Set by the connection coroutine once the socket opens and read by the audio send job. While
     * it is null, sends are skipped by the safe call.
     */
    private var webSocketSession: WebSocketSession? = null
    private var connectionJob: Job? = null
    private var transcriptionJob: Job? = null
    /**
     * Unlimited buffer between the reader coroutine and the flow collector, so handleTextFrame
     * never suspends waiting for the consumer. Closing it ends the relay loop in
     * startTranscription.
     */
    private var transcriptionChannel: Channel<Result<TranscriptionFrame>>? = null
    /**
     * Last config used. A config that is not a SonioxConfig keeps the previous one, starting from
     * the default.
     */
    private var _config: SonioxConfig = SonioxConfig()
    /**
     * One accumulator serves every session of this object, and each response passes through it
     * before filler stripping.
     */
    private val tokenAccumulator = SonioxTokenAccumulator()

    override fun startTranscription(
        sessionId: String,
        config: SpeechToTextConfig,
        audioSource: ReceiveChannel<ByteArray>,
    ): Flow<Result<TranscriptionFrame>> = channelFlow {
        this@SonioxSpeechToTextApi.sessionId = sessionId
        _config = config as? SonioxConfig ?: _config
        val channel = Channel<Result<TranscriptionFrame>>(Channel.UNLIMITED)
        transcriptionChannel = channel

        // Suspends until the config frame is sent or every attempt fails. A failure throws out of
        // the flow before any audio is read.
        ensureWebSocketConnection(_config)

        // Launched in the channelFlow scope, so cancelling the collector also cancels audio
        // sending.
        transcriptionJob = launch { startTranscriptionSession(sessionId, audioSource) }

        try {
            // The loop ends only when the channel is closed by finalizeSession or cleanup.
            for (result in channel) {
                send(result)
            }
        } catch (e: CancellationException) {
            // This call is not suspending, so it cannot close the socket. The connection job and
            // socket stay as they are, and a later call reuses them if they are still active.
            forceCleanupSession()
            throw e
        }
    }

    private suspend fun ensureWebSocketConnection(config: SonioxConfig) {
        if (webSocketSession != null && connectionJob?.isActive == true) {
            debug { "WebSocket connection already active" }
            return
        }

        debug { "Establishing WebSocket connection" }

        val maxRetries = 3

        var lastException: Exception? = null

        for (attempt in 1..maxRetries) {
            // A fresh deferred per attempt, so a late completion from an earlier attempt cannot
            // mark this one ready.
            val connectionReady = CompletableDeferred<Unit>()

            connectionJob?.cancel()
            webSocketSession = null

            connectionJob =
                CoroutineScope(Dispatchers.IO).launch {
                    var attemptSession: WebSocketSession? = null
                    try {
                        httpClient.webSocket(
                            urlString = "${BuildConfig.SONIOX_URL}/transcribe-websocket"
                        ) {
                            attemptSession = this
                            webSocketSession = this
                            // The config JSON goes out as the first frame. Readiness is signalled
                            // only after it is sent, so audio never precedes it.
                            send(Frame.Text(json.encodeToString(config)))
                            connectionReady.complete(Unit)
                            for (frame in incoming) {
                                if (frame is Frame.Text) {
                                    handleTextFrame(frame)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        warn { "WebSocket connection error on attempt $attempt: ${e.message}" }
                        // Clears the field only if it still points at this attempt's socket, so a
                        // newer attempt's session is not erased.
                        if (webSocketSession === attemptSession) webSocketSession = null
                        connectionReady.completeExceptionally(e)
                    } finally {
                        debug { "WebSocket connection job completed" }
                        // This does nothing when the deferred has already completed. Otherwise it
                        // makes await fail when the socket closes before the config is sent.
                        connectionReady.completeExceptionally(
                            Exception("WebSocket connection closed before ready")
                        )
                    }
                }

            try {
                // With three five-second attempts, the wait is at most 15 s plus backoff delays.
                withTimeout(5000) { connectionReady.await() }

                debug { "WebSocket connection established on attempt $attempt" }
                return
            } catch (e: TimeoutCancellationException) {
                lastException = Exception("WebSocket connection timed out on attempt $attempt")
                warn { lastException!!.message!! }
                connectionJob?.cancel()
                webSocketSession = null
            } catch (e: Exception) {
                lastException = e
                warn { "WebSocket connection failed on attempt $attempt: ${e.message}" }
                connectionJob?.cancel()
                webSocketSession = null
            }

            // A retryable failure on attempt 1 or 2 waits exponentialBackoff(attempt) and tries
            // again. A third failure, or one that isRetryable rejects, ends the loop, and the
            // throw below wraps lastException.
            if (attempt < maxRetries && lastException.isRetryable()) {
                val delay = exponentialBackoff(attempt)
                delay(delay)
            } else if (attempt >= maxRetries) {
                break
            } else {
                debug { "Error is not retryable, failing immediately" }
                break
            }
        }

        throw Exception(
            "Failed to establish WebSocket connection after $maxRetries attempts: ${lastException?.message}",
            lastException,
        )
    }

    private suspend fun handleTextFrame(
        frame: Frame.Text
    ) {
        try {
            val response =
                json.decodeFromString<SonioxResponse>(frame.readText())
            // A reply with an error code becomes a Failure carrying the server message, or
            // "Unknown error" when none is given. Both the socket and the session are then torn
            // down.
            if (response.errorCode != null) {
                transcriptionChannel?.send(
                    Result.Failure(UnknownError(
                        SonioxError(
                            errorCode = response.errorCode,
                            errorMessage =
                                response.errorMessage
                                    ?: "Unknown error",
                        )
                    ))
                )
                cleanup()
                return
            }

            val stripped = VerbalFillerStripper.stripFrame(tokenAccumulator.process(response))
            transcriptionChannel?.send(Result.Success(stripped))
            // The end of the stream is marked either by the finished flag or by a "<fin>" token
            if (
                response.finished == true ||
                    response.tokens.any { it.text == "<fin>" }
            ) {
                finalizeSession()
            }
        } catch (e: Exception) {
            transcriptionChannel?.send(
                Result.Failure(UnknownError(e))
            )
            cleanup()
        }
    }

    private suspend fun startTranscriptionSession(
        sessionId: String,
        audioSource: ReceiveChannel<ByteArray>,
    ) {
        val sendJob =
            CoroutineScope(currentCoroutineContext() + Dispatchers.IO).launch {
                // Runs until audioSource is closed, sending each chunk as one complete binary
                // frame.
                for (chunk in audioSource) {
                    webSocketSession?.send(Frame.Binary(true, chunk))
                }
                // An empty frame tells the server that no more audio follows
                webSocketSession?.send(Frame.Binary(true, ByteArray(0)))
            }

        sendJob.join()
        debug { "Audio transmission completed for: $sessionId" }
    }

    override suspend fun cleanup() {
        closeWebSocketConnection()
        cleanupCurrentSession()
    }

    /**
     * After the server reports the end, gives the audio sender up to five seconds to finish. It
     * then closes the result channel so the flow completes, and closes the socket.
     */
    private suspend fun finalizeSession() {
        try {
            withTimeout(5000) {
                transcriptionJob?.join()
                debug { "Transcription job completed for session: $sessionId" }
            }
        } catch (e: TimeoutCancellationException) {
            warn { "Timeout waiting for transcription job for session: $sessionId" }
            transcriptionJob?.cancel()
        }

        transcriptionChannel?.close()
        closeWebSocketConnection()
    }

    /**
     * Used when the collector cancels. It stops sending and clears session state without touching
     * the socket.
     */
    private fun forceCleanupSession() {
        warn { "Force cleaning up session: $sessionId" }

        transcriptionJob?.cancel()
        transcriptionJob = null
        transcriptionChannel?.close()
        cleanupCurrentSession()
    }

    /**
     * Closing the channel before dropping the reference lets a collector still looping over it
     * finish. A second call does nothing more, because each step checks for null.
     */
    private fun cleanupCurrentSession() {
        transcriptionChannel?.close()
        transcriptionChannel = null
        transcriptionJob?.cancel()
        transcriptionJob = null
        sessionId = null
    }

    /**
     * Closes the socket first, then cancels the reader job, so the next ensureWebSocketConnection
     * opens a new connection.
     */
    private suspend fun closeWebSocketConnection() {
        webSocketSession?.close()
        webSocketSession = null
        connectionJob?.cancel()
        connectionJob = null
        debug { "WebSocket connection closed" }
    }
}
