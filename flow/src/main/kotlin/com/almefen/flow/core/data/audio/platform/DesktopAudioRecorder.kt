/*
 * Captures audio from the selected microphone as a flow of PCM chunks, reading on the IO
 * dispatcher. Collection opens and starts the line. It keeps emitting until stop clears the shared
 * recording flag, then stops and closes the line.
 */
package com.almefen.flow.core.data.audio.platform

import com.almefen.flow.core.domain.audio.entities.AudioFormat
import com.almefen.flow.core.domain.audio.service.AudioRecorder
import com.almefen.flow.core.domain.logging.Loggeable
import javax.sound.sampled.AudioSystem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory

/**
 * Records from a capture device (javax.sound) in 100 ms chunks until [stop].
 */
@Factory(binds = [AudioRecorder::class, Loggeable::class])
class DesktopAudioRecorder : AudioRecorder, Loggeable {
    override val audioFormat: AudioFormat = RECORDING_FORMAT

    @Volatile
    private var recording = false

    override fun record(microphoneId: String): Flow<ByteArray> = flow {
        val mixer = captureMixers().firstOrNull { it.name == microphoneId }
        // Falls back to the system's default capture line when no device has the name
        // microphoneId.
        val line = if (mixer != null) AudioSystem.getMixer(mixer).getLine(captureLine) else AudioSystem.getLine(captureLine)
        line as javax.sound.sampled.TargetDataLine
        // 16000 samples × 1 channel × 2 bytes ÷ 10 = 3200 bytes, which is 100 ms of audio. The
        // line buffer is four chunks, or 400 ms.
        val chunk = ByteArray(audioFormat.sampleRate * audioFormat.channels * 2 / 10)
        line.open(audioFormat.toJavaFormat(), chunk.size * 4)
        line.start()
        try {
            while (recording) {
                val read = line.read(chunk, 0, chunk.size)
                // copyOf makes each emitted array independent of the buffer that the next read
                // fills.
                if (read > 0) emit(chunk.copyOf(read))
            }
        } finally {
            line.stop()
            line.close()
        }
    }.flowOn(Dispatchers.IO).also { recording = true }

    override fun stop() {
        recording = false
    }
}
