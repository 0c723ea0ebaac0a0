/*
 * Describes one dependency definition purely through annotation data: the audio domain module's
 * updateTranscriptionSessionUseCase, bound to UpdateTranscriptionStatsUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.updateTranscriptionSessionUseCase",
    binds = [ "com.almefen.flow.core.domain.audio.usecase.UpdateTranscriptionStatsUseCase"],
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [ "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "statsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository", "syncStatsUseCase:com.almefen.flow.core.domain.audio.usecase.SyncTranscriptionStatsUseCase"]
)
class _KSP_ComCyreRiaCoreDomainAudioDiUpdateTranscriptionSessionUseCase()
