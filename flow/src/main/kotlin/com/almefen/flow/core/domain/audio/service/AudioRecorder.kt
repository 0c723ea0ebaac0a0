package com.almefen.flow.core.domain.audio.service

import com.almefen.flow.core.domain.audio.entities.AudioFormat
import kotlinx.coroutines.flow.Flow

/**
 * Captures audio from a microphone in [audioFormat].
 */
interface AudioRecorder {
    val audioFormat: AudioFormat

    /** Chunks of captured audio until [stop] is called or the flow's collector stops. */
    fun record(microphoneId: String): Flow<ByteArray>
    fun stop()
}
