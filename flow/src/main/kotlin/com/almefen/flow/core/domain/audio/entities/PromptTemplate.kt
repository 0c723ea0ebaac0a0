package com.almefen.flow.core.domain.audio.entities

import com.almefen.flow.core.domain.audio.enums.ProcessingContext

/**
 * Prompts for one processing context. [userPrompt] holds "{transcription}" where the text goes.
 */
data class PromptTemplate(
    val context: ProcessingContext,
    val systemPrompt: String,
    val userPrompt: String,
)
