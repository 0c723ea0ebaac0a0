/*
 * Declares DesktopRecordingSoundPlayer as RecordingSoundPlayer and Loggeable. Its one dependency,
 * a CoroutineContextProvider, is received under the parameter name contextProvider rather than
 * coroutineContextProvider.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.platform.DesktopRecordingSoundPlayer",
    moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
    binds = ["com.almefen.flow.core.domain.audio.player.RecordingSoundPlayer", "com.almefen.flow.core.domain.logging.Loggeable"],
    dependencies = ["contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"]
)
class _KSP_ComCyreRiaCoreDataAudioPlatformDesktopRecordingSoundPlayer
