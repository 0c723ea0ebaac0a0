/*
 * Holds Koin metadata for observeWordUsageUseCase, bound as ObserveWordUsageUseCase. It mirrors
 * getWordUsageUseCase, taking GetUserIdUseCase and WordUsageRepository under identical parameter
 * names.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.observeWordUsageUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "wordUsageRepository:com.almefen.flow.core.domain.audio.repository.WordUsageRepository"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.ObserveWordUsageUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiObserveWordUsageUseCase
