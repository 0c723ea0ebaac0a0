// Stand-in helper for the sound stand-ins: converts 16-bit PCM between sample rates, channel counts
// and byte orders (linear interpolation), and writes WAV files.
package com.almefen.stubs.sound

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

object Pcm {
    /** Converts 16-bit signed PCM from one rate/channel count/byte order to another. */
    fun convert(
        bytes: ByteArray, fromRate: Int, fromChannels: Int, fromBigEndian: Boolean,
        toRate: Int, toChannels: Int, toBigEndian: Boolean,
    ): ByteArray {
        val frames = bytes.size / (2 * fromChannels)
        val mono = DoubleArray(frames) { frame ->
            (0 until fromChannels).sumOf { channel ->
                val i = (frame * fromChannels + channel) * 2
                val (hi, lo) = if (fromBigEndian) bytes[i] to bytes[i + 1] else bytes[i + 1] to bytes[i]
                ((hi.toInt() shl 8) or (lo.toInt() and 0xff)).toDouble()
            } / fromChannels
        }
        val outFrames = if (frames == 0) 0 else ((frames.toLong() * toRate) / fromRate).toInt()
        val out = ByteArray(outFrames * toChannels * 2)
        for (frame in 0 until outFrames) {
            val position = frame.toDouble() * fromRate / toRate
            val index = position.toInt().coerceAtMost(frames - 1)
            val next = (index + 1).coerceAtMost(frames - 1)
            val value = (mono[index] + (mono[next] - mono[index]) * (position - index)).toInt().coerceIn(-32768, 32767)
            for (channel in 0 until toChannels) {
                val i = (frame * toChannels + channel) * 2
                val hi = (value shr 8).toByte()
                val lo = value.toByte()
                if (toBigEndian) { out[i] = hi; out[i + 1] = lo } else { out[i] = lo; out[i + 1] = hi }
            }
        }
        return out
    }

    /** A WAV file holding 16-bit little-endian PCM. */
    fun wav(pcm: ByteArray, rate: Int, channels: Int): ByteArray {
        val buffer = ByteArrayOutputStream(pcm.size + 44)
        DataOutputStream(buffer).apply {
            fun int(v: Int) = writeInt(Integer.reverseBytes(v))
            fun short(v: Int) = writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
            writeBytes("RIFF"); int(36 + pcm.size); writeBytes("WAVE")
            writeBytes("fmt "); int(16); short(1); short(channels); int(rate); int(rate * channels * 2); short(channels * 2); short(16)
            writeBytes("data"); int(pcm.size); write(pcm)
        }
        return buffer.toByteArray()
    }
}
