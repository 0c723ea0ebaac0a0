/*
 * Runs one dictation end to end through the program's own Koin modules. It synthesises a spoken
 * sentence into a WAV file, sets system properties naming that file and a data directory, and
 * starts StandIns. It then signs a user up and in, and records, transcribes, enhances, finalises
 * and counts words. One Koin graph and one ProcessingSummary.Builder serve the whole run, and the
 * builder carries the transcription into enhancement and then into finalisation. The properties
 * come before StandIns.start(), sign-in comes before the setup use case, and StandIns is stopped
 * in finally whatever happens.
 */
package com.almefen.flow.core.data

import com.almefen.flow.core.data.di.DataModule
import com.almefen.flow.core.data.di.PlatformDataModule
import com.almefen.flow.core.domain.audio.entities.AudioProcessingConfig
import com.almefen.flow.core.domain.audio.entities.ProcessingSummary
import com.almefen.flow.core.domain.audio.events.EnhanceTranscriptionEvent
import com.almefen.flow.core.domain.audio.events.FinalizeTranscriptionEvent
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.audio.manager.StreamTranscriptionManager
import com.almefen.flow.core.domain.audio.usecase.EnhanceTranscriptionUseCase
import com.almefen.flow.core.domain.audio.usecase.FinalizeTranscriptionUseCase
import com.almefen.flow.core.domain.audio.usecase.GetWordUsageUseCase
import com.almefen.flow.core.domain.audio.usecase.UpdateWordUsageUseCase
import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.usecases.PostAuthSetupUseCase
import com.almefen.flow.core.domain.di.DomainModule
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.get
import com.almefen.stubs.StandIns
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.koin.dsl.koinApplication
import org.koin.ksp.generated.module

/**
 * Dictation from the program's own wiring against the stand-ins: sign-up, the setup after sign-in,
 * speech from the stand-in sound card through the Soniox stand-in, enhancement through the chat
 * stand-in, upload and save in the backend stand-in, and the word count.
 */
class DictationEndToEndTest {
    /**
     * JUnit creates this directory for each test and deletes it afterwards; it holds the
     * synthesised speech and, through flow.data.dir, the program's data.
     */
    @TempDir
    lateinit var dir: Path

    @Test
    fun `a spoken sentence is recorded, transcribed, enhanced, uploaded and saved`() = runBlocking {
        // Needs flite and sox on the PATH; speech() throws IllegalStateException if either exits
        // with a non-zero code.
        val wav = speech(dir, "please send the quarterly report to the team")
        // Both properties are set before StandIns.start() and before the Koin graph is built, so
        // anything that reads them while starting finds them in place.
        System.setProperty("stubs.mixer.wav", wav.path)
        System.setProperty("flow.data.dir", dir.resolve("data").toString())
        val standIns = StandIns.start()
        try {
            // koinApplication builds an isolated Koin rather than the global one, so nothing stays
            // registered after the test; the three modules are the program's generated ones.
            val koin = koinApplication { modules(DomainModule().module, DataModule().module, PlatformDataModule().module) }.koin
            val auth = koin.get<AuthRepository>()
            // Sign-up comes first so the same email and password can then sign in;
            // PostAuthSetupUseCase runs only after that and must report true.
            assertEquals(Result.Success(Unit), auth.signUpWithEmail("ada@example.com", "secret-password", "Ada"))
            assertEquals(Result.Success(Unit), auth.signInWithEmail("ada@example.com", "secret-password"))
            assertEquals(Result.Success(true), koin.get<PostAuthSetupUseCase>()())

            val manager = koin.get<StreamTranscriptionManager>()
            val sessionId = "session-1"
            // If no TranscriptionCompleted arrives within 60 seconds, withTimeout cancels the
            // collection and the test fails.
            val completed = withTimeout(60_000) {
                manager.start(sessionId)
                    .onEach { event ->
                        if (event is GenerateTranscriptionEvent.RecordingStarted) {
                            // Collection is suspended in first() until completion, so the stop has
                            // to come from a separate coroutine; it gives the sentence 4.5 seconds
                            // of recording before stopping the session.
                            launch { delay(4_500); manager.stop(sessionId) }
                        }
                    }
                    .filterIsInstance<GenerateTranscriptionEvent.TranscriptionCompleted>()
                    .first()
            }
            // The transcript is the failure message, so a mismatch shows what was heard; only one
            // keyword is checked, since recognition need not be word-perfect.
            assertTrue("report" in completed.transcription.transcript.lowercase(), completed.transcription.transcript)

            // The same builder goes to enhancement and then to finalisation, so what enhancement
            // records in it is what finalisation reads.
            val builder = ProcessingSummary.Builder(sessionId).apply { setTranscription(completed.transcription) }
            // toList() runs the flow to its end; only the final event tells success or failure.
            val enhanced = koin.get<EnhanceTranscriptionUseCase>()(builder).toList().last()
            assertTrue(enhanced is EnhanceTranscriptionEvent.Completed, enhanced.toString())

            // The cast throws ClassCastException if finalisation ends in any other event, which
            // fails the test.
            val finalized = koin.get<FinalizeTranscriptionUseCase>()(completed.audioData.metadata, builder, AudioProcessingConfig())
                .toList().last() as FinalizeTranscriptionEvent.Completed
            assertTrue(finalized.summary.isAudioUploaded)
            assertTrue(finalized.summary.sessionSaved)

            // Words are counted by splitting on single spaces: the whole sentence gives 8, and a
            // double space would add an empty entry to the count.
            val words = completed.transcription.transcript.split(" ").size
            assertEquals(Result.Success(Unit), koin.get<UpdateWordUsageUseCase>()(words))
            // The same count must come back from the usage read; a missing usage gives null here,
            // and the equality fails.
            assertEquals(words, koin.get<GetWordUsageUseCase>()().get()?.words)
        } finally {
            // Runs even when an assertion or the timeout throws, so the started services do not
            // outlive the test.
            standIns.stop()
        }
    }
}

/** 16 kHz mono speech of [text], spoken by flite and converted by sox, for the stand-in sound card. */
internal fun speech(dir: Path, text: String): File {
    // Both files sit in the given directory, so a second call there overwrites them.
    val raw = dir.resolve("speech.wav").toFile()
    val spoken = dir.resolve("flite.wav").toFile()
    run("flite", "-voice", "slt", "-t", text, "-o", spoken.path)
    // Resamples flite's output to 16000 Hz, one channel and 16-bit samples, into the file that is
    // returned.
    run("sox", spoken.path, "-r", "16000", "-c", "1", "-b", "16", raw.path)
    return raw
}

/**
 * Fails with the program's name and its combined output unless it exits with code 0;
 * ProcessBuilder.start throws IOException if the program cannot be found.
 */
private fun run(vararg command: String) {
    val process = ProcessBuilder(*command).redirectErrorStream(true).start()
    // Standard error is merged into this stream, and it is read to the end before waitFor, so the
    // child never blocks on a full output pipe.
    val output = process.inputStream.bufferedReader().readText()
    check(process.waitFor() == 0) { "${command.first()} failed: $output" }
}
