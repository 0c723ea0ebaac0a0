/*
 * Declares TranscriptionStatsApi, built from a SupabaseClient; the stats repository in the same
 * module lists it as its transcriptionStatsApi dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.transcriptionStatsApi",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.data.audio.network.api.TranscriptionStatsApi"],
    dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient"]
)
class _KSP_ComCyreRiaCoreDataAudioDiTranscriptionStatsApi
