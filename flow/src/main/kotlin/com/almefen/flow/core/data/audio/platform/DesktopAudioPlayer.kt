/*
 * Plays a raw PCM recording through a javax.sound output line, first downloading it from the
 * audio-files bucket when the local file is absent. The line field links play and stop: play
 * registers its line there. Its copy loop keeps running only while that field still points to that
 * line.
 */
package com.almefen.flow.core.data.audio.platform

import com.almefen.flow.core.data.audio.storage.AudioCloudStorage
import com.almefen.flow.core.domain.logging.Loggeable
import java.io.File
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.SourceDataLine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Single

/**
 * Plays raw PCM recordings (javax.sound), downloading a missing one into place first.
 */
@Single(binds = [AudioPlayer::class, Loggeable::class])
class DesktopAudioPlayer(
    private val audioCloudStorage: AudioCloudStorage,
) : AudioPlayer, Loggeable {
    /**
     * Volatile so that a stop call on another thread is seen by the loop in play.
     */
    @Volatile
    private var line: SourceDataLine? = null

    override suspend fun play(filePath: String, remotePath: String) = withContext(Dispatchers.IO) {
        val file = File(filePath)
        if (!file.exists()) {
            file.parentFile.mkdirs()
            file.writeBytes(audioCloudStorage.downloadFile(remotePath, AUDIO_BUCKET))
        }
        // Stops any earlier playback first, which also ends that call's copy loop.
        stop()
        val format = RECORDING_FORMAT.toJavaFormat()
        val output = AudioSystem.getSourceDataLine(format).also { line = it }
        output.open(format)
        output.start()
        file.inputStream().use { input ->
            val buffer = ByteArray(4096)
            while (line === output) {
                val read = input.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
            }
        }
        // drain blocks until the queued audio has played.
        output.drain()
        output.close()
    }

    override fun stop() {
        line?.run { stop(); flush() }
        line = null
    }

    internal companion object {
        const val AUDIO_BUCKET = "audio-files"
    }
}
