/*
 * Holds Koin metadata for getTranscriptionStatsUseCase, bound as GetTranscriptionStatsUseCase. Its
 * dependency list matches observeTranscriptionStatsUseCase exactly: GetUserIdUseCase and
 * TranscriptionStatsRepository, under the same parameter names.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.getTranscriptionStatsUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "transcriptionStatsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.GetTranscriptionStatsUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiGetTranscriptionStatsUseCase
