/*
 * Backs the quick note editor. Screen events enter through onEvent. Dictation runs in
 * TranscriptionManager sessions: the collector started in init keeps only the current sessionId's
 * events, shows originalTranscription live and, on completion, sends the transcript to
 * enhancement. Enhancement works on the dictated text or on the whole note. Saving and deleting
 * both send OnNavigationFinished through a buffered channel. note holds the stored note once it
 * has been loaded or saved, and a later save passes it back to saveQuickNoteUseCase.
 */
package com.almefen.flow.core.presentation.features.notes.editor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.almefen.flow.core.domain.audio.entities.ProcessingSummary
import com.almefen.flow.core.domain.audio.entities.Transcription
import com.almefen.flow.core.domain.audio.events.EnhanceTranscriptionEvent
import com.almefen.flow.core.domain.audio.events.GenerateTranscriptionEvent
import com.almefen.flow.core.domain.audio.usecase.EnhanceTranscriptionUseCase
import com.almefen.flow.core.domain.notes.entities.Note
import com.almefen.flow.core.domain.notes.usecases.DeleteNoteUseCase
import com.almefen.flow.core.domain.notes.usecases.GetNoteUseCase
import com.almefen.flow.core.domain.notes.usecases.SaveQuickNoteUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.presentation.platform.audio.TranscriptionManager
import com.almefen.flow.core.presentation.platform.permission.Permission
import com.almefen.flow.core.presentation.platform.permission.PermissionOrchestrator
import com.almefen.flow.core.presentation.platform.permission.PermissionStatus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

sealed interface QuickNoteEditorEvent {
    data object Initialize : QuickNoteEditorEvent
    data object Reset : QuickNoteEditorEvent
    data class UpdateContent(val content: String) : QuickNoteEditorEvent
    data object SaveNote : QuickNoteEditorEvent
    data object DeleteNote : QuickNoteEditorEvent
    data object StartRecording : QuickNoteEditorEvent
    data object StopRecording : QuickNoteEditorEvent
    data object EnhanceTranscription : QuickNoteEditorEvent
}

sealed interface QuickNoteEditorEffect {
    data object OnNavigationFinished : QuickNoteEditorEffect
}

/**
 * Here content and currentContent are always set together, and title is always derived from
 * content by titleOf.
 */
data class QuickNoteEditorState(
    val noteId: String? = null,
    val content: String = "",
    val title: String = "",
    val isExistingNote: Boolean = false,
    val createdAt: Long? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSaving: Boolean = false,
    val recordingState: RecordingState = RecordingState.IDLE,
    val originalTranscription: String = "",
    val enhancedTranscription: String = "",
    val currentContent: String = "",
    val hasRecordPermission: Boolean = true,
    val isTranscribing: Boolean = false,
    val isProcessing: Boolean = false,
    val recordingDuration: String = "0:00",
) {
    // True while recording too, so the same button stops it.
    val canRecord: Boolean get() = hasRecordPermission && recordingState != RecordingState.PROCESSING && !isSaving
    // The editor sends its text with the request, so an empty currentContent does not block it.
    val canEnhance: Boolean get() = recordingState == RecordingState.IDLE && !isProcessing

    /**
     * PROCESSING covers both the wait for the transcript after a stop and an enhancement run.
     */
    enum class RecordingState { IDLE, RECORDING, PROCESSING }
}

