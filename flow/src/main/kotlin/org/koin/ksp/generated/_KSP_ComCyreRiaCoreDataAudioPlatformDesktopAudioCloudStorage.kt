/*
 * Declares DesktopAudioCloudStorage as the AudioCloudStorage binding, built from a SupabaseClient;
 * DesktopAudioPlayer receives it through that interface type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.platform.DesktopAudioCloudStorage",
    moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
    binds = ["com.almefen.flow.core.data.audio.storage.AudioCloudStorage"],
    dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient"]
)
class _KSP_ComCyreRiaCoreDataAudioPlatformDesktopAudioCloudStorage
