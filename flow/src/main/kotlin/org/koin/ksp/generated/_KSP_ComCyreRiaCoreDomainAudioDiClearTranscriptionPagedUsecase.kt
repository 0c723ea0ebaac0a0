/*
 * Holds Koin metadata for clearTranscriptionPagedUsecase, bound as ClearTranscriptionPagedUsecase.
 * It depends only on TranscriptionSessionsRepository, under the parameter name
 * transcriptionRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.clearTranscriptionPagedUsecase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["transcriptionRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.ClearTranscriptionPagedUsecase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiClearTranscriptionPagedUsecase
