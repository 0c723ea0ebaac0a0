/*
 * Declares WordUsageApi, built from a SupabaseClient, which in turn feeds the word usage
 * repository of the same audio data module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.wordUsageApi",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.data.audio.network.api.WordUsageApi"],
    dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient"]
)
class _KSP_ComCyreRiaCoreDataAudioDiWordUsageApi
