package com.almefen.flow.core.data.audio.platform

import com.almefen.flow.core.domain.audio.entities.Microphone

interface MicrophoneDetector {
    fun detectAvailableMicrophones(): List<Microphone>

    /** Fails when this machine has no microphone. */
    fun getSystemDefaultMicrophone(): Microphone
}
