/*
 * Builds the desktop platform module: event dispatching, the database builder, the app updater,
 * and the desktop implementations of trackers, audio devices, files, recording and playback. Each
 * implementation is bound to its interface, and most are also bound to Loggeable, so
 * getAll<Loggeable>() gathers them. Playback, monitoring and storage classes are singles; the file
 * writer and the recorder are factories, so each get yields a new object.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.data.di.PlatformDataModule
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds

/**
 * Written by hand in the form Koin's annotation processor gives (no KSP under Maven):
 * PlatformDataModule's provider functions and the desktop classes of the data layer.
 */
public val com_almefen_flow_core_data_di_PlatformDataModule : Module get() = org.koin.dsl.module {
	val moduleInstance = PlatformDataModule()
	// Kept under the string qualifier "internal", so an unqualified get cannot resolve it; only
	// the dispatcher below asks for it by that name.
	single(qualifier = named("internal")) { moduleInstance.internalEventDispatcher() }
	single { moduleInstance.eventDispatcher(get(qualifier = named("internal"))) }
	single { moduleInstance.appDatabaseBuilder(get()) }
	single { moduleInstance.appUpdater(get(),get(),get()) }
	single { com.almefen.flow.core.data.analytics.AmplitudeAnalyticsTracker(get(),get()) } binds arrayOf(com.almefen.flow.core.domain.analytics.AnalyticsTracker::class, com.almefen.flow.core.domain.logging.Loggeable::class)
	single { com.almefen.flow.core.data.analytics.SentryCrashTracker(get()) } bind com.almefen.flow.core.domain.analytics.CrashTracker::class
	single { com.almefen.flow.core.data.audio.monitor.DesktopAudioDeviceMonitor(get(),get()) } binds arrayOf(com.almefen.flow.core.data.audio.monitor.AudioDeviceMonitor::class, com.almefen.flow.core.domain.logging.Loggeable::class)
	single { com.almefen.flow.core.data.audio.platform.DesktopAppDirectories(get()) } bind com.almefen.flow.core.domain.utils.AppDirectories::class
	single { com.almefen.flow.core.data.audio.platform.DesktopAudioCloudStorage(get()) } bind com.almefen.flow.core.data.audio.storage.AudioCloudStorage::class
	factory { com.almefen.flow.core.data.audio.platform.DesktopAudioFileWriter(get()) } binds arrayOf(com.almefen.flow.core.domain.audio.service.AudioFileWriter::class, com.almefen.flow.core.domain.logging.Loggeable::class)
	single { com.almefen.flow.core.data.audio.platform.DesktopAudioPlayer(get()) } binds arrayOf(com.almefen.flow.core.data.audio.platform.AudioPlayer::class, com.almefen.flow.core.domain.logging.Loggeable::class)
	// Takes no dependencies and is a factory, so each get returns a new recorder, and
	// getAll<Loggeable>() also builds a new one on every call.
	factory { com.almefen.flow.core.data.audio.platform.DesktopAudioRecorder() } binds arrayOf(com.almefen.flow.core.domain.audio.service.AudioRecorder::class, com.almefen.flow.core.domain.logging.Loggeable::class)
	single { com.almefen.flow.core.data.audio.platform.DesktopFileSystem() } bind com.almefen.flow.core.domain.utils.FileSystem::class
	single { com.almefen.flow.core.data.audio.platform.DesktopMicrophoneDetector() } binds arrayOf(com.almefen.flow.core.data.audio.platform.MicrophoneDetector::class, com.almefen.flow.core.domain.logging.Loggeable::class)
	single { com.almefen.flow.core.data.audio.platform.DesktopRecordingSoundPlayer(get()) } binds arrayOf(com.almefen.flow.core.domain.audio.player.RecordingSoundPlayer::class, com.almefen.flow.core.domain.logging.Loggeable::class)
}
/**
 * Read as PlatformDataModule().module in the tests, alongside DomainModule and DataModule.
 */
public val PlatformDataModule.module : Module get() = com_almefen_flow_core_data_di_PlatformDataModule
