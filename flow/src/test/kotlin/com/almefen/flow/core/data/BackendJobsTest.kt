/*
 * Runs the data layer's backend jobs end to end. One Koin application is built from the same three
 * modules the app loads, one user is signed up, and each test then drives a repository or strategy
 * under that user's id. The per-class lifecycle lets the non-static @BeforeAll and @AfterAll share
 * the temp directory, Koin and user id across tests. The speech test needs flite and sox on the
 * path to make its audio.
 */
package com.almefen.flow.core.data

import com.almefen.flow.core.data.audio.di.DeepgramApi
import com.almefen.flow.core.data.audio.network.api.SpeechToTextApi
import com.almefen.flow.core.data.audio.strategy.DeepgramSpeechToTextStrategy
import com.almefen.flow.core.data.di.DataModule
import com.almefen.flow.core.data.di.PlatformDataModule
import com.almefen.flow.core.domain.audio.entities.AudioFormat
import com.almefen.flow.core.domain.audio.entities.AudioMetadata
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.audio.repository.AudioFilesRepository
import com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository
import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.di.DomainModule
import com.almefen.flow.core.domain.language.model.Language
import com.almefen.flow.core.domain.notes.entities.Note
import com.almefen.flow.core.domain.notes.repositories.NotesRepository
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.get
import com.almefen.stubs.StandIns
import java.io.File
import java.net.URI
import java.nio.file.Files
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.ksp.generated.module

/**
 * The data layer's backend jobs that the dictation test does not reach, through the program's own
 * wiring against the stand-ins: notes, statistics, the Deepgram strategy and signed audio URLs.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class BackendJobsTest {
    /**
     * Created when the class is constructed; with one instance per class, all tests share it, and
     * stop() removes it.
     */
    private val dir = Files.createTempDirectory("flow-backend-jobs").toFile()
    private lateinit var standIns: StandIns
    private lateinit var koin: Koin
    private lateinit var userId: String

    @BeforeAll
    fun signUp() = runBlocking {
        // Set before StandIns start and Koin is built, so code that reads this property from then
        // on sees the temp directory.
        System.setProperty("flow.data.dir", dir.resolve("data").path)
        standIns = StandIns.start()
        // koinApplication builds an isolated Koin that is not registered as the global context, so
        // nothing outside this test class sees it.
        koin = koinApplication { modules(DomainModule().module, DataModule().module, PlatformDataModule().module) }.koin
        val auth = koin.get<AuthRepository>()
        assertEquals(Result.Success(Unit), auth.signUpWithEmail("grace@example.com", "secret-password", "Grace"))
        // Every test scopes its data to this id, so signUp must succeed before any test runs.
        userId = auth.getAuthId().get()
    }

    @AfterAll
    fun stop() {
        standIns.stop()
        dir.deleteRecursively()
    }

    @Test
    fun `a note is saved, listed and deleted`() = runBlocking {
        val notes = koin.get<NotesRepository>()
        val note = Note(
            "note-1", userId, "Groceries", "milk, bread", null, emptyList(), null,
            isPinned = false, isArchived = false, createdAt = 1L, updatedAt = 2L, deletedAt = null,
            audioFileName = null, audioDuration = null,
        )
        assertEquals(Result.Success(Unit), notes.save(note))
        // The listed notes must equal the saved one field for field, and after deletion the list
        // is empty rather than a failure.
        assertEquals(listOf(note), notes.getNotesByUserId(userId).get())
        assertEquals(Result.Success(Unit), notes.deleteNoteById("note-1"))
        assertEquals(emptyList<Note>(), notes.getNotesByUserId(userId).get())
    }

    @Test
    fun `statistics are added up by the edge function`() = runBlocking {
        val stats = koin.get<TranscriptionStatsRepository>()
        assertEquals(Result.Success(Unit), stats.updateStats(userId, 30, 12.0))
        assertEquals(Result.Success(Unit), stats.updateStats(userId, 10, 4.0))
        // The expected 150.0 is (30 + 10) words over (12.0 + 4.0) taken as seconds, that is 40 /
        // 16 × 60. It only comes out if the two updates are summed, not if the second replaces the
        // first.
        val fetched = stats.fetch(userId).get()!!
        assertEquals(40, fetched.words)
        assertEquals(150.0, fetched.wpm)
    }

    @Test
    fun `a spoken phrase is transcribed through the Deepgram strategy`() = runBlocking {
        val pcm = speech("please send the quarterly report to the team")
        // The Deepgram-qualified SpeechToTextApi is fetched by its qualifier; an unqualified get
        // would not find it.
        val strategy = DeepgramSpeechToTextStrategy(koin.get<SpeechToTextApi>(named<DeepgramApi>()))
        // Unlimited capacity lets the sender push every chunk without waiting for the strategy to
        // read.
        val audio = Channel<ByteArray>(Channel.UNLIMITED)
        launch {
            // Each 3200-byte chunk holds 1600 16-bit samples, which is 100 ms of 16 kHz mono
            // audio. Closing the channel afterwards ends the input, so the flow can complete and
            // toList returns.
            pcm.asList().chunked(3200).forEach { audio.send(it.toByteArray()) }
            audio.close()
        }
        val frames = withTimeout(60_000) {
            strategy.startTranscription(
                "session-deepgram",
                UserConfig(listOf(Language("en", "English")), false, false, false, null),
                LocalConfig(userId),
                AudioFormat("linear16", 16_000, 1),
                audio,
            ).toList()
        }
        // Assumes every successful frame is a TranscriptionFrame.Result. Only final segments are
        // joined, only one word of the phrase is checked, and the frame list is printed if that
        // word is missing.
        val text = frames.filterIsInstance<Result.Success<TranscriptionFrame>>()
            .map { (it.data as TranscriptionFrame.Result).segment }
            .filter { it.isFinal }
            .joinToString(" ") { it.text }
        assertTrue("report" in text.lowercase(), "$frames")
    }

    @Test
    fun `an uploaded recording is fetched by its signed URL`() = runBlocking {
        // Holds 640 bytes counting up and wrapping as Byte (128 becomes -128), so any reordering
        // or truncation during upload shows in the comparison.
        val recording = dir.resolve("take.pcm").apply { writeBytes(ByteArray(640) { it.toByte() }) }
        val files = koin.get<AudioFilesRepository>()
        assertEquals(Result.Success(Unit), files.upload(userId, AudioMetadata("take.pcm", recording.path)))
        val url = files.getUrl(userId, "take.pcm").get()
        // Reads the signed URL with a plain URL connection and compares every byte with the local
        // file.
        assertTrue(URI(url).toURL().readBytes().contentEquals(recording.readBytes()))
    }

    /** 16 kHz mono 16-bit PCM of [text], spoken by flite and converted by sox. */
    private fun speech(text: String): ByteArray {
        val spoken = dir.resolve("phrase.wav")
        val raw = dir.resolve("phrase.raw")
        // flite writes a WAV file; sox then turns it into headerless 16 kHz, one-channel, 16-bit
        // signed PCM, the format the Deepgram test declares.
        run("flite", "-voice", "slt", "-t", text, "-o", spoken.path)
        run("sox", spoken.path, "-r", "16000", "-c", "1", "-b", "16", "-e", "signed-integer", "-t", "raw", raw.path)
        return raw.readBytes()
    }

    private fun run(vararg command: String) {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        // Reads all merged output before waitFor, so a process that writes a lot cannot block on a
        // full pipe; a non-zero exit throws with that output.
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "${command.first()} failed: $output" }
    }
}