/** A quick note: typed or dictated, enhanced on request, saved as a note; the route's noteId opens a stored one. */
class QuickNoteEditorViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getNoteUseCase: GetNoteUseCase,
    private val saveQuickNoteUseCase: SaveQuickNoteUseCase,
    private val deleteNoteUseCase: DeleteNoteUseCase,
    private val enhanceTranscriptionUseCase: EnhanceTranscriptionUseCase,
    private val transcriptionManager: TranscriptionManager,
    private val permissionOrchestrator: PermissionOrchestrator,
) : ViewModel() {
    private val _state = MutableStateFlow(QuickNoteEditorState())
    val state: StateFlow<QuickNoteEditorState> = _state.asStateFlow()
    /**
     * Buffered so OnNavigationFinished waits until the screen collects it; receiveAsFlow hands
     * each effect to a single collector.
     */
    private val _effect = Channel<QuickNoteEditorEffect>(Channel.BUFFERED)
    val effect: Flow<QuickNoteEditorEffect> = _effect.receiveAsFlow()
    /**
     * The stored note once loaded or saved; while it is null, delete only navigates away.
     */
    private var note: Note? = null
    /**
     * Id of the running dictation session; null when none runs, and events of other sessions are
     * ignored.
     */
    private var sessionId: String? = null
    /**
     * Text of this session's segments already marked final; each new segment is appended after it.
     */
    private var finalText = ""
    /**
     * Wall-clock time of RecordingStarted, from which the running timer is computed.
     */
    private var recordingStartedAt = 0L

    init {
        // Undispatched, so the coroutine runs into collect before init returns, and events sent
        // right after construction reach it.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            transcriptionManager.generateTranscriptionEvents.collect(::onTranscriptionEvent)
        }
    }

    fun onEvent(event: QuickNoteEditorEvent) {
        when (event) {
            QuickNoteEditorEvent.Initialize -> {
                _state.update {
                    // The microphone permission is only checked here, never requested; without it
                    // canRecord is false and StartRecording does nothing.
                    it.copy(hasRecordPermission = permissionOrchestrator.check(Permission.Microphone) == PermissionStatus.Granted)
                }
                // Only a route that carries a noteId loads a stored note; otherwise the editor
                // starts empty.
                savedStateHandle.get<String>("noteId")?.let(::load)
            }
            QuickNoteEditorEvent.Reset -> {
                // The stop runs in its own coroutine, and sessionId is cleared at once, so that
                // session's later events are dropped.
                sessionId?.let { id -> viewModelScope.launch { transcriptionManager.stopTranscription(id) } }
                sessionId = null
                finalText = ""
                note = null
                // Replaces the whole state, so errors and flags go too.
                _state.value = QuickNoteEditorState()
            }
            is QuickNoteEditorEvent.UpdateContent -> _state.update {
                // Example: typing "## Groceries\nmilk" gives the title "Groceries".
                it.copy(content = event.content, currentContent = event.content, title = titleOf(event.content))
            }
            QuickNoteEditorEvent.SaveNote -> save()
            QuickNoteEditorEvent.DeleteNote -> viewModelScope.launch {
                // A note that was never saved is not deleted, and the delete's result is not
                // checked; navigation is sent in every case.
                note?.let { deleteNoteUseCase(it.id) }
                _effect.send(QuickNoteEditorEffect.OnNavigationFinished)
            }
            QuickNoteEditorEvent.StartRecording -> startRecording()
            // With no session this does nothing; the state changes come later, from the session's
            // RecordingStopped and following events.
            QuickNoteEditorEvent.StopRecording -> sessionId?.let { id ->
                viewModelScope.launch { transcriptionManager.stopTranscription(id) }
            }
            // Enhances the whole note, typed or dictated, as it stands.
            QuickNoteEditorEvent.EnhanceTranscription -> enhanceText(_state.value.currentContent)
        }
    }

    /** A dictation's text is enhanced into enhancedTranscription; any other text is the whole note, which the result replaces. */
    fun enhanceText(text: String, dictated: Boolean = false) {
        // Blank text returns before any flag is set, so nothing is left in PROCESSING.
        if (text.isBlank()) return
        _state.update { it.copy(isProcessing = true, recordingState = QuickNoteEditorState.RecordingState.PROCESSING) }
        viewModelScope.launch {
            val builder = ProcessingSummary.Builder().apply { setTranscription(Transcription(text)) }
            // Completed and Failed only change the text or the error; the flags are cleared after
            // the flow finishes.
            enhanceTranscriptionUseCase(builder).collect { event ->
                when (event) {
                    is EnhanceTranscriptionEvent.Completed -> _state.update {
                        val enhanced = event.enhanced.text
                        // Dictated text changes only enhancedTranscription and leaves the note
                        // alone; any other text is replaced, along with its title.
                        if (dictated) it.copy(enhancedTranscription = enhanced) else it.copy(content = enhanced, currentContent = enhanced, title = titleOf(enhanced))
                    }
                    is EnhanceTranscriptionEvent.Failed -> _state.update { it.copy(error = event.error.message) }
                    is EnhanceTranscriptionEvent.Started -> Unit
                }
            }
            _state.update { it.copy(isProcessing = false, recordingState = QuickNoteEditorState.RecordingState.IDLE) }
        }
    }

    private fun load(noteId: String) {
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            when (val result = getNoteUseCase(noteId)) {
                is Result.Success -> {
                    // Kept so that save passes it on and delete has its id.
                    note = result.data
                    _state.update {
                        it.copy(
                            isLoading = false, noteId = noteId, isExistingNote = true, createdAt = result.data.createdAt,
                            content = result.data.content, currentContent = result.data.content, title = result.data.title,
                        )
                    }
                }
                is Result.Failure -> _state.update { it.copy(isLoading = false, error = result.error.message) }
            }
        }
    }

    private fun save() {
        // Title and content are taken before the launch, so edits made during the save are not
        // part of it.
        val state = _state.value
        _state.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            when (val result = saveQuickNoteUseCase(note, state.title, state.content, null, null)) {
                is Result.Success -> {
                    note = result.data
                    // Later saves pass this returned note, not null.
                    _state.update { it.copy(isSaving = false, noteId = result.data.id, isExistingNote = true, createdAt = result.data.createdAt) }
                    // Navigation follows only a successful save; a failure keeps the editor open
                    // and shows the message.
                    _effect.send(QuickNoteEditorEffect.OnNavigationFinished)
                }
                is Result.Failure -> _state.update { it.copy(isSaving = false, error = result.error.message) }
            }
        }
    }

    private fun startRecording() {
        // Does nothing without permission, during processing or while saving.
        if (!_state.value.canRecord) return
        // Each recording gets a fresh session, and the collector in init matches events against
        // this id.
        val id = transcriptionManager.createSession()
        sessionId = id
        // Clears the earlier dictation only; the typed content is kept.
        finalText = ""
        _state.update {
            it.copy(recordingState = QuickNoteEditorState.RecordingState.RECORDING, originalTranscription = "", enhancedTranscription = "", error = null, recordingDuration = "0:00")
        }
        // Started after the id and state are set, so the session's first events already match.
        viewModelScope.launch { transcriptionManager.startTranscription(id) }
    }

    private fun onTranscriptionEvent(event: GenerateTranscriptionEvent) {
        // Drops events of another session and of one that has already ended.
        if (event.sessionId != sessionId) return
        when (event) {
            is GenerateTranscriptionEvent.Transcribing -> {
                // The editor takes the whole text so far: the final segments and the one still heard.
                val text = "$finalText ${event.text}".trim()
                // Only final segments are kept: with finalText "hello", a partial "wor" shows
                // "hello wor", and a final "world" makes finalText "hello world".
                if (event.isFinal) finalText = text
                _state.update { it.copy(originalTranscription = text, isTranscribing = true) }
            }
            is GenerateTranscriptionEvent.RecordingStarted -> recordingStartedAt = System.currentTimeMillis()
            // Each captured chunk moves the timer on to the time recorded so far.
            is GenerateTranscriptionEvent.VoiceVisualizerConsumed -> _state.update {
                // Example: 75 000 ms since RecordingStarted gives 75.0 seconds, shown as 1:15.
                it.copy(recordingDuration = durationOf((System.currentTimeMillis() - recordingStartedAt) / 1000.0))
            }
            is GenerateTranscriptionEvent.RecordingStopped -> _state.update {
                // The recorder's own duration replaces the running timer; PROCESSING holds until
                // the transcript or a failure arrives.
                it.copy(recordingState = QuickNoteEditorState.RecordingState.PROCESSING, recordingDuration = durationOf(event.duration))
            }
            is GenerateTranscriptionEvent.TranscriptionCompleted -> {
                // Clears the session first, so this session's later events are ignored;
                // enhancement then sets PROCESSING again until it ends.
                finishRecording()
                _state.update { it.copy(originalTranscription = event.transcription.transcript) }
                enhanceText(event.transcription.transcript, dictated = true)
            }
            is GenerateTranscriptionEvent.Failed -> {
                finishRecording()
                // The message is shown and the note text is left as it was.
                _state.update { it.copy(error = event.error.message) }
            }
            is GenerateTranscriptionEvent.TranscriptionEmpty, is GenerateTranscriptionEvent.RecordingCancelled -> finishRecording()
            else -> Unit
        }
    }

    /**
     * Every dictation outcome ends here: no session, IDLE, and not transcribing.
     */
    private fun finishRecording() {
        sessionId = null
        _state.update { it.copy(recordingState = QuickNoteEditorState.RecordingState.IDLE, isTranscribing = false) }
    }

    /**
     * The first line left non-empty after trimming and dropping leading '#' and spaces, cut to 60
     * characters; with no such line the title is empty. Example: "\n  # Plan\nrest" gives "Plan".
     */
    private fun titleOf(content: String) = content.lineSequence().map { it.trim().trimStart('#', ' ') }.firstOrNull { it.isNotEmpty() }.orEmpty().take(60)

    /**
     * Minutes, then seconds padded to two digits, with fractions dropped: 75.9 gives 1:15, and
     * 3600 gives 60:00.
     */
    private fun durationOf(seconds: Double) = "%d:%02d".format(seconds.toInt() / 60, seconds.toInt() % 60)
}
