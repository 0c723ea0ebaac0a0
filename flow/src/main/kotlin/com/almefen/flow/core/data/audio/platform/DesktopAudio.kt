package com.almefen.flow.core.data.audio.platform

import com.almefen.flow.core.domain.audio.entities.AudioFormat
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.DataLine
import javax.sound.sampled.TargetDataLine

/** What the app records: 16 kHz, mono, signed 16-bit little-endian PCM ("linear16"). */
internal val RECORDING_FORMAT = AudioFormat("linear16", 16000, 1)

internal fun AudioFormat.toJavaFormat() =
    javax.sound.sampled.AudioFormat(sampleRate.toFloat(), 16, channels, true, false)

internal val captureLine = DataLine.Info(TargetDataLine::class.java, RECORDING_FORMAT.toJavaFormat())

/** The sound devices that can capture [RECORDING_FORMAT], by name. */
internal fun captureMixers() = AudioSystem.getMixerInfo().filter { AudioSystem.getMixer(it).isLineSupported(captureLine) }
