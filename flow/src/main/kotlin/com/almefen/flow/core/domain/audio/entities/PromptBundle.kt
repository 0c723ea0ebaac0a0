/*
 * The system and user prompts sent together in one AI text request.
 */
package com.almefen.flow.core.domain.audio.entities

data class PromptBundle(
    val systemPrompt: String,
    val userPrompt: String,
)
