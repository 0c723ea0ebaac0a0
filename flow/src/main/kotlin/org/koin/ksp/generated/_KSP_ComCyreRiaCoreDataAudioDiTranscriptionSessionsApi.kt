/*
 * Declares TranscriptionSessionsApi, built from a SupabaseClient and consumed by the transcription
 * sessions repository declared in the same audio data module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.transcriptionSessionsApi",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.data.audio.network.api.TranscriptionSessionsApi"],
    dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient"]
)
class _KSP_ComCyreRiaCoreDataAudioDiTranscriptionSessionsApi
