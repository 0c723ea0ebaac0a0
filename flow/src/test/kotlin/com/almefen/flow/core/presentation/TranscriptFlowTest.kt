/*
 * Drives dictation from end to end through the Koin graph that `Fakes` builds. Key presses from
 * `FakeKeys` or direct handler calls start a recording, and the queued fake audio chunks go
 * through speech to text and the enhancement step until the text shows up in `RecordingInput`.
 * Each flow test subscribes to the events or effects it waits on before it sends anything. It then
 * queues audio, initializes, starts and stops, and checks what was typed, emitted, saved or
 * reported. The last two tests exercise the hotkey rules and the at-mention paster directly,
 * without Koin.
 */
package com.almefen.flow.core.presentation

import com.almefen.flow.core.domain.Fakes
import com.almefen.flow.core.domain.audio.entities.AudioFormat
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.unused
import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import com.almefen.flow.core.presentation.errors.ErrorReporter
import com.almefen.flow.core.domain.events.TranscriptCompletedEvent
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptEffect
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptEvent
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptFlowHandler
import com.almefen.flow.core.presentation.platform.audio.KeyboardTriggerHandler
import com.almefen.flow.core.presentation.platform.audio.RecordingTrigger
import com.almefen.flow.core.presentation.platform.audio.TranscriptionEvents
import com.almefen.flow.core.presentation.platform.input.AtMentionPasteHandler
import com.almefen.flow.core.presentation.platform.keyboard.KeyMonitor
import java.net.ConnectException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.koin.dsl.module

class TranscriptFlowTest {
    /**
     * JUnit 5 creates a new test instance per method by default, so this `Fakes` and everything it
     * records start empty in every test.
     */
    private val fakes = Fakes()

