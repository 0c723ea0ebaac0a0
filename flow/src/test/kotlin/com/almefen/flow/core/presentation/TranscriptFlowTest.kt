package com.almefen.flow.core.presentation

import com.almefen.flow.core.domain.Fakes
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.events.TranscriptCompletedEvent
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptEffect
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptEvent
import com.almefen.flow.core.presentation.platform.audio.KeyboardTriggerHandler
import com.almefen.flow.core.presentation.platform.audio.RecordingTrigger
import com.almefen.flow.core.presentation.platform.audio.TranscriptionEvents
import com.almefen.flow.core.presentation.platform.input.AtMentionPasteHandler
import com.almefen.flow.core.presentation.platform.keyboard.KeyMonitor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TranscriptFlowTest {
    private val fakes = Fakes()

    @Test
    fun `holding the hotkey records, and on release the enhanced text is typed into the focused app`() = runBlocking {
        val keys = FakeKeys()
        val input = RecordingInput()
        val koin = fakes.presentationKoin(input = input, keys = keys)
        val coordinator = koin.get<TranscriptCoordinator>()
        val transcribing = AtomicInteger()
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            koin.get<TranscriptionEvents>().generateTranscriptionEvents.collect {
                if (it is GenerateTranscriptionEvent.Transcribing) transcribing.incrementAndGet()
            }
        }
        val completed = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            coordinator.effect.filterIsInstance<TranscriptEffect.Completed>().first()
        }
        repeat(3) { fakes.chunks.send(ByteArray(3200)) }

        coordinator.onEvent(TranscriptEvent.Initialize)
        coordinator.onEvent(TranscriptEvent.EnableHotkeys)
        keys.press("Ctrl", "Alt")
        eventually { coordinator.state.value.isRecording && transcribing.get() == 3 }
        keys.release("Alt")
        withTimeout(10_000) { completed.join() }

        // three words pass through the AI step, which the fake answers in capitals
        assertEquals(listOf("TEXT: WORD1 WORD2 WORD3"), input.typed)
        assertEquals(TranscriptCompletedEvent::class, fakes.emitted.last()::class)
        // its words and the 0.3 s recorded (3 chunks of 3200 bytes) count in the usage and the stats
        eventually { fakes.statsUpdates.isNotEmpty() }
        assertEquals(listOf(4), fakes.usageUpdates)
        assertEquals(listOf(4 to 0.3), fakes.statsUpdates)
        assertTrue(!coordinator.state.value.isRecording && !coordinator.state.value.isProcessing)
        coordinator.cleanup()
        scope.cancel()
    }

    @Test
    fun `after a hands-free dictation is cancelled from the bubble, the next hotkey press records again`() = runBlocking {
        val keys = FakeKeys()
        val coordinator = fakes.presentationKoin(keys = keys).get<TranscriptCoordinator>()
        coordinator.onEvent(TranscriptEvent.Initialize)
        coordinator.onEvent(TranscriptEvent.EnableHotkeys)
        keys.press("Ctrl", "Alt", "Space")
        keys.release("Space", "Alt", "Ctrl")
        eventually { coordinator.state.value.isRecording }
        coordinator.onEvent(TranscriptEvent.CancelRecording)
        eventually { !coordinator.state.value.isRecording }
        delay(300) // a person's next press comes later than the idle state reaches the hotkey

        keys.press("Ctrl", "Alt")
        eventually { fakes.recordings.get() == 2 }
        coordinator.cleanup()
    }

    @Test
    fun `hotkey rules - hold to record, Space makes it hands-free until the hotkey is pressed again`() {
        val triggers = mutableListOf<RecordingTrigger>()
        val handler = KeyboardTriggerHandler(listOf("Ctrl", "Alt")) { triggers += it }
        fun key(name: String, pressed: Boolean) = handler.handleKeyEvent(KeyMonitor.KeyEvent(name, pressed))

        key("Ctrl", true)
        assertEquals(emptyList<RecordingTrigger>(), triggers) // one key of two is no trigger
        key("Alt", true)
        key("Alt", false)
        assertEquals(listOf(RecordingTrigger.Start, RecordingTrigger.Stop), triggers)

        key("Alt", true)
        key("Space", true)
        key("Space", false)
        key("Alt", false)
        key("Ctrl", false)
        assertEquals(3, triggers.size) // hands-free: letting go keeps recording
        key("Ctrl", true)
        key("Alt", true)
        assertEquals(RecordingTrigger.Stop, triggers.last())
        key("Alt", false)
        assertEquals(4, triggers.size)
    }

    @Test
    fun `an IDE chat gets its at-mentions typed through the file picker, other apps get plain text`() = runBlocking {
        val ide = RecordingInput("Cursor")
        AtMentionPasteHandler(ide).paste("look at @Main.kt please")
        assertEquals(listOf("look at ", "@", "Main.kt", "<enter>", "please"), ide.typed)

        val notes = RecordingInput("Notes")
        AtMentionPasteHandler(notes).paste("look at @Main.kt please")
        assertEquals(listOf("look at @Main.kt please"), notes.typed)
    }
}
