/*
 * Runs the enhancement step as a cold flow that emits Started and then a Completed or Failed event
 * for the session. It reads local config and the transcription from the shared
 * ProcessingSummary.Builder. Short text passes through unchanged, and longer text goes through
 * generated prompts to the AI text repository. Each outcome also records ENHANCEMENT as completed
 * or failed on the builder.
 */
package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.audio.entities.EnhancedTranscription
import com.almefen.flow.core.domain.audio.entities.ProcessingSummary
import com.almefen.flow.core.domain.audio.enums.ProcessingStep
import com.almefen.flow.core.domain.audio.events.EnhanceTranscriptionEvent
import com.almefen.flow.core.domain.audio.repository.AITextRepository
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.flatMap
import com.almefen.flow.core.domain.values.get
import com.almefen.flow.core.domain.values.onFailure
import com.almefen.flow.core.domain.values.onSuccess

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Rewrites the session's transcription with the AI text service, using the prompts that
 * [generatePromptUseCase] builds. The members are read by the enhancement step below.
 */
class EnhanceTranscriptionUseCase(
    val aiTextRepository: AITextRepository,
    val getLocalConfigUseCase: GetLocalConfigUseCase,
    val generatePromptUseCase: GeneratePromptUseCase,
) : Loggeable {
    operator fun invoke(summaryBuilder: ProcessingSummary.Builder): Flow<EnhanceTranscriptionEvent> = flow {
        // Inside flow{} `this` is the collector, so the labelled receiver passes the use case to
        // the private extension below.
        invoke(this@EnhanceTranscriptionUseCase, summaryBuilder)
    }
}

private suspend fun FlowCollector<EnhanceTranscriptionEvent>.invoke(
    useCase: EnhanceTranscriptionUseCase,
    summaryBuilder: ProcessingSummary.Builder
) {
    val sessionId = summaryBuilder.sessionId
    emit(EnhanceTranscriptionEvent.Started(sessionId))

    // The onFailure block returns from the whole function, so .get() runs only once the config has
    // loaded.
    val localConfig = useCase.getLocalConfigUseCase().onFailure { error ->
        summaryBuilder.addError(error)
        summaryBuilder.addFailedStep(ProcessingStep.ENHANCEMENT)
        emit(EnhanceTranscriptionEvent.Failed(sessionId, error))
        return
    }.get()

    // With translation enabled, the translation wins and the transcript is the fallback; for
    // example, transcript "hola" with a null translation yields "hola".
    val transcription = if (!localConfig.enableTranslation) {
        summaryBuilder.getTranscription()?.transcript
    } else {
        summaryBuilder.getTranscription()?.translation
            ?: summaryBuilder.getTranscription()?.transcript
    }

    if (!transcription.isNullOrBlank()) {
        // Splits on single spaces, so "hi there" gives 2 pieces and skips the AI call; repeated
        // spaces add empty pieces and raise the count.
        if (transcription.split(" ").size < 3) {
            val enhanced = EnhancedTranscription(
                transcription,
                transcription,
                "GENERAL"
            )
            summaryBuilder.setEnhancedTranscription(enhanced)
            summaryBuilder.addCompletedStep(ProcessingStep.ENHANCEMENT)
            emit(EnhanceTranscriptionEvent.Completed(sessionId, enhanced, transcription))
            useCase.debug { "Transcription too short to enhance: $transcription" }
            return
        }

        useCase.debug { "Enhancing transcription with Groq: $transcription" }

        // flatMap chains the two calls, so a prompt failure skips the repository and reaches the
        // same onFailure branch as a request failure.
        useCase.generatePromptUseCase(transcription)
            .flatMap { prompts ->
                useCase.aiTextRepository.enhanceTranscription(prompts)
            }
            .onSuccess { enhanced ->
                summaryBuilder.setEnhancedTranscription(enhanced)
                summaryBuilder.addCompletedStep(ProcessingStep.ENHANCEMENT)
                emit(EnhanceTranscriptionEvent.Completed(sessionId, enhanced, transcription))
            }
            .onFailure { error ->
                summaryBuilder.addError(error)
                summaryBuilder.addFailedStep(ProcessingStep.ENHANCEMENT)
                emit(EnhanceTranscriptionEvent.Failed(sessionId, error))
            }
    } else {
        // Reached when the chosen text is null, empty or only whitespace.
        summaryBuilder.addError(ProcessingError.TranscriptionNotFound)
        summaryBuilder.addFailedStep(ProcessingStep.ENHANCEMENT)
        emit(EnhanceTranscriptionEvent.Failed(sessionId, ProcessingError.TranscriptionNotFound))
        useCase.debug { "Transcription not found: $transcription" }
    }
}
