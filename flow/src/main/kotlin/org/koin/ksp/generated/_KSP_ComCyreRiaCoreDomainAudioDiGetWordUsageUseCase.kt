/*
 * Holds Koin metadata for getWordUsageUseCase, bound as GetWordUsageUseCase and needed by
 * checkMonthlyQuotaUseCase. It takes GetUserIdUseCase and WordUsageRepository, the latter named
 * wordUsageRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.getWordUsageUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "wordUsageRepository:com.almefen.flow.core.domain.audio.repository.WordUsageRepository"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.GetWordUsageUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiGetWordUsageUseCase
