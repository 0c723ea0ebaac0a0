/*
 * Declares DesktopAudioFileWriter, exposed as AudioFileWriter and Loggeable, whose only dependency
 * is the AppDirectories binding supplied by DesktopAppDirectories.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.platform.DesktopAudioFileWriter",
    moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
    binds = ["com.almefen.flow.core.domain.audio.service.AudioFileWriter", "com.almefen.flow.core.domain.logging.Loggeable"],
    dependencies = ["appDirectories:com.almefen.flow.core.domain.utils.AppDirectories"]
)
class _KSP_ComCyreRiaCoreDataAudioPlatformDesktopAudioFileWriter
