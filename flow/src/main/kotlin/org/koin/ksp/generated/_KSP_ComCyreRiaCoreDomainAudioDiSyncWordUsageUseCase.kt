/*
 * Holds Koin metadata for syncWordUsageUseCase, bound both as Synchronizable and as
 * SyncWordUsageUseCase, like the stats sync definition. Its repository parameter is named
 * userUsageRepository while its type is WordUsageRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.syncWordUsageUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "userUsageRepository:com.almefen.flow.core.domain.audio.repository.WordUsageRepository"],
  binds = ["com.almefen.flow.core.domain.sync.Synchronizable", "com.almefen.flow.core.domain.audio.usecase.SyncWordUsageUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiSyncWordUsageUseCase
