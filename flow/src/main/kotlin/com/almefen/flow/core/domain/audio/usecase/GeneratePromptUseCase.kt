/*
 * Builds the system and user prompts for enhancing a transcription. If the user id cannot be got,
 * or the GENERAL template is missing or cannot be read, the call ends with a failure. The user
 * context and both configs are optional, and a failure reading any of them just leaves its part
 * out. The system prompt is the template's system text, then the user context, then the spoken
 * languages, then an instruction to write in the target language when translation is enabled
 * locally and a target is set.
 */
package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.entities.PromptBundle
import com.almefen.flow.core.domain.audio.enums.ProcessingContext
import com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase
import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull

/**
 * Builds the prompts that enhance a transcription: the template of the general context, the
 * user's personalization context, their languages and, with translation on, the target language.
 */
class GeneratePromptUseCase(
    private val promptsRepository: PromptTemplatesRepository,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val getUserContextUseCase: GetUserContextUseCase,
    private val getLocalConfigUseCase: GetLocalConfigUseCase,
) {
    suspend operator fun invoke(transcription: String): Result<PromptBundle> {
        val userId = when (val result = getUserIdUseCase()) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }
        // A lookup that succeeds but finds no template still fails, as ContextNotFound.
        val template = when (val result = promptsRepository.getTemplate(ProcessingContext.GENERAL)) {
            is Result.Success -> result.data ?: return Result.Failure(ProcessingError.ContextNotFound)
            is Result.Failure -> return result
        }
        // Missing or unreadable context becomes an empty string, so the blank line after the
        // template is appended either way.
        val userContext = getUserContextUseCase(userId).getOrNull().orEmpty()
        val userConfig = getUserConfigUseCase().getOrNull()
        val localConfig = getLocalConfigUseCase().getOrNull()

        val systemPrompt = buildString {
            append(template.systemPrompt)
            append("\n\n").append(userContext)
            val languages = userConfig?.languages.orEmpty()
            if (languages.isNotEmpty()) {
                append("\nSpoken languages: ").append(languages.joinToString { it.name })
            }
            val target = userConfig?.translationTargetLanguage
            if (localConfig?.enableTranslation == true && target != null) {
                append("\nWrite the result in ").append(target.name).append('.')
            }
        }
        // With the placeholder, every occurrence is replaced, e.g. "Fix: {transcription}" becomes
        // "Fix: hi there"; without it, the transcription follows the template after a blank line.
        val userPrompt = if (TRANSCRIPTION in template.userPrompt) {
            template.userPrompt.replace(TRANSCRIPTION, transcription)
        } else {
            "${template.userPrompt}\n\n$transcription"
        }
        return Result.Success(PromptBundle(systemPrompt, userPrompt))
    }

    private companion object {
        const val TRANSCRIPTION = "{transcription}"
    }
}
