/*
 * Registers the audio domain's objects with Koin so that callers receive them by constructor
 * injection instead of building them by hand. When a return type is requested, Koin calls the
 * matching function and first resolves each parameter from the container, which creates chains of
 * dependencies. Quota checking needs word-usage reads, finalizing needs uploading and saving,
 * enhancement needs prompt generation, and the stream transcription manager needs a recording
 * session. Every definition here is a factory, so no instance is shared between two requests. Two
 * sync use cases are also exposed under a common Synchronizable type so they can be gathered as a
 * group.
 */
package com.almefen.flow.core.domain.audio.di

import com.almefen.flow.core.domain.audio.manager.AudioPlayerManager
import com.almefen.flow.core.domain.audio.manager.StreamTranscriptionManager
import com.almefen.flow.core.domain.audio.player.RecordingSoundPlayer
import com.almefen.flow.core.domain.audio.repository.AITextRepository
import com.almefen.flow.core.domain.audio.repository.AudioFilesRepository
import com.almefen.flow.core.domain.audio.repository.AudioPlayerRepository
import com.almefen.flow.core.domain.audio.repository.MicrophoneRepository
import com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository
import com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository
import com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository
import com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository
import com.almefen.flow.core.domain.audio.repository.WordUsageRepository
import com.almefen.flow.core.domain.audio.service.AudioFileWriter
import com.almefen.flow.core.domain.audio.service.AudioRecorder
import com.almefen.flow.core.domain.audio.service.AudioRecordingSession
import com.almefen.flow.core.domain.audio.usecase.CanPlayAudioUseCase
import com.almefen.flow.core.domain.audio.usecase.CheckMonthlyQuotaUseCase
import com.almefen.flow.core.domain.audio.usecase.ClearTranscriptionPagedUsecase
import com.almefen.flow.core.domain.audio.usecase.CombineTranscriptionUseCase
import com.almefen.flow.core.domain.audio.usecase.DeleteTranscriptionUseCase
import com.almefen.flow.core.domain.audio.usecase.EnhanceTranscriptionUseCase
import com.almefen.flow.core.domain.audio.usecase.FinalizeTranscriptionUseCase
import com.almefen.flow.core.domain.audio.usecase.GeneratePromptUseCase
import com.almefen.flow.core.domain.audio.usecase.GetAudioUrlUseCase
import com.almefen.flow.core.domain.audio.usecase.GetAvailableMicrophonesUseCase
import com.almefen.flow.core.domain.audio.usecase.GetSelectedMicrophoneUseCase
import com.almefen.flow.core.domain.audio.usecase.GetTranscriptionPagedUseCase
import com.almefen.flow.core.domain.audio.usecase.GetTranscriptionStatsUseCase
import com.almefen.flow.core.domain.audio.usecase.GetWordUsageUseCase
import com.almefen.flow.core.domain.audio.usecase.ObserveTranscriptionStatsUseCase
import com.almefen.flow.core.domain.audio.usecase.ObserveWordUsageUseCase
import com.almefen.flow.core.domain.audio.usecase.SaveTranscriptionUseCase
import com.almefen.flow.core.domain.audio.usecase.SyncTranscriptionStatsUseCase
import com.almefen.flow.core.domain.audio.usecase.SyncWordUsageUseCase
import com.almefen.flow.core.domain.audio.usecase.UpdateTranscriptionStatsUseCase
import com.almefen.flow.core.domain.audio.usecase.UpdateWordUsageUseCase
import com.almefen.flow.core.domain.audio.usecase.UploadAudioFileUseCase
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase
import com.almefen.flow.core.domain.sync.Synchronizable
import com.almefen.flow.core.domain.utils.AppDirectories
import com.almefen.flow.core.domain.utils.FileSystem

import org.koin.core.annotation.Factory

@org.koin.core.annotation.Module
class AudioDomainModule {

