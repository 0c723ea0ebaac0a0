/*
 * Holds Koin metadata for deleteTranscriptionSessionUseCase, bound as DeleteTranscriptionUseCase.
 * It depends on TranscriptionSessionsRepository and on GetUserConfigUseCase, so both types need a
 * definition somewhere for it to be built.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.deleteTranscriptionSessionUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["transcriptionRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository", "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.DeleteTranscriptionUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiDeleteTranscriptionSessionUseCase
