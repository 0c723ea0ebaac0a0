/*
 * Generates text from a prompt bundle: enhanceTranscription returns a structured
 * EnhancedTranscription, while generateCompletion returns a plain string.
 */
package com.almefen.flow.core.domain.audio.repository

import com.almefen.flow.core.domain.audio.entities.EnhancedTranscription
import com.almefen.flow.core.domain.audio.entities.PromptBundle
import com.almefen.flow.core.domain.values.Result

interface AITextRepository {
    suspend fun enhanceTranscription(prompts: PromptBundle): Result<EnhancedTranscription>
    suspend fun generateCompletion(prompts: PromptBundle): Result<String>
}