    /**
     * The return type is inferred from the expression, so the binding is the concrete
     * CheckMonthlyQuotaUseCase. Resolving it first builds a GetWordUsageUseCase from the
     * definition near the end of this class, which in turn needs GetUserIdUseCase and
     * WordUsageRepository.
     */
    @Factory
    fun checkMonthlyQuotaUseCase(
        getWordUsageUseCase: GetWordUsageUseCase
    ) = CheckMonthlyQuotaUseCase(
        getWordUsageUseCase = getWordUsageUseCase
    )

    /**
     * The arguments are positional, so they must match the constructor's order. Because the two
     * types differ, a reordered constructor shows up as a type error at compile time rather than
     * as swapped dependencies.
     */
    @Factory
    fun canPlayAudioUseCase(
        appDirectories: AppDirectories, fileSystem: FileSystem
    ): CanPlayAudioUseCase = CanPlayAudioUseCase(appDirectories, fileSystem)

    /**
     * The clear, delete, save and paged-read use cases all receive the
     * TranscriptionSessionsRepository type. Whether they share one repository object depends on
     * how that repository is defined, because each use case here is built anew.
     */
    @Factory
    fun clearTranscriptionPagedUsecase(
        transcriptionRepository: TranscriptionSessionsRepository
    ): ClearTranscriptionPagedUsecase =
        ClearTranscriptionPagedUsecase(transcriptionRepository = transcriptionRepository)

    /**
     * This definition takes no dependencies, but as a factory it still yields a new instance for
     * every request, including the one made when the stream transcription manager is built.
     */
    @Factory
    fun combineTranscriptionSegmentsUseCase(): CombineTranscriptionUseCase =
        CombineTranscriptionUseCase()

    /**
     * Both dependencies are passed by name, so this call keeps wiring each value to the right
     * constructor parameter even if the constructor reorders them.
     */
    @Factory
    fun deleteTranscriptionSessionUseCase(
        transcriptionRepository: TranscriptionSessionsRepository,
        getUserConfigUseCase: GetUserConfigUseCase
    ): DeleteTranscriptionUseCase = DeleteTranscriptionUseCase(
        transcriptionRepository = transcriptionRepository,
        getUserConfigUseCase = getUserConfigUseCase
    )

    /**
     * Koin picks the value for the capitalised AITextRepository parameter by its type, so the
     * parameter's name has no effect on injection, and the value is forwarded as aiTextRepository.
     * GeneratePromptUseCase is itself a factory defined just below, so every enhancement use case
     * gets its own prompt generator.
     */
    @Factory
    fun enhanceTranscriptionUseCase(
        AITextRepository: AITextRepository,
        getLocalConfigUseCase: GetLocalConfigUseCase,
        generatePromptUseCase: GeneratePromptUseCase
    ): EnhanceTranscriptionUseCase = EnhanceTranscriptionUseCase(
        aiTextRepository = AITextRepository,
        getLocalConfigUseCase = getLocalConfigUseCase,
        generatePromptUseCase = generatePromptUseCase
    )

    /**
     * The named arguments appear in a different order from the parameters, which Kotlin allows as
     * long as each name matches the constructor. Three of the five dependencies (user id, user
     * config and local config) are also injected into many other definitions in this module.
     */
    @Factory
    fun generatePromptUseCase(
        promptsRepository: PromptTemplatesRepository,
        getUserConfigUseCase: GetUserConfigUseCase,
        getLocalConfigUseCase: GetLocalConfigUseCase,
        getUserIdUseCase: GetUserIdUseCase,
        getUserContextUseCase: GetUserContextUseCase,
    ): GeneratePromptUseCase = GeneratePromptUseCase(
        promptsRepository = promptsRepository,
        getUserIdUseCase = getUserIdUseCase,
        getUserConfigUseCase = getUserConfigUseCase,
        getUserContextUseCase = getUserContextUseCase,
        getLocalConfigUseCase = getLocalConfigUseCase
    )

