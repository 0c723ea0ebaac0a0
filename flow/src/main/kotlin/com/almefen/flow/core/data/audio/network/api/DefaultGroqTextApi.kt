/*
 * Sends a system prompt and a user prompt as one chat-completion request to Groq's
 * OpenAI-compatible endpoint with the configured model, returns the decoded response, and logs the
 * model and the round-trip time at verbose level.
 */
package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.audio.network.dto.ChatCompletionRequest
import com.almefen.flow.core.data.audio.network.dto.ChatCompletionResponse
import com.almefen.flow.core.data.audio.network.dto.ChatMessage
import com.almefen.flow.core.data.audio.network.dto.ResponseFormat
import com.almefen.flow.core.domain.logging.Loggeable
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlin.time.measureTimedValue

class DefaultGroqTextApi(
    private val httpClient: HttpClient,
    private val config: GroqConfig,
) : GroqTextApi, Loggeable {

    override suspend fun enhanceText(
        systemPrompt: String,
        userPrompt: String,
        useJsonFormat: Boolean,
    ): ChatCompletionResponse {
        val request = ChatCompletionRequest(
            model = config.model,
            messages = listOf(
                ChatMessage(role = "system", content = systemPrompt),
                ChatMessage(role = "user", content = userPrompt),
            ),
            responseFormat = if (useJsonFormat) {
                ResponseFormat(type = "json_object")
            } else {
                ResponseFormat(type = "text")
            },
        )

        verbose { "Sending request to Groq: model=${config.model}" }

        // The timed block covers both the POST and the decoding of the body, so the logged
        // duration includes deserialization.
        val (response, duration) = measureTimedValue {
            httpClient
                .post("/openai/v1/chat/completions") {
                    setBody(request)
                }
                .body<ChatCompletionResponse>()
        }

        verbose { "Groq response received in ${duration.inWholeMilliseconds}ms" }

        return response
    }
}
