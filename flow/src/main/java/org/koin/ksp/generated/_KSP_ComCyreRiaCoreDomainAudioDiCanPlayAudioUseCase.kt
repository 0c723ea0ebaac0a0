/*
 * Declares canPlayAudioUseCase to Koin's metadata in the audio domain module, needing a FileSystem
 * and bound to CanPlayAudioUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.domain.audio.di.canPlayAudioUseCase", moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule", dependencies = ["fileSystem:com.almefen.flow.core.domain.utils.FileSystem"], binds = ["com.almefen.flow.core.domain.audio.usecase.CanPlayAudioUseCase"])

internal class _KSP_ComCyreRiaCoreDomainAudioDiCanPlayAudioUseCase
