/*
 * Declares DesktopAudioPlayer, exposed as AudioPlayer and Loggeable and built from
 * AudioCloudStorage, which the platform module binds to DesktopAudioCloudStorage.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.platform.DesktopAudioPlayer",
    moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
    binds = ["com.almefen.flow.core.data.audio.platform.AudioPlayer", "com.almefen.flow.core.domain.logging.Loggeable"],
    dependencies = ["audioCloudStorage:com.almefen.flow.core.data.audio.storage.AudioCloudStorage"]
)
class _KSP_ComCyreRiaCoreDataAudioPlatformDesktopAudioPlayer
