/*
 * Declares DesktopFileSystem as the FileSystem binding of the platform data module, with no
 * dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.platform.DesktopFileSystem",
    moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
    binds = ["com.almefen.flow.core.domain.utils.FileSystem"]
)
class _KSP_ComCyreRiaCoreDataAudioPlatformDesktopFileSystem
