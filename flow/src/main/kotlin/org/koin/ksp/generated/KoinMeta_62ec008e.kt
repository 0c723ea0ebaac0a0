/*
 * Records, for the dependency-injection library Koin, the definitions of the module tagged
 * ComCyreRiaCoreDataDiPlatformDataModule. Each top-level property carries one MetaDefinition. Its
 * value names the providing function or class, its dependencies list the "parameter:type" pairs it
 * needs, and its binds list the types it can be looked up as. The getters only return Unit, so the
 * annotations hold all the information. A "_Q_" suffix on a dependency type names the qualifier it
 * must be resolved with. Several entries here feed others in this same module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Bound under the qualifier "internal", which is exactly what the eventDispatcher entry's
 * _Q_internal dependency asks for; it has no dependencies of its own.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.di.internalEventDispatcher", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", binds = ["com.almefen.flow.core.domain.events.EnvelopeEventDispatcher"], qualifier = "internal")
val _KSP_ComCyreRiaCoreDomainEventsEnvelopeEventDispatcher_Q_internal
  get() = Unit

/**
 * Takes the internally qualified EnvelopeEventDispatcher as its only dependency and is bound as
 * EventDispatcher, the type DesktopAudioDeviceMonitor lists below.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.di.eventDispatcher", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["internalEventDispatcher:com.almefen.flow.core.domain.events.EnvelopeEventDispatcher_Q_internal"], binds = ["com.almefen.flow.core.domain.events.EventDispatcher"])
val _KSP_ComCyreRiaCoreDomainEventsEventDispatcher
  get() = Unit

/**
 * Needs AppDirectories, which the DesktopAppDirectories entry binds, and is bound under Room's
 * RoomDatabase.Builder type.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.di.appDatabaseBuilder", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["appDirectories:com.almefen.flow.core.domain.utils.AppDirectories"], binds = ["androidx.room.RoomDatabase.Builder"])
val _KSP_AndroidxRoomRoomDatabaseBuilder
  get() = Unit

/**
 * Depends on a SupabaseClient, the coroutine context provider and the platform provider, none of
 * which is bound within this group of entries.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.di.appUpdater", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["supabase:io.github.jan.supabase.SupabaseClient", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider", "platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider"], binds = ["com.almefen.flow.core.domain.update.AppUpdater"])
val _KSP_ComCyreRiaCoreDomainUpdateAppUpdater
  get() = Unit

/**
 * Bound as both AudioDeviceMonitor and Loggeable, so a lookup of either type reaches this
 * definition; its EventDispatcher comes from the eventDispatcher entry.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.monitor.DesktopAudioDeviceMonitor", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"], binds = ["com.almefen.flow.core.data.audio.monitor.AudioDeviceMonitor", "com.almefen.flow.core.domain.logging.Loggeable"])
val _KSP_ComCyreRiaCoreDataAudioMonitorAudioDeviceMonitor
  get() = Unit

/**
 * Needs only a SupabaseClient. Its AudioCloudStorage binding feeds DesktopAudioPlayer here and the
 * audioFilesRepository definition of AudioDataModule.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.platform.DesktopAudioCloudStorage", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient"], binds = ["com.almefen.flow.core.data.audio.storage.AudioCloudStorage"])
val _KSP_ComCyreRiaCoreDataAudioStorageAudioCloudStorage
  get() = Unit

/**
 * Supplies the AppDirectories that appDatabaseBuilder, DesktopAudioFileWriter and the audio player
 * repository depend on.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.platform.DesktopAppDirectories", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider"], binds = ["com.almefen.flow.core.domain.utils.AppDirectories"])
val _KSP_ComCyreRiaCoreDomainUtilsAppDirectories
  get() = Unit

/**
 * Resolves its AudioCloudStorage from the DesktopAudioCloudStorage entry and is bound as
 * AudioPlayer and Loggeable.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.platform.DesktopAudioPlayer", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["audioCloudStorage:com.almefen.flow.core.data.audio.storage.AudioCloudStorage"], binds = ["com.almefen.flow.core.data.audio.platform.AudioPlayer", "com.almefen.flow.core.domain.logging.Loggeable"])
val _KSP_ComCyreRiaCoreDataAudioPlatformAudioPlayer
  get() = Unit

/**
 * Its single dependency is named contextProvider, unlike the coroutineContextProvider name the
 * other entries use for the same type.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.platform.DesktopRecordingSoundPlayer", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"], binds = ["com.almefen.flow.core.domain.audio.player.RecordingSoundPlayer", "com.almefen.flow.core.domain.logging.Loggeable"])
val _KSP_ComCyreRiaCoreDomainAudioPlayerRecordingSoundPlayer
  get() = Unit

/**
 * Needs an AnalyticsConfigRepository, which DefaultAnalyticsConfigRepository binds in the module
 * tagged 9hscwj, plus a DeviceInfo.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.analytics.AmplitudeAnalyticsTracker", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["configRepository:com.almefen.flow.core.domain.analytics.repository.AnalyticsConfigRepository", "deviceInfo:com.almefen.flow.core.domain.values.DeviceInfo"], binds = ["com.almefen.flow.core.domain.analytics.AnalyticsTracker", "com.almefen.flow.core.domain.logging.Loggeable"])
val _KSP_ComCyreRiaCoreDomainAnalyticsAnalyticsTracker
  get() = Unit

/**
 * Depends on ConfigRepository, a different type from the AnalyticsConfigRepository that the
 * analytics tracker uses.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.analytics.SentryCrashTracker", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository"], binds = ["com.almefen.flow.core.domain.analytics.CrashTracker"])
val _KSP_ComCyreRiaCoreDomainAnalyticsCrashTracker
  get() = Unit

/**
 * Has no dependencies; its FileSystem binding is one of the four inputs of the
 * audioFilesRepository definition.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.platform.DesktopFileSystem", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", binds = ["com.almefen.flow.core.domain.utils.FileSystem"])
val _KSP_ComCyreRiaCoreDomainUtilsFileSystem
  get() = Unit

/**
 * Has no dependencies and is bound as AudioRecorder and Loggeable.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.platform.DesktopAudioRecorder", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", binds = ["com.almefen.flow.core.domain.audio.service.AudioRecorder", "com.almefen.flow.core.domain.logging.Loggeable"])
val _KSP_ComCyreRiaCoreDomainAudioServiceAudioRecorder
  get() = Unit

/**
 * Has no dependencies and is bound as MicrophoneDetector and Loggeable.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.platform.DesktopMicrophoneDetector", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", binds = ["com.almefen.flow.core.data.audio.platform.MicrophoneDetector", "com.almefen.flow.core.domain.logging.Loggeable"])
val _KSP_ComCyreRiaCoreDataAudioPlatformMicrophoneDetector
  get() = Unit

/**
 * Takes AppDirectories, like appDatabaseBuilder, and is bound as AudioFileWriter and Loggeable.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.platform.DesktopAudioFileWriter", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["appDirectories:com.almefen.flow.core.domain.utils.AppDirectories"], binds = ["com.almefen.flow.core.domain.audio.service.AudioFileWriter", "com.almefen.flow.core.domain.logging.Loggeable"])
val _KSP_ComCyreRiaCoreDomainAudioServiceAudioFileWriter
  get() = Unit
