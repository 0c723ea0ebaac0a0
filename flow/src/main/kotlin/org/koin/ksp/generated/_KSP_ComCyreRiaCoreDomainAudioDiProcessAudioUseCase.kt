/*
 * Holds Koin metadata for processAudioUseCase, which is bound as FinalizeTranscriptionUseCase
 * rather than under its own name. It depends on UploadAudioFileUseCase and on
 * SaveTranscriptionUseCase, the type bound by saveTranscriptionSessionUseCase in this module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.processAudioUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["uploadAudioFileUseCase:com.almefen.flow.core.domain.audio.usecase.UploadAudioFileUseCase", "saveTranscriptionUseCase:com.almefen.flow.core.domain.audio.usecase.SaveTranscriptionUseCase"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.FinalizeTranscriptionUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiProcessAudioUseCase
