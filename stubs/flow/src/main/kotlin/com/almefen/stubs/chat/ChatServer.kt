// Stand-in for the OpenAI-shaped chat-completions endpoint the Groq client calls
// (POST /openai/v1/chat/completions, also /v1/chat/completions) on port stubs.chat.port. No language
// model can be had here: the answer is the last user message tidied (spacing, filler words,
// capitals, end punctuation); with response_format json_object it is the JSON object
// {"text","plain","ctx"} the enhancement step decodes, or, when the prompt asks for a "summary" key,
// the meeting summary object with the tidied text as summary and empty item lists. A key is
// checked only when stubs.chat.key is set.
package com.almefen.stubs.chat

import com.almefen.stubs.setting
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private val requiredKey = setting("stubs.chat.key", "")
private val fillers = Regex("""(?i)(^|[\s,])(um+|uh+|erm|er|ah+|hmm+|you know|i mean)(?=[\s,.!?]|$),?""")

fun Application.chatModule() = routing {
    post("/openai/v1/chat/completions") { complete(call) }
    post("/v1/chat/completions") { complete(call) }
}

private class ChatError(val status: HttpStatusCode, val type: String, message: String) : Exception(message)

private suspend fun complete(call: ApplicationCall) {
    try {
        val key = call.request.headers["Authorization"]?.removePrefix("Bearer")?.trim()
        if (requiredKey.isNotEmpty() && key != requiredKey) throw ChatError(HttpStatusCode.Unauthorized, "invalid_api_key", "Invalid API Key")
        val body = runCatching { Json.parseToJsonElement(call.receiveText()).jsonObject }.getOrNull()
            ?: throw ChatError(HttpStatusCode.BadRequest, "invalid_request_error", "We could not parse the JSON body of your request.")
        val model = (body["model"] as? JsonPrimitive)?.contentOrNull
            ?: throw ChatError(HttpStatusCode.BadRequest, "invalid_request_error", "'model' is a required property")
        val messages = (body["messages"] as? JsonArray)?.map { it.jsonObject }
        if (messages.isNullOrEmpty()) throw ChatError(HttpStatusCode.BadRequest, "invalid_request_error", "'messages' must contain at least one message")
        val json = (body["response_format"] as? JsonObject)?.get("type")?.jsonPrimitive?.contentOrNull == "json_object"
        val texts = messages.map { (it["content"] as? JsonPrimitive)?.contentOrNull.orEmpty() }
        if (json && texts.none { it.contains("json", ignoreCase = true) }) {
            throw ChatError(HttpStatusCode.BadRequest, "invalid_request_error", "'messages' must contain the word 'json' in some form, to use 'response_format' of type 'json_object'.")
        }
        val user = messages.lastOrNull { it["role"]?.jsonPrimitive?.contentOrNull == "user" }
            ?.let { (it["content"] as? JsonPrimitive)?.contentOrNull }
            ?: throw ChatError(HttpStatusCode.BadRequest, "invalid_request_error", "A user message is required")
        val tidied = tidy(user)
        val content = when {
            // a meeting summary: the tidied transcript, titled by its first words; no model finds items in it
            json && texts.any { "\"summary\"" in it } -> buildJsonObject {
                put("title", tidied.split(" ").take(8).joinToString(" ").trimEnd('.', ',', '!', '?'))
                put("meeting_type", "general")
                put("summary", tidied)
                listOf("action_items", "key_topics", "decisions", "follow_ups").forEach { put(it, buildJsonArray {}) }
            }.toString()
            json -> buildJsonObject { put("text", tidied); put("plain", tidied); put("ctx", "GENERAL") }.toString()
            else -> tidied
        }
        val promptTokens = texts.sumOf { it.split(Regex("\\s+")).size }
        val answer = buildJsonObject {
            put("id", "chatcmpl-${UUID.randomUUID()}")
            put("object", "chat.completion")
            put("created", System.currentTimeMillis() / 1000)
            put("model", model)
            put("choices", buildJsonArray {
                add(buildJsonObject {
                    put("index", 0)
                    put("message", buildJsonObject { put("role", "assistant"); put("content", content) })
                    put("finish_reason", "stop")
                })
            })
            put("usage", buildJsonObject {
                val completion = tidied.split(Regex("\\s+")).size
                put("prompt_tokens", promptTokens)
                put("completion_tokens", completion)
                put("total_tokens", promptTokens + completion)
            })
        }
        call.respondText(answer.toString(), ContentType.Application.Json)
    } catch (e: ChatError) {
        val error = buildJsonObject {
            put("error", buildJsonObject { put("message", e.message); put("type", e.type) })
        }
        call.respondText(error.toString(), ContentType.Application.Json, e.status)
    }
}

/** Drops filler words, collapses spacing (keeping line breaks), capitalises sentences and "i", and ends with punctuation. */
fun tidy(text: String): String {
    val words = fillers.replace(text, "$1").replace(Regex("[ \\t]+"), " ").replace(Regex("[ \\t]+([,.!?;:])"), "$1").trim()
        .replace(Regex("(?<=^|\\s)i(?=[\\s,.!?']|$)"), "I")
    val sentences = Regex("(^|[.!?]\\s+)(\\p{Ll})").replace(words) { it.groupValues[1] + it.groupValues[2].uppercase() }
    return if (sentences.isEmpty() || sentences.last() in ".!?") sentences else "$sentences."
}
