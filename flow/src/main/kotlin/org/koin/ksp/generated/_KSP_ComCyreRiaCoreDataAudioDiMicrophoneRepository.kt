/*
 * Declares the MicrophoneRepository definition of the audio data module. Its single dependency is
 * a MicrophoneDetector, which the platform module binds from DesktopMicrophoneDetector.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.microphoneRepository",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.domain.audio.repository.MicrophoneRepository"],
    dependencies = ["microphoneDetector:com.almefen.flow.core.data.audio.platform.MicrophoneDetector"]
)
class _KSP_ComCyreRiaCoreDataAudioDiMicrophoneRepository
