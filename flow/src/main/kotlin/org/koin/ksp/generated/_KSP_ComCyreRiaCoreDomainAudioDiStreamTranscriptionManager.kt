/*
 * Holds Koin metadata for streamTranscriptionManager, bound as StreamTranscriptionManager. With
 * eight dependencies, it lists the most of any definition here, spanning recording,
 * speech-to-text, config, microphone, coroutine and event types.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Three of its dependency types, AudioRecordingSession, CombineTranscriptionUseCase and
 * GetSelectedMicrophoneUseCase, are bound by definitions in this module, so those are resolved
 * before it.
 */
@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.streamTranscriptionManager",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["recordingSession:com.almefen.flow.core.domain.audio.service.AudioRecordingSession", "speechToTextRepository:com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository", "combineTranscriptionUseCase:com.almefen.flow.core.domain.audio.usecase.CombineTranscriptionUseCase", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider", "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "getSelectedMicrophoneUseCase:com.almefen.flow.core.domain.audio.usecase.GetSelectedMicrophoneUseCase", "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher"],
  binds = ["com.almefen.flow.core.domain.audio.manager.StreamTranscriptionManager"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiStreamTranscriptionManager
