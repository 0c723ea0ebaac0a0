/*
 * Plays a short tone sequence on a background coroutine when a recording starts or stops. Each
 * call opens an output line in the recording format, writes one generated tone per frequency in
 * order, and waits for playback to finish. Each tone is a 16-bit sine wave computed in memory.
 */
package com.almefen.flow.core.data.audio.platform

import com.almefen.flow.core.domain.audio.player.RecordingSoundPlayer
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import javax.sound.sampled.AudioSystem
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

/**
 * Short tones for the start (rising) and the end (falling) of a recording. A machine without a
 * sound output plays nothing.
 */
@Single(binds = [RecordingSoundPlayer::class, Loggeable::class])
class DesktopRecordingSoundPlayer(
    contextProvider: CoroutineContextProvider,
) : RecordingSoundPlayer, Loggeable {
    /**
     * Calls return at once, and playback runs on the io context.
     */
    private val scope = CoroutineScope(contextProvider.io)

    override fun playStartSound() = play(660.0, 880.0)

    override fun playStopSound() = play(880.0, 660.0)

    private fun play(vararg frequencies: Double) {
        scope.launch {
            runCatching {
                val format = RECORDING_FORMAT.toJavaFormat()
                AudioSystem.getSourceDataLine(format).use { line ->
                    line.open(format)
                    line.start()
                    // Tones play back to back, so 660 then 880 rises and 880 then 660 falls.
                    frequencies.forEach { line.write(tone(it), 0, TONE_BYTES) }
                    line.drain()
                }
            }.onFailure { warn { "No sound output: ${it.message}" } }
        }
    }

    /**
     * TONE_BYTES / 2 = 1333 samples; each is sin(2π·f·i / sampleRate) scaled to ±6000 and stored
     * low byte first.
     */
    private fun tone(frequency: Double) = ByteArray(TONE_BYTES).also { bytes ->
        for (i in 0 until TONE_BYTES / 2) {
            val sample = (sin(2 * PI * frequency * i / RECORDING_FORMAT.sampleRate) * 6000).toInt()
            bytes[2 * i] = sample.toByte()
            // shr keeps the sign, so a negative sample also gets a correct high byte.
            bytes[2 * i + 1] = (sample shr 8).toByte()
        }
    }

    private companion object {
        const val TONE_BYTES = 16000 * 2 / 12
    }
}
