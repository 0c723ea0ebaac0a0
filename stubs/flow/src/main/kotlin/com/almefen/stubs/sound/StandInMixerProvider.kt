// Stand-in for a sound card (javax.sound.sampled), registered in META-INF/services so that recording
// and playback run on a machine without one. Its capture line serves the WAV file named by the setting
// stubs.mixer.wav (silence when unset, and after the file ends) in real time, converted to the
// requested 16-bit PCM format; its playback lines (SourceDataLine, Clip) take the sound in real time
// and drop it.
package com.almefen.stubs.sound

import com.almefen.stubs.setting
import java.io.ByteArrayOutputStream
import java.io.File
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.Clip
import javax.sound.sampled.Control
import javax.sound.sampled.DataLine
import javax.sound.sampled.Line
import javax.sound.sampled.LineEvent
import javax.sound.sampled.LineListener
import javax.sound.sampled.LineUnavailableException
import javax.sound.sampled.Mixer
import javax.sound.sampled.SourceDataLine
import javax.sound.sampled.TargetDataLine
import javax.sound.sampled.spi.MixerProvider

class StandInMixerProvider : MixerProvider() {
    override fun getMixerInfo(): Array<Mixer.Info> = arrayOf(StandInMixer.INFO)

    override fun getMixer(info: Mixer.Info?): Mixer {
        require(info == null || info == StandInMixer.INFO) { "Mixer not supported by this provider: $info" }
        return StandInMixer
    }
}

private val anyPcm16 = arrayOf(false, true).map {
    AudioFormat(AudioFormat.Encoding.PCM_SIGNED, AudioSystem.NOT_SPECIFIED.toFloat(), 16,
        AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED.toFloat(), it)
}.toTypedArray()

private fun lineInfo(type: Class<*>) = DataLine.Info(type, anyPcm16, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED)

/** Listeners and open state shared by the mixer and its lines. */
abstract class StandInLineBase(private val info: Line.Info) : Line {
    private val listeners = mutableListOf<LineListener>()
    @Volatile protected var opened = false

    override fun getLineInfo() = info
    override fun isOpen() = opened
    override fun getControls(): Array<Control> = emptyArray()
    override fun isControlSupported(control: Control.Type) = false
    override fun getControl(control: Control.Type): Control = throw IllegalArgumentException("No control $control")
    override fun addLineListener(listener: LineListener) { synchronized(listeners) { listeners += listener } }
    override fun removeLineListener(listener: LineListener) { synchronized(listeners) { listeners -= listener } }
    protected fun fire(type: LineEvent.Type, position: Long) =
        synchronized(listeners) { listeners.toList() }.forEach { it.update(LineEvent(this, type, position)) }
}

object StandInMixer : StandInLineBase(Line.Info(Mixer::class.java)), Mixer {
    val INFO = object : Mixer.Info("Stand-in sound card", "almefen stubs", "Captures stubs.mixer.wav, plays into nothing", "1.0") {}
    private val sourceInfos = arrayOf<Line.Info>(lineInfo(SourceDataLine::class.java), lineInfo(Clip::class.java))
    private val targetInfos = arrayOf<Line.Info>(lineInfo(TargetDataLine::class.java))
    private val lines = mutableListOf<Line>()

    override fun getMixerInfo() = INFO
    override fun getSourceLineInfo() = sourceInfos.clone()
    override fun getTargetLineInfo() = targetInfos.clone()
    override fun getSourceLineInfo(info: Line.Info) = sourceInfos.filter { info.matches(it) }.toTypedArray()
    override fun getTargetLineInfo(info: Line.Info) = targetInfos.filter { info.matches(it) }.toTypedArray()
    override fun isLineSupported(info: Line.Info) = (sourceInfos + targetInfos).any { info.matches(it) }
    override fun getMaxLines(info: Line.Info) = if (isLineSupported(info)) AudioSystem.NOT_SPECIFIED else 0

    override fun getLine(info: Line.Info): Line {
        val format = (info as? DataLine.Info)?.formats?.firstOrNull()
        val line: Line = when {
            !isLineSupported(info) -> throw IllegalArgumentException("Line not supported: $info")
            info.lineClass.isAssignableFrom(TargetDataLine::class.java) && info.matches(targetInfos[0]) -> CaptureLine(format)
            info.lineClass.isAssignableFrom(Clip::class.java) && !info.lineClass.isAssignableFrom(SourceDataLine::class.java) -> StandInClip(format)
            else -> PlaybackLine(format)
        }
        synchronized(lines) { lines += line }
        return line
    }

