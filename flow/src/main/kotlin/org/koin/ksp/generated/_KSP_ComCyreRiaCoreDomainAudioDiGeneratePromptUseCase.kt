/*
 * Holds Koin metadata for generatePromptUseCase, bound as GeneratePromptUseCase, which
 * enhanceTranscriptionUseCase in turn depends on. It lists five dependencies: the prompt templates
 * repository, the user and local config use cases, the user id use case, and the user context use
 * case from personalization.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.generatePromptUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["promptsRepository:com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository", "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "getUserContextUseCase:com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.GeneratePromptUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiGeneratePromptUseCase
