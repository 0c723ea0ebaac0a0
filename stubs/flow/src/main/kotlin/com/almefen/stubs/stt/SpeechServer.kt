// Stand-in for the real-time speech-to-text services on port stubs.stt.port:
//  - Soniox (/transcribe-websocket): a JSON config as first text frame, then binary PCM, an empty
//    binary frame to end; answers {"tokens":[...]} frames and a last one with "finished": true, or
//    {"error_code","error_message"} for a bad config.
//  - Deepgram (/v1/listen?encoding=linear16&sample_rate=..&channels=..): "Authorization: Token <key>",
//    binary PCM, {"type":"CloseStream"} to end; answers "Results" frames. A bad key or format is
//    refused at the handshake (HTTP 401/400).
// A key is checked only when stubs.stt.key is set. The words come from Recognizer (pocketsphinx).
package com.almefen.stubs.stt

import com.almefen.stubs.setting
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.createRouteScopedPlugin
import io.ktor.server.response.respondText
import io.ktor.server.routing.route
import io.ktor.server.application.install
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readBytes
import io.ktor.websocket.readText
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private val requiredKey = setting("stubs.stt.key", "")

fun Application.speechModule() {
    install(WebSockets)
    routing {
        webSocket("/transcribe-websocket") { soniox() }
        route("/v1/listen") {
            // Like the service, a refused session is answered at the handshake, before the upgrade.
            install(createRouteScopedPlugin("DeepgramHandshake") {
                onCall { call -> deepgramProblem(call)?.let { call.respondText(it, status = HttpStatusCode.fromValue(it.substringBefore(' ').toInt())) } }
            })
            webSocket { deepgram() }
        }
    }
}

private suspend fun DefaultWebSocketServerSession.soniox() {
    val first = incoming.receiveCatching().getOrNull() as? Frame.Text ?: return close()
    val config = runCatching { Json.parseToJsonElement(first.readText()).jsonObject }.getOrNull()
        ?: return sonioxError(400, "Invalid config: not a JSON object")
    fun field(name: String) = (config[name] as? JsonPrimitive)
    val format = field("audio_format")?.contentOrNull
    val rate = field("sample_rate")?.intOrNull
    val channels = field("num_channels")?.intOrNull
    when {
        requiredKey.isNotEmpty() && field("api_key")?.contentOrNull != requiredKey -> return sonioxError(401, "Invalid API key")
        field("model")?.contentOrNull.isNullOrBlank() -> return sonioxError(400, "Missing model")
        format !in setOf("pcm_s16le", "pcm_s16be") -> return sonioxError(400, "Unsupported audio_format: $format (raw pcm_s16le or pcm_s16be)")
        rate == null || rate <= 0 -> return sonioxError(400, "sample_rate is required for $format")
        channels == null || channels <= 0 -> return sonioxError(400, "num_channels is required for $format")
    }
    val language = config["language_hints"]?.jsonArray?.firstOrNull()?.jsonPrimitive?.contentOrNull ?: "en"
    // With translation requested, each token is only marked original, and no translated tokens
    // follow, unlike the service.
    val translated = config["translation"] != null
    var spoken = 0
    var finalMs = 0L
    val recognition = StreamingRecognition(rate!!, channels!!, format == "pcm_s16be", true, this) { words, final, audioMs ->
        val tokens = buildJsonArray {
            words.forEachIndexed { i, word ->
                add(buildJsonObject {
                    put("text", if (spoken + i == 0) word.text else " ${word.text}")
                    put("start_ms", word.startMs)
                    put("end_ms", word.endMs)
                    put("confidence", word.confidence)
                    put("is_final", final)
                    put("language", language)
                    if (translated) put("translation_status", "original")
                })
            }
        }
        if (final) { spoken += words.size; finalMs = audioMs }
        send(Frame.Text(buildJsonObject {
            put("tokens", tokens)
            put("final_audio_proc_ms", finalMs)
            put("total_audio_proc_ms", audioMs)
        }.toString()))
    }
    for (frame in incoming) {
        when (frame) {
            is Frame.Binary -> {
                val bytes = frame.readBytes()
                if (bytes.isEmpty()) break
                recognition.add(bytes)
            }
            is Frame.Text -> if (Json.parseToJsonElement(frame.readText()).jsonObject.type() == "finalize") {
                recognition.finish()
                send(Frame.Text("""{"tokens":[{"text":"<fin>","is_final":true}],"final_audio_proc_ms":${recognition.audioMs},"total_audio_proc_ms":${recognition.audioMs}}"""))
            }
            else -> Unit
        }
    }
    try {
        recognition.finish()
    } catch (e: java.io.IOException) {
        return sonioxError(503, "Recognizer unavailable: ${e.message}")
    }
    send(Frame.Text(buildJsonObject {
        put("tokens", buildJsonArray { })
        put("final_audio_proc_ms", recognition.audioMs)
        put("total_audio_proc_ms", recognition.audioMs)
        put("finished", true)
    }.toString()))
    close()
}

private suspend fun DefaultWebSocketServerSession.sonioxError(code: Int, message: String) {
    send(Frame.Text(buildJsonObject { put("error_code", code); put("error_message", message) }.toString()))
    close(CloseReason(CloseReason.Codes.NORMAL, message))
}

private fun JsonObject.type() = (this["type"] as? JsonPrimitive)?.contentOrNull?.lowercase()

/** Why a Deepgram session is refused ("status reason"), or null. */
private fun deepgramProblem(call: ApplicationCall): String? {
    val params = call.request.queryParameters
    val authorization = call.request.headers["Authorization"].orEmpty()
    val rate = params["sample_rate"]?.toIntOrNull()
    return when {
        !authorization.startsWith("Token") -> "401 Invalid credentials"
        requiredKey.isNotEmpty() && authorization.removePrefix("Token").trim() != requiredKey -> "401 Invalid credentials"
        // An encoding is required here, whereas the service also accepts a request without one for
        // containerised audio such as WAV.
        params["encoding"] != "linear16" -> "400 Unsupported encoding: ${params["encoding"]} (linear16 only)"
        rate == null || rate <= 0 -> "400 sample_rate is required for linear16"
        (params["channels"]?.toIntOrNull() ?: 1) <= 0 -> "400 Invalid channels: ${params["channels"]}"
        else -> null
    }
}

private suspend fun DefaultWebSocketServerSession.deepgram() {
    val params = call.request.queryParameters
    val rate = params["sample_rate"]!!.toInt()
    val channels = params["channels"]?.toIntOrNull() ?: 1
    val punctuate = params["punctuate"] == "true" || params["smart_format"] == "true"
    val requestId = UUID.randomUUID().toString()
    var fromFinalize = false
    val recognition = StreamingRecognition(rate, channels, false, params["interim_results"] == "true", this) { words, final, audioMs ->
        if (words.isEmpty() && !final) return@StreamingRecognition
        val shown = words.mapIndexed { i, word ->
            var text = word.text
            // Punctuation here is only a capital on the first word and a full stop after the last
            // word of a final result, not the service's punctuation of the transcript.
            if (punctuate && i == 0) text = text.replaceFirstChar { it.uppercase() }
            if (punctuate && final && i == words.lastIndex) text += "."
            text
        }
        val start = words.firstOrNull()?.startMs ?: audioMs
        send(Frame.Text(buildJsonObject {
            put("type", "Results")
            put("channel_index", buildJsonArray { add(JsonPrimitive(0)); add(JsonPrimitive(1)) })
            put("duration", (audioMs - start) / 1000.0)
            put("start", start / 1000.0)
            put("is_final", final)
            // speech_final simply mirrors is_final here, whereas the service sets it when its
            // endpointing detects the end of an utterance.
            put("speech_final", final)
            put("from_finalize", final && fromFinalize)
            put("channel", buildJsonObject {
                put("alternatives", buildJsonArray {
                    add(buildJsonObject {
                        put("transcript", (if (punctuate) shown else words.map { it.text }).joinToString(" "))
                        put("confidence", if (words.isEmpty()) 0.0 else words.map { it.confidence }.average())
                        put("words", buildJsonArray {
                            words.forEachIndexed { i, word ->
                                add(buildJsonObject {
                                    put("word", word.text)
                                    put("start", word.startMs / 1000.0)
                                    put("end", word.endMs / 1000.0)
                                    put("confidence", word.confidence)
                                    put("punctuated_word", shown[i])
                                })
                            }
                        })
                    })
                })
            })
            put("metadata", buildJsonObject { put("request_id", requestId) })
        }.toString()))
    }
    for (frame in incoming) {
        when (frame) {
            is Frame.Binary -> recognition.add(frame.readBytes())
            is Frame.Text -> when (runCatching { Json.parseToJsonElement(frame.readText()).jsonObject.type() }.getOrNull()) {
                "closestream" -> {
                    val failure = runCatching { recognition.finish() }.exceptionOrNull()
                    return close(
                        if (failure == null) CloseReason(CloseReason.Codes.NORMAL, "CloseStream")
                        else CloseReason(CloseReason.Codes.INTERNAL_ERROR, "Recognizer unavailable: ${failure.message}")
                    )
                }
                "finalize" -> { fromFinalize = true; recognition.finish(); fromFinalize = false }
                "keepalive" -> Unit
                else -> return close(CloseReason(CloseReason.Codes.CANNOT_ACCEPT, "Unknown message"))
            }
            else -> Unit
        }
    }
}