    override fun getSourceLines() = synchronized(lines) { lines.filter { it.isOpen && it !is TargetDataLine }.toTypedArray() }
    override fun getTargetLines() = synchronized(lines) { lines.filter { it.isOpen && it is TargetDataLine }.toTypedArray() }
    override fun synchronize(lines: Array<out Line>, maintainSync: Boolean) = throw IllegalArgumentException("Synchronization not supported")
    override fun unsynchronize(lines: Array<out Line>) = throw IllegalArgumentException("Synchronization not supported")
    override fun isSynchronizationSupported(lines: Array<out Line>, maintainSync: Boolean) = false
    override fun open() { opened = true }
    override fun close() { opened = false }
}

/** A data line whose frames move at the real-time rate of its format while it runs. */
abstract class RealTimeLine(type: Class<*>, requested: AudioFormat?) : StandInLineBase(lineInfo(type)), DataLine {
    protected var lineFormat: AudioFormat = requested?.takeIf { it.sampleRate > 0 && it.channels > 0 }
        ?: AudioFormat(44_100f, 16, 2, true, false)
    private var bufferBytes = 0
    @Volatile private var running = false
    private var startedAt = 0L
    private var framesBeforeStart = 0L

    /** Frames the clock has moved since the line was opened. */
    protected fun clockFrames(): Long =
        framesBeforeStart + if (running) ((System.nanoTime() - startedAt) / 1e9 * lineFormat.frameRate).toLong() else 0

    protected val frameSize get() = lineFormat.frameSize

    protected open fun openLine(format: AudioFormat, bufferSize: Int) {
        // Only 16-bit signed PCM opens here, in either byte order, and any other encoding gives
        // LineUnavailableException.
        if (format.encoding != AudioFormat.Encoding.PCM_SIGNED || format.sampleSizeInBits != 16) {
            throw LineUnavailableException("Stand-in lines take 16-bit signed PCM, not $format")
        }
        lineFormat = format
        bufferBytes = if (bufferSize > 0) bufferSize - bufferSize % format.frameSize else format.frameRate.toInt() / 2 * format.frameSize
        framesBeforeStart = 0
        opened = true
        fire(LineEvent.Type.OPEN, 0)
    }

    fun open(format: AudioFormat, bufferSize: Int) = openLine(format, bufferSize)
    fun open(format: AudioFormat) = openLine(format, AudioSystem.NOT_SPECIFIED)
    override fun open() = openLine(lineFormat, AudioSystem.NOT_SPECIFIED)

    override fun close() {
        if (!opened) return
        stop()
        opened = false
        fire(LineEvent.Type.CLOSE, longFramePosition)
    }

    override fun start() {
        if (running || !opened) return
        startedAt = System.nanoTime()
        running = true
        fire(LineEvent.Type.START, longFramePosition)
    }

    override fun stop() {
        if (!running) return
        framesBeforeStart = clockFrames()
        running = false
        fire(LineEvent.Type.STOP, longFramePosition)
    }

    override fun isRunning() = running
    /**
     * Active simply equals running here, even with nothing written or left to read, whereas
     * DataLine defines active as the line actually moving data.
     */
    override fun isActive() = running
    override fun getFormat() = lineFormat
    override fun getBufferSize() = bufferBytes
    override fun getFramePosition() = longFramePosition.toInt()
    override fun getMicrosecondPosition() = (longFramePosition * 1_000_000 / lineFormat.frameRate).toLong()
    override fun getLevel() = AudioSystem.NOT_SPECIFIED.toFloat()

    protected fun pause() = Thread.sleep(5)
}

/** Capture: the configured WAV file, then silence. */
class CaptureLine(requested: AudioFormat?) : RealTimeLine(TargetDataLine::class.java, requested), TargetDataLine {
    private var source = ByteArray(0)
    private var readFrames = 0L

    override fun openLine(format: AudioFormat, bufferSize: Int) {
        source = loadWav(format)
        readFrames = 0
        super.openLine(format, bufferSize)
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        // A length that is not a whole number of frames is rounded down here, whereas
        // TargetDataLine.read throws IllegalArgumentException for it.
        val frames = len / frameSize
        while (isOpen && isRunning && clockFrames() - readFrames < frames) pause()
        val ready = minOf(frames.toLong(), clockFrames() - readFrames).coerceAtLeast(0).toInt() * frameSize
        val start = readFrames * frameSize
        for (i in 0 until ready) b[off + i] = if (start + i < source.size) source[(start + i).toInt()] else 0
        readFrames += ready / frameSize
        return ready
    }

