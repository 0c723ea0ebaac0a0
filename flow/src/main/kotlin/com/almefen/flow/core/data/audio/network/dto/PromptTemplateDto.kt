package com.almefen.flow.core.data.audio.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the backend's prompt_templates table; [context] is a ProcessingContext name. */
@Serializable
data class PromptTemplateDto(
    val context: String,
    @SerialName("system_prompt") val systemPrompt: String,
    @SerialName("user_prompt") val userPrompt: String,
)