    /**
     * This receives the same pair of dependencies as uploadAudioFileUseCase: the user id use case
     * and the audio files repository.
     */
    @Factory
    fun getAudioUrlUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        audioFilesRepository: AudioFilesRepository
    ) = GetAudioUrlUseCase(getUserIdUseCase, audioFilesRepository)

    /**
     * The function name is singular while the built type is GetAvailableMicrophonesUseCase; only
     * the type matters to Koin.
     */
    @Factory
    fun getAvailableMicrophoneUseCase(repository: MicrophoneRepository) =
        GetAvailableMicrophonesUseCase(repository)

    /**
     * This use case is also a constructor argument of the stream transcription manager, so each
     * manager gets its own copy built from the microphone repository and local config.
     */
    @Factory
    fun getSelectedMicrophoneUseCase(
        microphoneRepository: MicrophoneRepository,
        getLocalConfigUseCase: GetLocalConfigUseCase
    ) = GetSelectedMicrophoneUseCase(microphoneRepository, getLocalConfigUseCase)

    /**
     * This definition and the observe variant below take identical dependencies. Because they
     * build distinct types, each request still resolves to the right class.
     */
    @Factory
    fun getTranscriptionStatsUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        transcriptionStatsRepository: TranscriptionStatsRepository
    ) = GetTranscriptionStatsUseCase(
        getUserIdUseCase = getUserIdUseCase,
        transcriptionStatsRepository = transcriptionStatsRepository
    )

    @Factory
    fun observeTranscriptionStatsUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        transcriptionStatsRepository: TranscriptionStatsRepository
    ): ObserveTranscriptionStatsUseCase =
        ObserveTranscriptionStatsUseCase(
            getUserIdUseCase = getUserIdUseCase,
            transcriptionStatsRepository = transcriptionStatsRepository
        )


    /**
     * The function name mentions sessions but the bound type is GetTranscriptionPagedUseCase, so
     * injection sites must ask for that class.
     */
    @Factory
    fun getTranscriptionSessionsUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        transcriptionSessionsRepository: TranscriptionSessionsRepository
    ) = GetTranscriptionPagedUseCase(getUserIdUseCase, transcriptionSessionsRepository)

    /**
     * Each request for FinalizeTranscriptionUseCase builds a fresh UploadAudioFileUseCase and a
     * fresh SaveTranscriptionUseCase from the definitions in this module. The arguments are
     * positional, upload first and then save.
     */
    @Factory
    fun processAudioUseCase(
        uploadAudioFileUseCase: UploadAudioFileUseCase,
        saveTranscriptionUseCase: SaveTranscriptionUseCase
    ) = FinalizeTranscriptionUseCase(uploadAudioFileUseCase, saveTranscriptionUseCase)

    /**
     * This save use case is one of the two dependencies of FinalizeTranscriptionUseCase, so every
     * finalize request also constructs one of these.
     */
    @Factory
    fun saveTranscriptionSessionUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        getUserConfigUseCase: GetUserConfigUseCase,
        transcriptionRepository: TranscriptionSessionsRepository
    ): SaveTranscriptionUseCase = SaveTranscriptionUseCase(
        getUserIdUseCase = getUserIdUseCase,
        getUserConfigUseCase = getUserConfigUseCase,
        transcriptionRepository = transcriptionRepository,
    )

    /**
     * The binds list adds Synchronizable as an extra type for this definition. Code asking Koin
     * for all Synchronizable instances therefore receives this use case alongside
     * SyncWordUsageUseCase, while updateTranscriptionSessionUseCase below still requests it by its
     * concrete type.
     */
    @Factory(binds = [Synchronizable::class])
    fun syncTranscriptionStatsUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        statsRepository: TranscriptionStatsRepository
    ) = SyncTranscriptionStatsUseCase(
        getUserIdUseCase = getUserIdUseCase,
        statsRepository = statsRepository,
    )

    /**
     * Like the stats sync above, this is also registered under Synchronizable, and
     * updateWordUsageUseCase requests it by its concrete type. Its arguments are positional.
     */
    @Factory(binds = [Synchronizable::class])
    fun syncWordUsageUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        userUsageRepository: WordUsageRepository,
    ) = SyncWordUsageUseCase(getUserIdUseCase, userUsageRepository)

    /**
     * The name mentions sessions but the built type is UpdateTranscriptionStatsUseCase. It
     * receives the stats repository together with a freshly built SyncTranscriptionStatsUseCase
     * that holds its own reference to that repository type, so both reach stats through
     * TranscriptionStatsRepository.
     */
    @Factory
    fun updateTranscriptionSessionUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        statsRepository: TranscriptionStatsRepository,
        syncStatsUseCase: SyncTranscriptionStatsUseCase
    ) = UpdateTranscriptionStatsUseCase(
            getUserIdUseCase = getUserIdUseCase,
            statsRepository = statsRepository,
            syncTranscriptionStatsUseCase = syncStatsUseCase
        )

    /**
     * Named arguments keep the user id use case and the repository on their matching constructor
     * parameters; FinalizeTranscriptionUseCase consumes the result.
     */
    @Factory
    fun uploadAudioFileUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        audioFilesRepository: AudioFilesRepository
    ) = UploadAudioFileUseCase(
        getUserIdUseCase = getUserIdUseCase,
        audioFilesRepository = audioFilesRepository
    )

    /**
     * This assembles a recording session from the recorder, file writer and sound player. Because
     * it is a factory, each StreamTranscriptionManager gets its own session, and two managers
     * never share whatever state a session holds.
     */
    @Factory
    fun audioRecordingSession(
        recorder: AudioRecorder,
        fileWriter: AudioFileWriter,
        soundPlayer: RecordingSoundPlayer
    ) = AudioRecordingSession(
        recorder = recorder,
        fileWriter = fileWriter,
        soundPlayer = soundPlayer
    )

    /**
     * The repository parameter is passed to the constructor argument speechToTextRepository. Named
     * arguments keep the wiring correct if the constructor order changes, because several
     * parameters share config use-case types.
     */
    @Factory
    fun streamTranscriptionManager(
        recordingSession: AudioRecordingSession,
        speechToTextRepository: SpeechToTextRepository,
        combineTranscriptionUseCase: CombineTranscriptionUseCase,
        coroutineContextProvider: CoroutineContextProvider,
        getUserConfigUseCase: GetUserConfigUseCase,
        getLocalConfigUseCase: GetLocalConfigUseCase,
        getSelectedMicrophoneUseCase: GetSelectedMicrophoneUseCase,
        eventDispatcher: EventDispatcher
    ) = StreamTranscriptionManager(
        recordingSession = recordingSession,
        speechToTextRepository = speechToTextRepository,
        eventDispatcher = eventDispatcher,
        combineTranscriptionUseCase = combineTranscriptionUseCase,
        getUserConfigUseCase = getUserConfigUseCase,
        getLocalConfigUseCase = getLocalConfigUseCase,
        getSelectedMicrophoneUseCase = getSelectedMicrophoneUseCase,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * As a factory, this gives each injection site its own AudioPlayerManager, so any playback
     * state it keeps is not shared between callers that request it separately.
     */
    @Factory
    fun audioPlayerManager(
        getUserIdUseCase: GetUserIdUseCase,
        audioPlayerRepository: AudioPlayerRepository,
    ) = AudioPlayerManager(getUserIdUseCase, audioPlayerRepository)

    /**
     * CheckMonthlyQuotaUseCase at the top of this class depends on this definition, so a
     * word-usage reader is built whenever quota checking is requested.
     */
    @Factory
    fun getWordUsageUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        wordUsageRepository: WordUsageRepository
    ) = GetWordUsageUseCase(getUserIdUseCase, wordUsageRepository)

    /**
     * This uses the same dependency pair as GetWordUsageUseCase but is a separate type, so
     * requests for the read and observe use cases do not interfere.
     */
    @Factory
    fun observeWordUsageUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        wordUsageRepository: WordUsageRepository
    ) = ObserveWordUsageUseCase(getUserIdUseCase, wordUsageRepository)

    /**
     * This mirrors the stats update: the word-usage update receives a fresh SyncWordUsageUseCase
     * alongside the repository, all passed by name.
     */
    @Factory
    fun updateWordUsageUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        wordUsageRepository: WordUsageRepository,
        syncWordUsageUseCase: SyncWordUsageUseCase
    ) = UpdateWordUsageUseCase(
        getUserIdUseCase = getUserIdUseCase,
        wordUsageRepository = wordUsageRepository,
        syncWordUsageUseCase = syncWordUsageUseCase
    )

}
