/*
 * Holds Koin metadata for checkMonthlyQuotaUseCase. Its single dependency has type
 * GetWordUsageUseCase, which the getWordUsageUseCase definition in this same module binds.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.checkMonthlyQuotaUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["getWordUsageUseCase:com.almefen.flow.core.domain.audio.usecase.GetWordUsageUseCase"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.CheckMonthlyQuotaUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiCheckMonthlyQuotaUseCase
