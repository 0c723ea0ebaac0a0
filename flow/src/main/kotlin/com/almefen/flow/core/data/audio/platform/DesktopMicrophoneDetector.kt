package com.almefen.flow.core.data.audio.platform

import com.almefen.flow.core.domain.audio.entities.Microphone
import com.almefen.flow.core.domain.logging.Loggeable
import org.koin.core.annotation.Single

/**
 * The machine's capture devices (javax.sound). A microphone's id is its device name; the default
 * is the first of them.
 */
@Single(binds = [MicrophoneDetector::class, Loggeable::class])
class DesktopMicrophoneDetector : MicrophoneDetector, Loggeable {
    override fun detectAvailableMicrophones(): List<Microphone> = captureMixers().mapIndexed { index, info ->
        Microphone(info.name, info.name, info.description, isPreferred = index == 0, audioFormat = RECORDING_FORMAT)
    }

    override fun getSystemDefaultMicrophone(): Microphone =
        detectAvailableMicrophones().firstOrNull() ?: throw IllegalStateException("No microphone found")
}
