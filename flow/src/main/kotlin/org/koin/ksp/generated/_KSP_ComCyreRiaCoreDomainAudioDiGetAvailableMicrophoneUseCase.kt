/*
 * Holds Koin metadata for getAvailableMicrophoneUseCase, bound under the plural name
 * GetAvailableMicrophonesUseCase. Its only dependency is MicrophoneRepository, passed as
 * repository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.getAvailableMicrophoneUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["repository:com.almefen.flow.core.domain.audio.repository.MicrophoneRepository"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.GetAvailableMicrophonesUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiGetAvailableMicrophoneUseCase
