/*
 * Holds Koin metadata for audioRecordingSession, bound as AudioRecordingSession and needing a
 * recorder, a file writer and a sound player. streamTranscriptionManager lists this bound type as
 * its recordingSession dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.domain.audio.di.audioRecordingSession",
  moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
  dependencies = ["recorder:com.almefen.flow.core.domain.audio.service.AudioRecorder", "fileWriter:com.almefen.flow.core.domain.audio.service.AudioFileWriter", "soundPlayer:com.almefen.flow.core.domain.audio.player.RecordingSoundPlayer"],
  binds = ["com.almefen.flow.core.domain.audio.service.AudioRecordingSession"],
)
public class _KSP_ComCyreRiaCoreDomainAudioDiAudioRecordingSession
