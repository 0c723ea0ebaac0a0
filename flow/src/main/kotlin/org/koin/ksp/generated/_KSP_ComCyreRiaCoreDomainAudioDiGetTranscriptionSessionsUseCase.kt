/*
 * Holds Koin metadata for getTranscriptionSessionsUseCase. The annotation binds it as
 * GetTranscriptionPagedUseCase, so it is asked for by that type. It needs GetUserIdUseCase plus
 * TranscriptionSessionsRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.getTranscriptionSessionsUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "transcriptionSessionsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.GetTranscriptionPagedUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiGetTranscriptionSessionsUseCase
