/*
 * Records Koin metadata for the audio di module's updateWordUsageUseCase definition on an empty
 * class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The tag places it in AudioDomainModule. It depends on GetUserIdUseCase, WordUsageRepository and
 * SyncWordUsageUseCase. Its value names a lower-case definition rather than a class, and binds
 * exposes it as UpdateWordUsageUseCase.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.audio.di.updateWordUsageUseCase", moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule", dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "wordUsageRepository:com.almefen.flow.core.domain.audio.repository.WordUsageRepository", "syncWordUsageUseCase:com.almefen.flow.core.domain.audio.usecase.SyncWordUsageUseCase"], binds = ["com.almefen.flow.core.domain.audio.usecase.UpdateWordUsageUseCase"])
public class _KSP_ComCyreRiaCoreDomainAudioDiUpdateWordUsageUseCase