    @Test
    fun `holding the hotkey records, and on release the enhanced text is typed into the focused app`() = runBlocking {
        val keys = FakeKeys()
        val input = RecordingInput()
        val koin = fakes.presentationKoin(input = input, keys = keys)
        val coordinator = koin.get<TranscriptCoordinator>()
        // Counts `Transcribing` events. The test waits for three, as many as the chunks queued
        // below, before it lets go of the key.
        val transcribing = AtomicInteger()
        val scope = CoroutineScope(Dispatchers.Default)
        // With `UNDISPATCHED`, the collector runs up to its first suspension right here, so it is
        // already subscribed before any event is sent below.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            koin.get<TranscriptionEvents>().generateTranscriptionEvents.collect {
                if (it is GenerateTranscriptionEvent.Transcribing) transcribing.incrementAndGet()
            }
        }
        // Subscribed the same way before the hotkey is pressed, so the `Completed` effect can't be
        // sent before anyone listens; it is joined after the release.
        val completed = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            coordinator.effect.filterIsInstance<TranscriptEffect.Completed>().first()
        }
        // The chunks wait in the fake's channel before recording starts, so the recorder can read
        // them as soon as it opens.
        repeat(3) { fakes.chunks.send(ByteArray(3200)) }

        coordinator.onEvent(TranscriptEvent.Initialize)
        // Hotkeys are enabled only after `Initialize`, in the same order the app sends these
        // events.
        coordinator.onEvent(TranscriptEvent.EnableHotkeys)
        // Ctrl and Alt together are the hold hotkey, and recording lasts while both stay down.
        keys.press("Ctrl", "Alt")
        // Releasing before all three transcriptions arrived could stop the session with audio
        // still unprocessed, and the typed text would then be shorter.
        eventually { coordinator.state.value.isRecording && transcribing.get() == 3 }
        // Letting go of just one key of the pair is enough to stop, as the hotkey-rules test below
        // also shows.
        keys.release("Alt")
        // The timeout makes a stuck pipeline fail the test instead of blocking `runBlocking`
        // forever.
        withTimeout(10_000) { completed.join() }

        // three words pass through the AI step, which the fake answers in capitals
        assertEquals(listOf("TEXT: WORD1 WORD2 WORD3"), input.typed)
        // The completion is the last domain event, so nothing is emitted after the text has been
        // typed.
        assertEquals(TranscriptCompletedEvent::class, fakes.emitted.last()::class)
        // its words and the 0.3 s recorded (3 chunks of 3200 bytes) count in the usage and the stats
        eventually { fakes.statsUpdates.isNotEmpty() }
        assertEquals(listOf(4), fakes.usageUpdates)
        assertEquals(listOf(4 to 0.3), fakes.statsUpdates)
        // Both flags must be back to false, or the next hotkey press would not start a new
        // recording.
        assertTrue(!coordinator.state.value.isRecording && !coordinator.state.value.isProcessing)
        // The coordinator is cleaned up before the scope that collects its flows is cancelled.
        coordinator.cleanup()
        scope.cancel()
    }

    /** Three spoken words through the handler as the program builds it; [whileRecording] runs before the stop. */
    private fun dictate(fakes: Fakes, input: RecordingInput, whileRecording: () -> Unit = {}) = runBlocking {
        val koin = fakes.presentationKoin(input = input)
        val handler = koin.get<TranscriptFlowHandler>()
        // Only final segments count, so reaching three means every queued chunk has been
        // transcribed.
        val finals = AtomicInteger()
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            koin.get<TranscriptionEvents>().generateTranscriptionEvents.collect {
                if (it is GenerateTranscriptionEvent.Transcribing && it.isFinal) finals.incrementAndGet()
            }
        }
        // The first effect, started before any audio is queued, becomes the helper's return value.
        val effect = scope.async(start = CoroutineStart.UNDISPATCHED) { handler.effect.first() }
        repeat(3) { fakes.chunks.send(ByteArray(3200)) }
        // `initialize` must run before `start`.
        handler.initialize()
        handler.start()
        eventually { finals.get() == 3 }
        // Runs while the session is still recording, so a caller can wait there for output that
        // must appear before the stop.
        whileRecording()
        handler.stop()
        // Cleanup and cancel run only after the effect arrived, so the counters' collector lives
        // as long as the session.
        withTimeout(10_000) { effect.await() }.also {
            handler.cleanup()
            scope.cancel()
        }
    }

    @Test
    fun `with AI enhancement off the raw transcript is typed and saved, with smart format off the plain text`() {
        // Turning the AI step off should leave the transcript untouched.
        fakes.localConfig = LocalConfig("u1", aiEnhancement = false)
        val raw = RecordingInput()
        assertEquals(TranscriptEffect.Completed("word1 word2 word3"), dictate(fakes, raw))
        assertEquals(listOf("word1 word2 word3"), raw.typed)
        // No prompt was built, which shows the AI step was skipped entirely.
        assertTrue(fakes.prompts.isEmpty())
        // Only one session is saved; the second value of the pair is not needed here.
        val (session, _) = fakes.savedSessions.single()
        assertEquals("word1 word2 word3", session.originalText)
        // Without enhancement there is no processed text, so only the original is stored.
        assertNull(session.processedText)

        // A fresh `Fakes` keeps the first half's saved session and typed text out of the second
        // half.
        val plainFakes = Fakes().apply { localConfig = LocalConfig("u1", smartFormat = false) }
        val plain = RecordingInput()
        dictate(plainFakes, plain)
        // With smart format off, the AI step still adds its `Text:` prefix, but the words stay as
        // spoken.
        assertEquals(listOf("Text: word1 word2 word3"), plain.typed)
    }

    @Test
    fun `live transcription types each final segment as it arrives and pastes nothing at the end`() {
        fakes.localConfig = LocalConfig("u1", liveTranscription = true)
        val input = RecordingInput()
        // The leading spaces join the segments into the same `word1 word2 word3` as a single
        // paste.
        val expected = listOf("word1", " word2", " word3")
        // Waiting inside `whileRecording` proves each segment was typed before the stop, not at
        // the end.
        dictate(fakes, input) { eventually { input.typed == expected } }
        eventually { fakes.statsUpdates.isNotEmpty() }
        // The list is unchanged after the stop, so nothing extra was pasted at the end.
        assertEquals(expected, input.typed)
        assertEquals(listOf(4), fakes.usageUpdates)
    }

    @Test
    fun `when speech to text can't be reached the dictation ends as a reported transcription failure`() = runBlocking {
        val koin = fakes.presentationKoin()
        // Replaces speech to text with a repository whose stream fails at once. `allowOverride`
        // lets it replace the fake's binding, and only the three members below are implemented.
        koin.loadModules(listOf(module {
            single<SpeechToTextRepository> {
                object : SpeechToTextRepository by unused() {
                    override fun startTranscription(
                        sessionId: String,
                        userConfig: UserConfig,
                        localConfig: LocalConfig,
                        audioFormat: AudioFormat,
                    ) = flowOf(Result.Failure(UnknownError(ConnectException("Connection refused"))))
                    override suspend fun sendAudio(audio: ByteArray) = Unit
                    override suspend fun cleanup() = Unit
                }
            }
        }), allowOverride = true)
        val handler = koin.get<TranscriptFlowHandler>()
        // Subscribed to reported errors before the session starts, so the report can't be missed.
        val reported = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { koin.get<ErrorReporter>().errors.first() }
        val effect = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { handler.effect.first() }
        handler.initialize()
        handler.start()
        withTimeout(10_000) {
            // A connection error surfaces as `TranscriptionFailed`, both to the reporter and as
            // the handler's effect.
            assertEquals(ProcessingError.TranscriptionFailed, reported.await())
            assertEquals(TranscriptEffect.Failed(ProcessingError.TranscriptionFailed), effect.await())
        }
        // The fake's chunk channel being closed shows that the failure also stopped the recorder.
        eventually { fakes.chunks.isClosedForSend } // the recording has ended too
        handler.cleanup()
    }

    @Test
    fun `after a hands-free dictation is cancelled from the bubble, the next hotkey press records again`() = runBlocking {
        val keys = FakeKeys()
        val coordinator = fakes.presentationKoin(keys = keys).get<TranscriptCoordinator>()
        coordinator.onEvent(TranscriptEvent.Initialize)
        coordinator.onEvent(TranscriptEvent.EnableHotkeys)
        // Pressing Space while the hotkey is held switches to hands-free.
        keys.press("Ctrl", "Alt", "Space")
        // Letting go of all three keys keeps the hands-free recording running.
        keys.release("Space", "Alt", "Ctrl")
        eventually { coordinator.state.value.isRecording }
        // Cancels the way the bubble does, not by pressing the hotkey.
        coordinator.onEvent(TranscriptEvent.CancelRecording)
        eventually { !coordinator.state.value.isRecording }
        delay(300) // a person's next press comes later than the idle state reaches the hotkey

        keys.press("Ctrl", "Alt")
        // A second recording counted by the fakes shows the hotkey works again after the cancel.
        eventually { fakes.recordings.get() == 2 }
        coordinator.cleanup()
    }

    @Test
    fun `hotkey rules - hold to record, Space makes it hands-free until the hotkey is pressed again`() {
        val triggers = mutableListOf<RecordingTrigger>()
        // Built directly with the hold keys and a callback that collects every trigger, so the
        // rules are checked without coroutines.
        val handler = KeyboardTriggerHandler(listOf("Ctrl", "Alt")) { triggers += it }
        fun key(name: String, pressed: Boolean) = handler.handleKeyEvent(KeyMonitor.KeyEvent(name, pressed))

        key("Ctrl", true)
        assertEquals(emptyList<RecordingTrigger>(), triggers) // one key of two is no trigger
        key("Alt", true)
        key("Alt", false)
        assertEquals(listOf(RecordingTrigger.Start, RecordingTrigger.Stop), triggers)

        // Ctrl is still down from before, so pressing Alt completes the pair again and sends a
        // third trigger, `Start`.
        key("Alt", true)
        key("Space", true)
        key("Space", false)
        key("Alt", false)
        key("Ctrl", false)
        assertEquals(3, triggers.size) // hands-free: letting go keeps recording
        // Pressing the full hotkey again ends hands-free mode with `Stop`, the fourth trigger.
        key("Ctrl", true)
        key("Alt", true)
        assertEquals(RecordingTrigger.Stop, triggers.last())
        // Releasing after that stop sends nothing more, so the count stays at four.
        key("Alt", false)
        assertEquals(4, triggers.size)
    }

    @Test
    fun `an IDE chat gets its at-mentions typed through the file picker, other apps get plain text`() = runBlocking {
        // The app name given to `RecordingInput` selects the IDE chat behaviour.
        val ide = RecordingInput("Cursor")
        AtMentionPasteHandler(ide).paste("look at @Main.kt please")
        // The mention is split into `@`, the file name and an enter to accept the picker's choice.
        // The space before `please` is not typed on its own.
        assertEquals(listOf("look at ", "@", "Main.kt", "<enter>", "please"), ide.typed)

        val notes = RecordingInput("Notes")
        AtMentionPasteHandler(notes).paste("look at @Main.kt please")
        // Any other app gets the whole sentence as one unchanged piece.
        assertEquals(listOf("look at @Main.kt please"), notes.typed)
    }
}
