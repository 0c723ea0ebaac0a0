/*
 * Holds Koin metadata for the audioPlayerManager definition in module fke85j. The value names that
 * lowercase member of the di package, and binds gives AudioPlayerManager as the type it resolves
 * to. It has two dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.audioPlayerManager",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "audioPlayerRepository:com.almefen.flow.core.domain.audio.repository.AudioPlayerRepository"],
  binds = ["com.almefen.flow.core.domain.audio.manager.AudioPlayerManager"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiAudioPlayerManager
