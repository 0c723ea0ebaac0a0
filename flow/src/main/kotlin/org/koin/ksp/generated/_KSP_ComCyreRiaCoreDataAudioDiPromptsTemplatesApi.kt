/*
 * Declares the PromptTemplatesApi definition, registered under promptsTemplatesApi and built from
 * a SupabaseClient. The prompts templates repository of the same module consumes it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.promptsTemplatesApi",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.data.audio.network.api.PromptTemplatesApi"],
    dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient"]
)
class _KSP_ComCyreRiaCoreDataAudioDiPromptsTemplatesApi
