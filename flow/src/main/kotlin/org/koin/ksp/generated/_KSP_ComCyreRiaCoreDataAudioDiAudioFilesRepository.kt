/*
 * Records audioFilesRepository in AudioDataModule. It needs a SupabaseClient, a FileSystem, an
 * AudioCloudStorage and a coroutine context provider, and the middle two are bound by desktop
 * definitions of the h5gel6 module. It is bound as AudioFilesRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.audioFilesRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient", "fileSystem:com.almefen.flow.core.domain.utils.FileSystem", "audioCloudStorage:com.almefen.flow.core.data.audio.storage.AudioCloudStorage", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"], binds = ["com.almefen.flow.core.domain.audio.repository.AudioFilesRepository"])
class _KSP_ComCyreRiaCoreDataAudioDiAudioFilesRepository()
