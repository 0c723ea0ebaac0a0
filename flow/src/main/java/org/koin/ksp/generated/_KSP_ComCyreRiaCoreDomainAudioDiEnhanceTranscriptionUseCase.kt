/*
 * Declares enhanceTranscriptionUseCase to Koin's metadata in the audio domain module, exposed as
 * EnhanceTranscriptionUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It depends on an AITextRepository, the local config use case and the prompt generation use case.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.audio.di.enhanceTranscriptionUseCase", moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule", dependencies = ["AITextRepository:com.almefen.flow.core.domain.audio.repository.AITextRepository", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "generatePromptUseCase:com.almefen.flow.core.domain.audio.usecase.GeneratePromptUseCase"], binds = ["com.almefen.flow.core.domain.audio.usecase.EnhanceTranscriptionUseCase"])

internal class _KSP_ComCyreRiaCoreDomainAudioDiEnhanceTranscriptionUseCase