    override fun available() = ((clockFrames() - readFrames) * frameSize).coerceIn(0, bufferSize.toLong()).toInt()
    override fun drain() = Unit
    override fun flush() { readFrames = clockFrames() }
    override fun getLongFramePosition() = readFrames

    private fun loadWav(format: AudioFormat): ByteArray {
        val path = setting("stubs.mixer.wav", "")
        if (path.isEmpty()) return ByteArray(0)
        val file = runCatching { AudioSystem.getAudioInputStream(File(path)) }
            .getOrElse { throw LineUnavailableException("stubs.mixer.wav: cannot read $path: ${it.message}") }
        file.use { original ->
            val pcm16 = AudioFormat(original.format.sampleRate, 16, original.format.channels, true, false)
            val stream: AudioInputStream = if (original.format.matches(pcm16)) original else AudioSystem.getAudioInputStream(pcm16, original)
            val bytes = stream.readAllBytes()
            return Pcm.convert(bytes, pcm16.sampleRate.toInt(), pcm16.channels, false,
                format.sampleRate.toInt(), format.channels, format.isBigEndian)
        }
    }
}

/** Playback: takes the sound at the line's real-time rate and drops it. */
class PlaybackLine(requested: AudioFormat?) : RealTimeLine(SourceDataLine::class.java, requested), SourceDataLine {
    private var writtenFrames = 0L

    override fun write(b: ByteArray, off: Int, len: Int): Int {
        require(len % frameSize == 0) { "Length $len is not a whole number of frames" }
        val bufferFrames = (bufferSize / frameSize).coerceAtLeast(1)
        // While the line is stopped, the whole length is taken at once without blocking. While it
        // is running, the wait happens only before the write, so one write can run past the buffer
        // by up to its own length, whereas SourceDataLine.write blocks until all its data fits.
        while (isOpen && isRunning && writtenFrames - clockFrames() > bufferFrames) pause()
        if (!isOpen) return 0
        writtenFrames += len / frameSize
        return len
    }

    override fun available() = (bufferSize - ((writtenFrames - longFramePosition) * frameSize).toInt()).coerceAtLeast(0)
    override fun drain() { while (isOpen && isRunning && clockFrames() < writtenFrames) pause() }
    override fun flush() { writtenFrames = longFramePosition }
    override fun getLongFramePosition() = minOf(clockFrames(), writtenFrames)
}

/** A clip: holds the sound, plays it (into nothing) in real time and reports STOP at its end. */
class StandInClip(requested: AudioFormat?) : RealTimeLine(Clip::class.java, requested), Clip {
    private var data = ByteArray(0)
    private var startFrame = 0L
    private var loopsLeft = 0
    private var watcher: Thread? = null

    override fun open(format: AudioFormat, data: ByteArray, offset: Int, bufferSize: Int) {
        openLine(format, bufferSize)
        this.data = data.copyOfRange(offset, offset + bufferSize)
    }

    override fun open(stream: AudioInputStream) {
        val bytes = ByteArrayOutputStream().also { stream.transferTo(it) }.toByteArray()
        open(stream.format, bytes, 0, bytes.size)
    }

    override fun getFrameLength() = data.size / frameSize
    override fun getMicrosecondLength() = (frameLength * 1_000_000L / lineFormat.frameRate).toLong()
    override fun getLongFramePosition(): Long {
        val length = frameLength.toLong().coerceAtLeast(1)
        val played = startFrame + clockFrames()
        return if (loopsLeft != Clip.LOOP_CONTINUOUSLY && played >= length * (loopsLeft + 1)) length else played % length
    }

    override fun setFramePosition(frames: Int) { startFrame = frames.toLong() - clockFrames() }
    override fun setMicrosecondPosition(microseconds: Long) = setFramePosition((microseconds * lineFormat.frameRate / 1_000_000).toInt())
    /**
     * Loop points are ignored here, so loop always repeats the whole clip, whereas
     * Clip.setLoopPoints sets the frames that a loop plays between.
     */
    override fun setLoopPoints(start: Int, end: Int) = Unit
    override fun available() = 0
    override fun drain() { while (isRunning) pause() }
    override fun flush() = Unit

    override fun loop(count: Int) {
        loopsLeft = count
        start()
    }

    override fun start() {
        super.start()
        val end = if (loopsLeft == Clip.LOOP_CONTINUOUSLY) Long.MAX_VALUE else frameLength.toLong() * (loopsLeft + 1)
        watcher = Thread {
            while (isRunning && startFrame + clockFrames() < end) pause()
            if (isRunning) { stop(); loopsLeft = 0 }
        }.apply { isDaemon = true; start() }
    }
}
