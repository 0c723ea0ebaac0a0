/*
 * Declares DesktopAppDirectories as the AppDirectories binding, built from a PlatformProvider;
 * DesktopAudioFileWriter depends on it through that interface.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.platform.DesktopAppDirectories",
    moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
    binds = ["com.almefen.flow.core.domain.utils.AppDirectories"],
    dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider"]
)
class _KSP_ComCyreRiaCoreDataAudioPlatformDesktopAppDirectories
