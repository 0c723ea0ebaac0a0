/*
 * Backs the meeting recorder. Initialize loads the recording limit. StartRecording checks the
 * limit again, opens a TranscriptionManager session and moves to RECORDING. The collector started
 * in init follows that session's events, builds the live transcript and, on completion, summarises
 * and saves. Every ending (save, failure, empty recording or cancel) returns the phase to IDLE
 * through finish, with any error message, and a successful save also sends Saved.
 */
package com.almefen.flow.core.presentation.features.notes.meeting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.meeting.usecases.CheckMeetingRecordingLimitUseCase
import com.almefen.flow.core.domain.meeting.usecases.MeetingRecordingLimit
import com.almefen.flow.core.domain.meeting.usecases.PrepareMeetingSummaryInputUseCase
import com.almefen.flow.core.domain.meeting.usecases.SaveMeetingNoteUseCase
import com.almefen.flow.core.domain.meeting.usecases.SummarizeMeetingUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.presentation.platform.audio.TranscriptionManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

sealed interface MeetingRecorderEvent {
    data object Initialize : MeetingRecorderEvent
    data object StartRecording : MeetingRecorderEvent
    data object StopRecording : MeetingRecorderEvent
}

sealed interface MeetingRecorderEffect {
    data object Saved : MeetingRecorderEffect
}

data class MeetingRecorderState(
    val limit: MeetingRecordingLimit? = null,
    val phase: Phase = Phase.IDLE,
    val transcript: String = "",
    val error: String? = null,
) {
    /**
     * A missing limit, pending or failed, blocks starting.
     */
    val canStart: Boolean get() = phase == Phase.IDLE && limit?.canStart == true

    enum class Phase { IDLE, RECORDING, SUMMARIZING }
}

/**
 * A meeting, within the plan's recording limit: recorded and transcribed live, then summarised
 * and saved as a meeting note.
 */
class MeetingRecorderViewModel(
    private val checkMeetingRecordingLimitUseCase: CheckMeetingRecordingLimitUseCase,
    private val transcriptionManager: TranscriptionManager,
    private val prepareMeetingSummaryInputUseCase: PrepareMeetingSummaryInputUseCase,
    private val summarizeMeetingUseCase: SummarizeMeetingUseCase,
    private val saveMeetingNoteUseCase: SaveMeetingNoteUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(MeetingRecorderState())
    val state: StateFlow<MeetingRecorderState> = _state.asStateFlow()
    private val _effect = Channel<MeetingRecorderEffect>(Channel.BUFFERED)
    val effect: Flow<MeetingRecorderEffect> = _effect.receiveAsFlow()
    private var sessionId: String? = null
    /**
     * Recorded length from RecordingStopped, stored with the note; null if that event never came.
     */
    private var duration: Double? = null
    private var finalText = ""
    /**
     * Guards the time while checkLimit suspends and the phase is still IDLE, so a second
     * StartRecording cannot open a second session.
     */
    private var starting = false

    init {
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            transcriptionManager.generateTranscriptionEvents.collect(::onTranscriptionEvent)
        }
    }

    fun onEvent(event: MeetingRecorderEvent) {
        when (event) {
            // Only loads the limit for display; the returned flag is not used here.
            MeetingRecorderEvent.Initialize -> viewModelScope.launch { checkLimit() }
            MeetingRecorderEvent.StartRecording -> viewModelScope.launch { startRecording() }
            // Stops in its own coroutine; the outcome arrives as session events.
            MeetingRecorderEvent.StopRecording -> sessionId?.let { id ->
                viewModelScope.launch { transcriptionManager.stopTranscription(id) }
            }
        }
    }

    /**
     * Stores the limit and returns whether recording may start; a failure shows its message and
     * returns false.
     */
    private suspend fun checkLimit(): Boolean {
        return when (val result = checkMeetingRecordingLimitUseCase()) {
            is Result.Success -> {
                _state.update { it.copy(limit = result.data) }
                result.data.canStart
            }
            is Result.Failure -> {
                _state.update { it.copy(error = result.error.message) }
                false
            }
        }
    }

    private suspend fun startRecording() {
        // The limit is checked again, so a note saved elsewhere since the screen opened counts.
        if (starting || _state.value.phase != MeetingRecorderState.Phase.IDLE) return
        starting = true
        // The finally clears the flag even if the check throws.
        val canStart = try { checkLimit() } finally { starting = false }
        if (!canStart) return
        val id = transcriptionManager.createSession()
        sessionId = id
        duration = null
        finalText = ""
        // RECORDING is set before startTranscription suspends, so the guard and canStart see it at
        // once.
        _state.update { it.copy(phase = MeetingRecorderState.Phase.RECORDING, transcript = "", error = null) }
        transcriptionManager.startTranscription(id)
    }

    private fun onTranscriptionEvent(event: GenerateTranscriptionEvent) {
        // Events of any other session, or arriving after finish, are dropped.
        if (event.sessionId != sessionId) return
        when (event) {
            is GenerateTranscriptionEvent.Transcribing -> {
                // The live transcript is the whole text so far: the final segments and the one still heard.
                val text = "$finalText ${event.text}".trim()
                // Only final segments are kept: "hello" plus a partial "wor" shows "hello wor",
                // and a final "world" keeps "hello world".
                if (event.isFinal) finalText = text
                _state.update { it.copy(transcript = text) }
            }
            is GenerateTranscriptionEvent.RecordingStopped -> duration = event.duration
            is GenerateTranscriptionEvent.TranscriptionCompleted -> {
                // Cleared before summarising, so this session's later events are ignored; the
                // phase stays SUMMARIZING until summarizeAndSave ends.
                sessionId = null
                summarizeAndSave(event.transcription.transcript)
            }
            is GenerateTranscriptionEvent.Failed -> finish(event.error.message)
            is GenerateTranscriptionEvent.TranscriptionEmpty -> finish("No speech was heard in the recording.")
            is GenerateTranscriptionEvent.RecordingCancelled -> finish(null)
            else -> Unit
        }
    }

    private fun summarizeAndSave(transcript: String) {
        // The final transcript replaces the live one shown while recording.
        _state.update { it.copy(phase = MeetingRecorderState.Phase.SUMMARIZING, transcript = transcript) }
        viewModelScope.launch {
            // A failed summary ends with its message, and nothing is saved.
            val summary = when (val result = summarizeMeetingUseCase(prepareMeetingSummaryInputUseCase(transcript))) {
                is Result.Success -> result.data
                is Result.Failure -> return@launch finish(result.error.message)
            }
            // No speakers or meeting app are known here; the duration is null if RecordingStopped
            // never came.
            val saved = saveMeetingNoteUseCase(
                title = summary.title,
                rawTranscript = transcript,
                summary = summary.summary,
                actionItems = summary.actionItems,
                speakers = emptyList(),
                meetingApp = null,
                durationSeconds = duration,
                meetingType = summary.meetingType,
                keyTopics = summary.keyTopics,
                decisions = summary.decisions,
                followUps = summary.followUps,
            )
            when (saved) {
                is Result.Success -> {
                    // finish runs before Saved is sent, so the screen is already IDLE when it
                    // reacts.
                    finish(null)
                    _effect.send(MeetingRecorderEffect.Saved)
                }
                is Result.Failure -> finish(saved.error.message)
            }
        }
    }

    /**
     * Ends every outcome: no session, IDLE, and the error replaced, so null also clears an earlier
     * one.
     */
    private fun finish(error: String?) {
        sessionId = null
        _state.update { it.copy(phase = MeetingRecorderState.Phase.IDLE, error = error) }
    }
}
