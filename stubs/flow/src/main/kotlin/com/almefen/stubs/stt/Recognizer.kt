// Stand-in for the speech recognition of the Soniox and Deepgram services: hands the received audio
// to Debian's pocketsphinx (pocketsphinx_continuous with the pocketsphinx-en-us model; the command is
// the setting stubs.stt.pocketsphinx) and reads back the words with their times.
package com.almefen.stubs.stt

import com.almefen.stubs.setting
import com.almefen.stubs.sound.Pcm
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

class Word(val text: String, val startMs: Long, val endMs: Long, val confidence: Double)

object Recognizer {
    private val command = setting("stubs.stt.pocketsphinx", "pocketsphinx_continuous")
    private const val RATE = 16_000

    /** The words spoken in 16-bit PCM audio of the given rate, channel count and byte order. */
    fun recognize(pcm: ByteArray, rate: Int, channels: Int, bigEndian: Boolean): List<Word> {
        val mono = Pcm.convert(pcm, rate, channels, bigEndian, RATE, 1, false)
        if (mono.isEmpty()) return emptyList()
        val file = File.createTempFile("stt-stand-in-", ".wav")
        try {
            file.writeBytes(Pcm.wav(mono, RATE, 1))
            val process = ProcessBuilder(command, "-infile", file.path, "-time", "yes", "-logfn", "/dev/null")
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start()
            val lines = process.inputStream.bufferedReader().readLines()
            process.waitFor()
            return lines.mapNotNull { line ->
                val parts = line.trim().split(Regex("\\s+"))
                val start = parts.getOrNull(1)?.toDoubleOrNull()
                val end = parts.getOrNull(2)?.toDoubleOrNull()
                val word = parts[0].replace(Regex("\\(\\d+\\)$"), "")
                if (parts.size != 4 || start == null || end == null || word.first() in "<[+") return@mapNotNull null
                Word(word, (start * 1000).toLong(), (end * 1000).toLong(), parts[3].toDouble().coerceIn(0.0, 1.0))
            }
        } finally {
            file.delete()
        }
    }
}

/**
 * The audio of one streaming session. Every [interimSeconds] of new audio it recognises what has
 * arrived and reports the not yet final words; [finish] reports the remaining words as final.
 */
class StreamingRecognition(
    private val rate: Int,
    private val channels: Int,
    private val bigEndian: Boolean,
    private val interim: Boolean,
    private val scope: CoroutineScope,
    private val emit: suspend (words: List<Word>, final: Boolean, audioMs: Long) -> Unit,
) {
    private val audio = java.io.ByteArrayOutputStream()
    private val bytesPerSecond = rate * channels * 2
    private val interimBytes = setting("stubs.stt.interimSeconds", "2").toDouble().times(bytesPerSecond).toInt()
    private var finalized = 0
    private var lastInterim = 0
    private var interimJob: Job? = null

    val audioMs: Long get() = audio.size() * 1000L / bytesPerSecond

    fun add(bytes: ByteArray) {
        audio.write(bytes)
        if (!interim || interimBytes <= 0 || audio.size() - lastInterim < interimBytes || interimJob?.isActive == true) return
        lastInterim = audio.size()
        val snapshot = audio.toByteArray()
        val done = finalized
        interimJob = scope.launch {
            // A failing recognizer is reported by finish(); interim results are simply skipped.
            val words = try {
                runInterruptible(Dispatchers.IO) { Recognizer.recognize(snapshot, rate, channels, bigEndian) }
            } catch (e: java.io.IOException) {
                return@launch
            }
            if (words.size > done) emit(words.drop(done), false, snapshot.size * 1000L / bytesPerSecond)
        }
    }

    suspend fun finish() {
        interimJob?.cancelAndJoin()
        val words = runInterruptible(Dispatchers.IO) { Recognizer.recognize(audio.toByteArray(), rate, channels, bigEndian) }
        val fresh = words.drop(finalized)
        finalized = maxOf(finalized, words.size)
        emit(fresh, true, audioMs)
    }
}
