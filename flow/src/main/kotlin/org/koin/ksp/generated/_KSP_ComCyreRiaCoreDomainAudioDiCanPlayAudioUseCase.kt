/*
 * Holds Koin metadata for canPlayAudioUseCase, bound as CanPlayAudioUseCase. Its two dependencies,
 * appDirectories and fileSystem, come from the utils package rather than the audio one.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.canPlayAudioUseCase",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["appDirectories:com.almefen.flow.core.domain.utils.AppDirectories", "fileSystem:com.almefen.flow.core.domain.utils.FileSystem"],
  binds = ["com.almefen.flow.core.domain.audio.usecase.CanPlayAudioUseCase"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiCanPlayAudioUseCase
