/*
 * Registers the audio-domain objects with the Koin container. An extension property on
 * AudioDomainModule exposes the module, and a top-level property builds it with the module DSL.
 * Each definition is a factory: when a type is requested, its lambda resolves the inputs with
 * get() and passes them to the matching method on one AudioDomainModule instance, then binds the
 * result to the listed type so callers inject by that type. Inputs such as GetUserIdUseCase,
 * AppDirectories or EventDispatcher must be provided by another loaded module, or resolution fails
 * when the factory first runs.
 */
package org.koin.ksp.generated

import org.koin.dsl.bind
import org.koin.dsl.binds

/**
 * Delegates to the top-level property, so reading this also goes through its getter and yields a
 * newly built Module each time.
 */
public val com.almefen.flow.core.domain.audio.di.AudioDomainModule.module : org.koin.core.module.Module get() =
    com_almefen_flow_core_domain_audio_di_AudioDomainModule

/**
 * Declared with a getter rather than an initializer, so every read runs the module block again,
 * creating a new Module and a new AudioDomainModule instance.
 */
public val com_almefen_flow_core_domain_audio_di_AudioDomainModule : org.koin.core.module.Module get() = org.koin.dsl.module {
	// Captured by every factory lambda below, so all objects produced by this Module come from the
	// same provider instance; any state it keeps is shared among them.
	val moduleInstance = com.almefen.flow.core.domain.audio.di.AudioDomainModule() 
	// As a factory, this builds a new AudioPlayerManager on every request rather than caching one.
	factory() {
		moduleInstance.audioPlayerManager(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.AudioPlayerRepository>())
	}.bind(com.almefen.flow.core.domain.audio.manager.AudioPlayerManager::class)
	factory() {
		// Resolves the recorder, file writer and sound player afresh per call, so each injected
		// AudioRecordingSession owns its own set of these.
		moduleInstance.audioRecordingSession(get<com.almefen.flow.core.domain.audio.service.AudioRecorder>(),get<com.almefen.flow.core.domain.audio.service.AudioFileWriter>(),get<com.almefen.flow.core.domain.audio.player.RecordingSoundPlayer>())
	}.bind(com.almefen.flow.core.domain.audio.service.AudioRecordingSession::class)
	factory() {
		moduleInstance.canPlayAudioUseCase(get<com.almefen.flow.core.domain.utils.AppDirectories>(),get<com.almefen.flow.core.domain.utils.FileSystem>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.CanPlayAudioUseCase::class)
	factory() {
		// Depends on the GetWordUsageUseCase definition in this same module, resolved at the time
		// the quota check is requested.
		moduleInstance.checkMonthlyQuotaUseCase(get<com.almefen.flow.core.domain.audio.usecase.GetWordUsageUseCase>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.CheckMonthlyQuotaUseCase::class)
	factory() {
		moduleInstance.clearTranscriptionPagedUsecase(get<com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.ClearTranscriptionPagedUsecase::class)
	factory() {
		// Takes no inputs from the container, so it can be resolved without any other module
		// loaded.
		moduleInstance.combineTranscriptionSegmentsUseCase()
	}.bind(com.almefen.flow.core.domain.audio.usecase.CombineTranscriptionUseCase::class)
	factory() {
		// The object returned by deleteTranscriptionSessionUseCase is registered only under
		// DeleteTranscriptionUseCase, so injection must ask for that type.
		moduleInstance.deleteTranscriptionSessionUseCase(get<com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository>(),get<com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.DeleteTranscriptionUseCase::class)
	factory() {
		// Pulls a GeneratePromptUseCase from the definition just below, which in turn needs five
		// inputs; all of them must be resolvable for this one to build.
		moduleInstance.enhanceTranscriptionUseCase(get<com.almefen.flow.core.domain.audio.repository.AITextRepository>(),get<com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase>(),get<com.almefen.flow.core.domain.audio.usecase.GeneratePromptUseCase>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.EnhanceTranscriptionUseCase::class)
	factory() {
		moduleInstance.generatePromptUseCase(get<com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository>(),get<com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase>(),get<com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase>(),get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.GeneratePromptUseCase::class)
	factory() {
		moduleInstance.getAudioUrlUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.AudioFilesRepository>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.GetAudioUrlUseCase::class)
	factory() {
		moduleInstance.getAvailableMicrophoneUseCase(get<com.almefen.flow.core.domain.audio.repository.MicrophoneRepository>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.GetAvailableMicrophonesUseCase::class)
	factory() {
		moduleInstance.getSelectedMicrophoneUseCase(get<com.almefen.flow.core.domain.audio.repository.MicrophoneRepository>(),get<com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.GetSelectedMicrophoneUseCase::class)
	factory() {
		// Registered under GetTranscriptionPagedUseCase even though the provider is
		// getTranscriptionSessionsUseCase; requests must use the bound type.
		moduleInstance.getTranscriptionSessionsUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.GetTranscriptionPagedUseCase::class)
	factory() {
		moduleInstance.getTranscriptionStatsUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.GetTranscriptionStatsUseCase::class)
	factory() {
		moduleInstance.getWordUsageUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.WordUsageRepository>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.GetWordUsageUseCase::class)
	factory() {
		moduleInstance.observeTranscriptionStatsUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.ObserveTranscriptionStatsUseCase::class)
	factory() {
		moduleInstance.observeWordUsageUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.WordUsageRepository>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.ObserveWordUsageUseCase::class)
	factory() {
		// Registered as FinalizeTranscriptionUseCase and built from the upload and save
		// definitions in this module, each created new for this call.
		moduleInstance.processAudioUseCase(get<com.almefen.flow.core.domain.audio.usecase.UploadAudioFileUseCase>(),get<com.almefen.flow.core.domain.audio.usecase.SaveTranscriptionUseCase>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.FinalizeTranscriptionUseCase::class)
	factory() {
		moduleInstance.saveTranscriptionSessionUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase>(),get<com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.SaveTranscriptionUseCase::class)
	factory() {
		// Needs eight inputs, including a fresh AudioRecordingSession from this module, so every
		// manager gets its own recording session, recorder and file writer.
		moduleInstance.streamTranscriptionManager(get<com.almefen.flow.core.domain.audio.service.AudioRecordingSession>(),get<com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository>(),get<com.almefen.flow.core.domain.audio.usecase.CombineTranscriptionUseCase>(),get<com.almefen.flow.core.domain.coroutines.CoroutineContextProvider>(),get<com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase>(),get<com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase>(),get<com.almefen.flow.core.domain.audio.usecase.GetSelectedMicrophoneUseCase>(),get<com.almefen.flow.core.domain.events.EventDispatcher>())
	}.bind(com.almefen.flow.core.domain.audio.manager.StreamTranscriptionManager::class)
	factory() {
		moduleInstance.syncTranscriptionStatsUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository>())
	}.binds(arrayOf(com.almefen.flow.core.domain.sync.Synchronizable::class, com.almefen.flow.core.domain.audio.usecase.SyncTranscriptionStatsUseCase::class))
	factory() {
		moduleInstance.syncWordUsageUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.WordUsageRepository>())
	}.binds(arrayOf(com.almefen.flow.core.domain.sync.Synchronizable::class, com.almefen.flow.core.domain.audio.usecase.SyncWordUsageUseCase::class))
	factory() {
		// Receives its own SyncTranscriptionStatsUseCase instance; because that definition is a
		// factory, it is not the same object handed out when the sync is resolved as
		// Synchronizable.
		moduleInstance.updateTranscriptionSessionUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository>(),get<com.almefen.flow.core.domain.audio.usecase.SyncTranscriptionStatsUseCase>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.UpdateTranscriptionStatsUseCase::class)
	factory() {
		// Mirrors the stats update: it gets a new SyncWordUsageUseCase from the definition above,
		// separate from any instance obtained through Synchronizable.
		moduleInstance.updateWordUsageUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.WordUsageRepository>(),get<com.almefen.flow.core.domain.audio.usecase.SyncWordUsageUseCase>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.UpdateWordUsageUseCase::class)
	factory() {
		// Also the upload step consumed by the FinalizeTranscriptionUseCase definition, which gets
		// a new instance from here whenever it is built.
		moduleInstance.uploadAudioFileUseCase(get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>(),get<com.almefen.flow.core.domain.audio.repository.AudioFilesRepository>())
	}.bind(com.almefen.flow.core.domain.audio.usecase.UploadAudioFileUseCase::class)
}
