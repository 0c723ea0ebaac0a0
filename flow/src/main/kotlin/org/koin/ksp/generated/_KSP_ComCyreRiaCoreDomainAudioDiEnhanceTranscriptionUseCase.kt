/*
 * Holds Koin metadata for enhanceTranscriptionUseCase, bound as EnhanceTranscriptionUseCase. Its
 * six dependencies are drawn from the audio, config, personalization and auth packages.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The generatePromptUseCase entry resolves to the GeneratePromptUseCase type that the
 * generatePromptUseCase definition in this module binds, so that definition is built first
 * whenever this one is.
 */
@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.enhanceTranscriptionUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["AITextRepository:com.almefen.flow.core.domain.audio.repository.AITextRepository", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase", "generatePromptUseCase:com.almefen.flow.core.domain.audio.usecase.GeneratePromptUseCase", "learnFromOutputUseCase:com.almefen.flow.core.domain.personalization.usecase.LearnFromOutputUseCase", "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.EnhanceTranscriptionUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiEnhanceTranscriptionUseCase
