/*
 * Holds Koin metadata for combineTranscriptionSegmentsUseCase, which lists no dependencies and is
 * bound as CombineTranscriptionUseCase, the type streamTranscriptionManager depends on.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.combineTranscriptionSegmentsUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  binds = ["com.almefen.flow.core.domain.audio.usecase.CombineTranscriptionUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiCombineTranscriptionSegmentsUseCase
