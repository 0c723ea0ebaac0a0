/*
 * Declares DesktopAudioRecorder as AudioRecorder and Loggeable; with no dependencies listed, it
 * can be resolved without any other definition.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.platform.DesktopAudioRecorder",
    moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
    binds = ["com.almefen.flow.core.domain.audio.service.AudioRecorder", "com.almefen.flow.core.domain.logging.Loggeable"]
)
class _KSP_ComCyreRiaCoreDataAudioPlatformDesktopAudioRecorder
