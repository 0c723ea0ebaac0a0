/*
 * Declares the chat-completion call used to enhance text, plus the key, model and base URL
 * settings for two OpenAI-compatible providers.
 */
package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.audio.network.dto.ChatCompletionResponse

/**
 * Chat completions of an OpenAI-compatible service.
 */
interface GroqTextApi {
    suspend fun enhanceText(systemPrompt: String, userPrompt: String, useJsonFormat: Boolean): ChatCompletionResponse
}

data class GroqConfig(val apiKey: String, val model: String, val baseUrl: String)

data class OpenAIConfig(val apiKey: String, val model: String, val baseUrl: String)
