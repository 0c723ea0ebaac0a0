/*
 * Declares TranscriptionStatsRepository, built from TranscriptionStatsApi and
 * TranscriptionStatsDao. In each dependency string, the text before the colon names the parameter
 * that receives that type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.transcriptionStatsRepository",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository"],
    dependencies = ["transcriptionStatsApi:com.almefen.flow.core.data.audio.network.api.TranscriptionStatsApi", "transcriptionStatsDao:com.almefen.flow.core.data.database.dao.TranscriptionStatsDao"]
)
class _KSP_ComCyreRiaCoreDataAudioDiTranscriptionStatsRepository
