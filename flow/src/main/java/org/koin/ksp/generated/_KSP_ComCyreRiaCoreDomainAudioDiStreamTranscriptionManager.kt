/*
 * Declares streamTranscriptionManager to Koin's metadata as a definition in the audio domain
 * module that is exposed as StreamTranscriptionManager.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Eight dependencies are listed, so resolution fails unless each of them is registered: the
 * recording session, the speech-to-text repository, transcription combining, coroutine contexts,
 * user and local config, microphone selection and the event bus.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.audio.di.streamTranscriptionManager", moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule", dependencies = ["recordingSession:com.almefen.flow.core.domain.audio.service.AudioRecordingSession", "speechToTextRepository:com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository", "combineTranscriptionUseCase:com.almefen.flow.core.domain.audio.usecase.CombineTranscriptionUseCase", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider", "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "getSelectedMicrophoneUseCase:com.almefen.flow.core.domain.audio.usecase.GetSelectedMicrophoneUseCase", "eventBus:com.almefen.flow.core.domain.events.EventBus"], binds = ["com.almefen.flow.core.domain.audio.manager.StreamTranscriptionManager"])

internal class _KSP_ComCyreRiaCoreDomainAudioDiStreamTranscriptionManager
