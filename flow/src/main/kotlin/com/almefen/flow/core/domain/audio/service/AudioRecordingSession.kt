/*
 * Runs a recording as a cold flow. Collecting start opens the output file, plays the start sound
 * and emits Start, then writes and re-emits each captured chunk until the recorder's flow ends.
 * After that it computes the duration, publishes audio, completes finished and emits Stop. stop
 * asks the recorder to end and waits on finished, so callers can read audio afterwards. audio and
 * finished are replaced on each start, so overlapping recordings would share them.
 */
package com.almefen.flow.core.domain.audio.service

import com.almefen.flow.core.domain.audio.entities.AudioData
import com.almefen.flow.core.domain.audio.manager.RecordingSessionFrame
import com.almefen.flow.core.domain.audio.player.RecordingSoundPlayer
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.AudioError
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One recording: captures audio, writes it to "<sessionId>.pcm" and plays the start and stop
 * sounds. After the recording ends, [audio] holds the file and its length.
 */
class AudioRecordingSession(
    private val recorder: AudioRecorder,
    private val fileWriter: AudioFileWriter,
    private val soundPlayer: RecordingSoundPlayer,
) : Loggeable {

    private var soundEnabled = true
    /**
     * Replaced on every start, so stop waits for the current recording rather than an earlier,
     * already completed one.
     */
    private var finished = CompletableDeferred<Unit>()

    /**
     * Reset at each start and set to Success only when a recording finishes normally; after a
     * failed or cancelled capture it keeps RecordingNotStarted.
     */
    var audio: Result<AudioData> = Result.Failure(AudioError.RecordingNotStarted)
        private set

    fun setSoundEnabled(enabled: Boolean) {
        soundEnabled = enabled
    }

    fun start(sessionId: String, microphoneId: String): Flow<RecordingSessionFrame> = flow {
        audio = Result.Failure(AudioError.RecordingNotStarted)
        finished = CompletableDeferred()
        val metadata = fileWriter.open("$sessionId.pcm")
        var bytes = 0L
        try {
            if (soundEnabled) soundPlayer.playStartSound()
            emit(RecordingSessionFrame.Start)
            recorder.record(microphoneId).collect { chunk ->
                fileWriter.write(chunk)
                bytes += chunk.size
                emit(RecordingSessionFrame.Audio(chunk))
            }
        } finally {
            // Closes the file even when capture throws or the collector cancels. In those cases
            // nothing after this block runs, so there is no stop sound, audio is not set and
            // finished stays incomplete.
            fileWriter.close()
        }
        if (soundEnabled) soundPlayer.playStopSound()
        val format = recorder.audioFormat
        // Assumes 16-bit samples. For example, at 16000 Hz mono, 64000 bytes give 64000 / (16000 ×
        // 1 × 2) = 2.0 seconds. A zero sample rate or channel count would make the division yield
        // infinity or NaN.
        val duration = bytes.toDouble() / (format.sampleRate * format.channels * BYTES_PER_SAMPLE)
        val audioData = AudioData(metadata, duration)
        audio = Result.Success(audioData)
        finished.complete(Unit)
        emit(RecordingSessionFrame.Stop(audioData))
    }

    /**
     * Ends the capture and waits, up to two seconds, until the file is written and [audio] is set.
     */
    suspend fun stop(sessionId: String) {
        verbose { "Stopping recording $sessionId" }
        recorder.stop()
        // If finished does not complete in time, stop returns anyway, and audio may still hold
        // RecordingNotStarted.
        withTimeoutOrNull(STOP_TIMEOUT_MS) { finished.await() }
    }

    /**
     * Only stops the recorder; unlike stop, it does not wait for the file to be written.
     */
    fun cleanup() {
        recorder.stop()
    }

    private companion object {
        const val BYTES_PER_SAMPLE = 2
        const val STOP_TIMEOUT_MS = 2000L
    }
}
