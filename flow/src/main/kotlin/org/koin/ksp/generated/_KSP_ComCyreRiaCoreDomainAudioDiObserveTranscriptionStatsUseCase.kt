/*
 * Holds Koin metadata for observeTranscriptionStatsUseCase, bound as
 * ObserveTranscriptionStatsUseCase. It has the same two dependencies as
 * getTranscriptionStatsUseCase, so both are wired to the same TranscriptionStatsRepository type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.observeTranscriptionStatsUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "transcriptionStatsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.ObserveTranscriptionStatsUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiObserveTranscriptionStatsUseCase
