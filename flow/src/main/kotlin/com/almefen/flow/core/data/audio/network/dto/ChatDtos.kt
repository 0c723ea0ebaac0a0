/*
 * Request and response shapes for OpenAI-style chat completions, plus the JSON that the
 * enhancement prompt expects back.
 */
package com.almefen.flow.core.data.audio.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatCompletionRequest(
    val model: String,
    val messages: List<ChatMessage>,
    @SerialName("response_format") val responseFormat: ResponseFormat? = null,
)

@Serializable
data class ChatMessage(val role: String, val content: String)

@Serializable
data class ResponseFormat(val type: String)

/**
 * Both fields have defaults, so a reply that carries only choices, or only an error, still
 * decodes.
 */
@Serializable
data class ChatCompletionResponse(
    val choices: List<ChatChoice> = emptyList(),
    val error: ChatError? = null,
)

/**
 * message may be absent, so callers reading the reply text have to handle null.
 */
@Serializable
data class ChatChoice(val message: ChatMessage? = null)

@Serializable
data class ChatError(val message: String? = null)

/** The JSON the enhancement prompt asks the model for. */
@Serializable
data class EnhancementResponse(val text: String, val plain: String, val ctx: String = "GENERAL")
