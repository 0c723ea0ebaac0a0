package com.almefen.flow.core.domain.audio.manager

import com.almefen.flow.core.domain.audio.entities.AudioData

/**
 * What a recording session emits: its start, each captured chunk of audio, and its end.
 */
sealed interface RecordingSessionFrame {
    data object Start : RecordingSessionFrame
    class Audio(val frame: ByteArray) : RecordingSessionFrame
    data class Stop(val audioData: AudioData) : RecordingSessionFrame
}
