/*
 * Declares DesktopMicrophoneDetector as MicrophoneDetector and Loggeable, with no dependencies;
 * the audio data module's microphoneRepository consumes it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.platform.DesktopMicrophoneDetector",
    moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
    binds = ["com.almefen.flow.core.data.audio.platform.MicrophoneDetector", "com.almefen.flow.core.domain.logging.Loggeable"]
)
class _KSP_ComCyreRiaCoreDataAudioPlatformDesktopMicrophoneDetector
