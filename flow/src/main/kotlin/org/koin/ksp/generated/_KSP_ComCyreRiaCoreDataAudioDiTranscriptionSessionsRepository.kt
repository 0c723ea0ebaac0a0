/*
 * Declares TranscriptionSessionsRepository, which combines the sessions API with the local
 * TranscriptionSessionDao and also takes an AuthEventHandler and a CoroutineContextProvider. The
 * data module binds AuthEventHandler to DefaultAuthEventHandler.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.transcriptionSessionsRepository",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository"],
    dependencies = ["transcriptionSessionsApi:com.almefen.flow.core.data.audio.network.api.TranscriptionSessionsApi", "transcriptionSessionDao:com.almefen.flow.core.data.database.dao.TranscriptionSessionDao", "authEventHandler:com.almefen.flow.core.domain.auth.events.AuthEventHandler", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"]
)
class _KSP_ComCyreRiaCoreDataAudioDiTranscriptionSessionsRepository
