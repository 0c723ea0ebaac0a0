/*
 * Holds Koin metadata for syncTranscriptionStatsUseCase. Its binds list has two types,
 * Synchronizable and SyncTranscriptionStatsUseCase, so the one definition is registered under both
 * types and can be resolved as either.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.syncTranscriptionStatsUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "statsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository"],
  binds = ["com.almefen.flow.core.domain.sync.Synchronizable", "com.almefen.flow.core.domain.audio.usecase.SyncTranscriptionStatsUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiSyncTranscriptionStatsUseCase
