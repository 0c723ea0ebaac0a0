/*
 * Holds Koin metadata for getAudioUrlUseCase, bound as GetAudioUrlUseCase and depending on
 * GetUserIdUseCase and AudioFilesRepository. As with many audio definitions here, the user id use
 * case comes from the auth package.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.getAudioUrlUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "audioFilesRepository:com.almefen.flow.core.domain.audio.repository.AudioFilesRepository"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.GetAudioUrlUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiGetAudioUrlUseCase
