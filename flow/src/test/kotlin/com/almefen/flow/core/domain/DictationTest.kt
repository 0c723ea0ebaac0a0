/*
 * Tests the domain's dictation use cases on the Koin graph from Fakes, with no real devices or
 * network. Each test reads back what the fakes recorded, such as written chunks, prompts and saved
 * sessions. Between runs it flips the fakes' switches (aiResult, uploadResult, the user's privacy
 * mode) to drive the success, failure and skipped paths. The ProcessingSummary.Builder handed to a
 * use case is also where completed and failed steps are recorded, and toSummary() reads them back.
 */
package com.almefen.flow.core.domain

import com.almefen.flow.core.domain.audio.entities.AudioMetadata
import com.almefen.flow.core.domain.audio.entities.AudioProcessingConfig
import com.almefen.flow.core.domain.audio.entities.EnhancedTranscription
import com.almefen.flow.core.domain.audio.entities.ProcessingSummary
import com.almefen.flow.core.domain.audio.entities.Transcription
import com.almefen.flow.core.domain.audio.enums.ProcessingStep
import com.almefen.flow.core.domain.audio.events.EnhanceTranscriptionEvent
import com.almefen.flow.core.domain.audio.events.FinalizeTranscriptionEvent
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.audio.manager.StreamTranscriptionManager
import com.almefen.flow.core.domain.audio.usecase.EnhanceTranscriptionUseCase
import com.almefen.flow.core.domain.audio.usecase.FinalizeTranscriptionUseCase
import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.Result
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DictationTest {
    /**
     * JUnit 5 makes a new test instance per method by default, so each test gets fresh Fakes and a
     * fresh Koin graph; that matters because the fake recorder can record only once per Fakes.
     */
    private val fakes = Fakes()

    @Test
    fun `recorded audio reaches speech to text and the stream ends in a finalised transcription`() = runBlocking {
        val manager = fakes.koin.get<StreamTranscriptionManager>()
        // Chunks are queued before recording starts, and the channel is unbounded, so send never
        // waits; at 32000 bytes a second these are 1 s and 0.5 s.
        fakes.chunks.send(ByteArray(32000))
        fakes.chunks.send(ByteArray(16000))
        var transcribing = 0
        val completed = withTimeout(10_000) {
            manager.start("s1")
                .onEach {
                    // The fake speech to text yields one word per chunk, so stop comes on the
                    // second Transcribing event; stopping closes the chunk channel, which ends the
                    // recording.
                    if (it is GenerateTranscriptionEvent.Transcribing && ++transcribing == 2) manager.stop("s1")
                }
                .filterIsInstance<GenerateTranscriptionEvent.TranscriptionCompleted>()
                .first()
        }
        // Two final words joined by a space; the failure the fake emits before any audio does not
        // show up in the result.
        assertEquals(Transcription("word1 word2"), completed.transcription)
        // 48000 bytes at 32000 bytes a second give 1.5 seconds.
        assertEquals(1.5, completed.audioData.duration)
        // The file name is the session id with .pcm appended.
        assertEquals("s1.pcm", completed.audioData.metadata.name)
        assertEquals(48000, fakes.written.sumOf { it.size })
    }

    /**
     * A null text leaves the builder without a transcription; runBlocking lets this plain function
     * call setTranscription.
     */
    private fun builderWith(text: String?) = ProcessingSummary.Builder("s1").also {
        runBlocking { it.setTranscription(text?.let { t -> Transcription(t) }) }
    }

    @Test
    fun `enhancement steps succeed, fail and skip as the text and the AI service allow`() = runBlocking {
        val enhance = fakes.koin.get<EnhanceTranscriptionUseCase>()

        val done = builderWith("please send the report")
        val events = enhance(done).toList()
        assertTrue(events.first() is EnhanceTranscriptionEvent.Started)
        // The template's {transcription} is filled to give "Text: please send the report", and the
        // fake AI returns that prompt upper-cased.
        assertEquals("TEXT: PLEASE SEND THE REPORT", (events.last() as EnhanceTranscriptionEvent.Completed).enhanced.text)
        // The user's language codes en and es appear as the names the language repository gives
        // them.
        assertTrue(fakes.prompts.single().systemPrompt.contains("Spoken languages: English, Spanish"))
        assertEquals(listOf(ProcessingStep.ENHANCEMENT), done.toSummary().completedSteps)

        val short = builderWith("hi there")
        // A two-word text comes back unchanged and the prompt count stays at 1, so the AI service
        // was not called, yet the event is still Completed.
        assertEquals("hi there", (enhance(short).toList().last() as EnhanceTranscriptionEvent.Completed).enhanced.text)
        assertEquals(1, fakes.prompts.size)

        // From here every call to the fake AI returns this failure; the error reaches the Failed
        // event unchanged and the step is listed as failed.
        fakes.aiResult = Result.Failure(ProcessingError.TranscriptionFailed)
        val failed = builderWith("please send the report")
        assertEquals(
            EnhanceTranscriptionEvent.Failed("s1", ProcessingError.TranscriptionFailed),
            enhance(failed).toList().last(),
        )
        assertEquals(listOf(ProcessingStep.ENHANCEMENT), failed.toSummary().failedSteps)

        // With no transcription at all, the use case fails with TranscriptionNotFound.
        val empty = builderWith(null)
        assertEquals(
            EnhanceTranscriptionEvent.Failed("s1", ProcessingError.TranscriptionNotFound),
            enhance(empty).toList().last(),
        )
    }

    @Test
    fun `finalising uploads and saves, keeps saving when the upload fails and follows privacy mode`() = runBlocking {
        val finalize = fakes.koin.get<FinalizeTranscriptionUseCase>()
        val audio = AudioMetadata("s1.pcm", "/tmp/s1.pcm")
        val builder = builderWith("please send the report")
        // The first value of the enhanced transcription is what is saved as processedText below.
        builder.setEnhancedTranscription(EnhancedTranscription("Please send the report.", "Please send the report", "GENERAL"))

        val completed = finalize(audio, builder, AudioProcessingConfig()).toList().last()
        val summary = (completed as FinalizeTranscriptionEvent.Completed).summary
        // Upload runs before save, and both succeed with the default fakes.
        assertEquals(listOf(ProcessingStep.UPLOAD, ProcessingStep.SAVE), summary.completedSteps)
        val (session, toCloud) = fakes.savedSessions.single()
        assertEquals("s1", session.id)
        assertEquals("Please send the report.", session.processedText)
        // The raw and the enhanced text both have 4 words, so either gives this count.
        assertEquals(4, session.words)
        assertEquals(false, toCloud) // the user is in privacy mode by default

        // Now the upload fails and privacy mode is off: finalisation still completes, lists UPLOAD
        // as failed, and saves the session with saveToCloud true.
        fakes.uploadResult = Result.Failure(ProcessingError.UploadFailed)
        fakes.users["u1"] = fakes.users.getValue("u1").copy(privacyMode = false)
        val second = builderWith("another note here")
        val last = finalize(audio, second, AudioProcessingConfig()).toList().last()
        assertTrue(last is FinalizeTranscriptionEvent.Completed)
        assertEquals(listOf(ProcessingStep.UPLOAD), second.toSummary().failedSteps)
        assertEquals(true, fakes.savedSessions.last().second)

        // With uploading turned off, a missing transcription still ends the flow in Failed with
        // TranscriptionNotFound.
        val noText = finalize(audio, builderWith(null), AudioProcessingConfig(uploadAudio = false)).toList().last()
        assertEquals(FinalizeTranscriptionEvent.Failed("s1", ProcessingError.TranscriptionNotFound), noText)
    }
}
