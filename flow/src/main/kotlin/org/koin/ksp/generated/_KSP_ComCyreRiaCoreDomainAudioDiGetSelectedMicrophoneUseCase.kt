/*
 * Holds Koin metadata for getSelectedMicrophoneUseCase, bound as GetSelectedMicrophoneUseCase. It
 * shares MicrophoneRepository with the available-microphones definition and adds
 * GetLocalConfigUseCase. streamTranscriptionManager depends on this bound type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.getSelectedMicrophoneUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["microphoneRepository:com.almefen.flow.core.domain.audio.repository.MicrophoneRepository", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.GetSelectedMicrophoneUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiGetSelectedMicrophoneUseCase
