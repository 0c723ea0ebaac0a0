/*
 * Holds Koin metadata for saveTranscriptionSessionUseCase, bound as SaveTranscriptionUseCase and
 * consumed by processAudioUseCase. It needs the user id use case, the user config use case and
 * TranscriptionSessionsRepository, which the delete and clear definitions also take.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.saveTranscriptionSessionUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase", "transcriptionRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.SaveTranscriptionUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiSaveTranscriptionSessionUseCase
