/*
 * Holds Koin metadata for updateTranscriptionSessionUseCase, which is bound as
 * UpdateTranscriptionStatsUseCase. It depends only on TranscriptionStatsRepository, passed under
 * the name statsRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.updateTranscriptionSessionUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["statsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.UpdateTranscriptionStatsUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiUpdateTranscriptionSessionUseCase
