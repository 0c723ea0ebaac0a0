/*
 * Records Koin metadata for the audio di module's uploadAudioFileUseCase definition on an empty
 * class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Like the word-usage entry, it is tagged to AudioDomainModule and bound to
 * UploadAudioFileUseCase. It needs GetUserIdUseCase and AudioFilesRepository.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.audio.di.uploadAudioFileUseCase", moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule", dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "audioFilesRepository:com.almefen.flow.core.domain.audio.repository.AudioFilesRepository"], binds = ["com.almefen.flow.core.domain.audio.usecase.UploadAudioFileUseCase"])
public class _KSP_ComCyreRiaCoreDomainAudioDiUploadAudioFileUseCase
