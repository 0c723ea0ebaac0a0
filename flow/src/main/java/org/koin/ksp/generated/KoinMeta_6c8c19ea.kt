/*
 * Records the domain layer's Koin dependency graph as MetaDefinition annotations, each attached to
 * an empty top-level Unit property. Each annotation names a definition in value and the module it
 * belongs to in moduleTagId. It lists the parameters the definition needs as
 * parameterName:qualifiedType strings in dependencies, and the types it is registered under in
 * binds. To trace the graph, match a dependency's type to the entry whose binds lists that type;
 * for example, checkMonthlyQuotaUseCase needs GetWordUsageUseCase, which getWordUsageUseCase
 * binds. The entries fall under eleven module tags: audio, auth, config, the shared domain module,
 * language, meeting, notes, personalization, referral, settings and subscription.
 */
package org.koin.ksp.generated

/**
 * checkMonthlyQuotaUseCase needs only GetWordUsageUseCase. getWordUsageUseCase binds that type
 * further down and needs GetUserIdUseCase and WordUsageRepository, so the quota check reaches word
 * usage data two levels deep. In the dependency string, the text before the colon is the parameter
 * name and the text after it is the type that must be bound.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.checkMonthlyQuotaUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getWordUsageUseCase:com.almefen.flow.core.domain.audio.usecase.GetWordUsageUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.CheckMonthlyQuotaUseCase",
    ],
)
/**
 * Each property exists only to carry its annotation, so it is Unit and holds no state. Its name is
 * "_KSP_" plus the bound type's full name with the dots removed and each segment capitalised. For
 * example, com.almefen.flow.core.domain.audio.usecase.CheckMonthlyQuotaUseCase becomes
 * _KSP_ComCyreRiaCoreDomainAudioUsecaseCheckMonthlyQuotaUseCase. The name comes from the bound
 * type, not from the definition function in value.
 */
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseCheckMonthlyQuotaUseCase: Unit = Unit

/**
 * canPlayAudioUseCase records FileSystem from the domain utils package as its single dependency,
 * so no user id, user config or local config use case appears in its graph.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.canPlayAudioUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "fileSystem:com.almefen.flow.core.domain.utils.FileSystem",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.CanPlayAudioUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseCanPlayAudioUseCase: Unit = Unit

/**
 * The lowercase "Usecase" spelling appears both in value and in the bound type, and the marker
 * name keeps it, so a search for this type has to use that exact spelling.
 * TranscriptionSessionsRepository is also needed by the delete, save and paged-sessions entries.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.clearTranscriptionPagedUsecase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "transcriptionRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.ClearTranscriptionPagedUsecase",
    ],
)
/**
 * The marker is named for the bound type, which here matches the value apart from the leading
 * capital.
 */
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseClearTranscriptionPagedUsecase: Unit = Unit

/**
 * This entry has no dependencies array, so the definition takes no injected parameters. Its value
 * says combineTranscriptionSegmentsUseCase but it binds CombineTranscriptionUseCase.
 * streamTranscriptionManager requests it by that bound type.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.combineTranscriptionSegmentsUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.CombineTranscriptionUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseCombineTranscriptionUseCase: Unit = Unit

/**
 * deleteTranscriptionSessionUseCase binds DeleteTranscriptionUseCase, so a search by the bound
 * type will not find the value name. GetUserConfigUseCase comes from the config module tag, where
 * it in turn needs GetUserUseCase and LanguageRepository.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.deleteTranscriptionSessionUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "transcriptionRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository",
        "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.DeleteTranscriptionUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseDeleteTranscriptionUseCase: Unit = Unit

/**
 * The parameter name AITextRepository is written in the same capitals as its type.
 * GeneratePromptUseCase, bound by the next entry, brings in all five of that entry's dependencies,
 * so building this use case pulls in the prompt, config, auth and personalization chains.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.enhanceTranscriptionUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "AITextRepository:com.almefen.flow.core.domain.audio.repository.AITextRepository",
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
        "generatePromptUseCase:com.almefen.flow.core.domain.audio.usecase.GeneratePromptUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.EnhanceTranscriptionUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseEnhanceTranscriptionUseCase: Unit = Unit

/**
 * generatePromptUseCase has five dependencies, spread over the audio, config, auth and
 * personalization packages. GetUserContextUseCase is bound by the personalization module's
 * getUserContextUseCase, which needs only PersonalizationRepository.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.generatePromptUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "promptsRepository:com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository",
        "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase",
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "getUserContextUseCase:com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.GeneratePromptUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseGeneratePromptUseCase: Unit = Unit

/**
 * getAudioUrlUseCase and uploadAudioFileUseCase record the same two dependency types,
 * GetUserIdUseCase and AudioFilesRepository, in the same order and under the same parameter names.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.getAudioUrlUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "audioFilesRepository:com.almefen.flow.core.domain.audio.repository.AudioFilesRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.GetAudioUrlUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseGetAudioUrlUseCase: Unit = Unit

/**
 * The value is singular (getAvailableMicrophoneUseCase) while the bound type is plural
 * (GetAvailableMicrophonesUseCase). The marker below follows the bound type. MicrophoneRepository
 * is injected here under the parameter name repository.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.getAvailableMicrophoneUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "repository:com.almefen.flow.core.domain.audio.repository.MicrophoneRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.GetAvailableMicrophonesUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseGetAvailableMicrophonesUseCase: Unit = Unit

/**
 * getSelectedMicrophoneUseCase pairs MicrophoneRepository with GetLocalConfigUseCase. Its bound
 * type is one of the eight dependencies of streamTranscriptionManager.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.getSelectedMicrophoneUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "microphoneRepository:com.almefen.flow.core.domain.audio.repository.MicrophoneRepository",
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.GetSelectedMicrophoneUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseGetSelectedMicrophoneUseCase: Unit = Unit

/**
 * getTranscriptionStatsUseCase and observeTranscriptionStatsUseCase have identical dependency
 * lists and differ only in their value and bound type.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.getTranscriptionStatsUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "transcriptionStatsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.GetTranscriptionStatsUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseGetTranscriptionStatsUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.observeTranscriptionStatsUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "transcriptionStatsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.ObserveTranscriptionStatsUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseObserveTranscriptionStatsUseCase: Unit = Unit

/**
 * getTranscriptionSessionsUseCase binds GetTranscriptionPagedUseCase. The repository parameter is
 * called transcriptionSessionsRepository here and transcriptionRepository in other entries. Only
 * the type after the colon has to match a binding; the parameter name is local to each definition.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.getTranscriptionSessionsUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "transcriptionSessionsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.GetTranscriptionPagedUseCase",
    ],
)
/**
 * The marker name follows GetTranscriptionPagedUseCase, the bound type, not
 * getTranscriptionSessionsUseCase.
 */
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseGetTranscriptionPagedUseCase: Unit = Unit

/**
 * processAudioUseCase binds FinalizeTranscriptionUseCase. Its two dependencies are other use
 * cases, not repositories: UploadAudioFileUseCase, bound by uploadAudioFileUseCase, and
 * SaveTranscriptionUseCase, bound by saveTranscriptionSessionUseCase. Both are in this same module
 * tag.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.processAudioUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "uploadAudioFileUseCase:com.almefen.flow.core.domain.audio.usecase.UploadAudioFileUseCase",
        "saveTranscriptionUseCase:com.almefen.flow.core.domain.audio.usecase.SaveTranscriptionUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.FinalizeTranscriptionUseCase",
    ],
)
/**
 * A search for processAudioUseCase will not match this marker, because the name comes from
 * FinalizeTranscriptionUseCase.
 */
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseFinalizeTranscriptionUseCase: Unit = Unit

/**
 * saveTranscriptionSessionUseCase binds SaveTranscriptionUseCase. It needs the user id, the user
 * config and the sessions repository, and it is consumed by processAudioUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.saveTranscriptionSessionUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase",
        "transcriptionRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.SaveTranscriptionUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseSaveTranscriptionUseCase: Unit = Unit

/**
 * syncTranscriptionStatsUseCase binds two types, so it gets two markers that carry identical
 * annotations: this one, named for Synchronizable, and the next one. Any edit to this definition's
 * metadata has to be made in both copies.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.syncTranscriptionStatsUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "statsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.sync.Synchronizable",
        "com.almefen.flow.core.domain.audio.usecase.SyncTranscriptionStatsUseCase",
    ],
)
/**
 * This is the only Synchronizable marker in the file, even though syncTranscriptionStatsUseCase,
 * syncWordUsageUseCase and syncUserUseCase all list Synchronizable in binds.
 */
public val _KSP_ComCyreRiaCoreDomainSyncSynchronizable: Unit = Unit

/**
 * This copy has the same value, module tag, dependencies and binds as the one above; only the
 * property name differs, and it follows the second bound type.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.syncTranscriptionStatsUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "statsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.sync.Synchronizable",
        "com.almefen.flow.core.domain.audio.usecase.SyncTranscriptionStatsUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseSyncTranscriptionStatsUseCase: Unit = Unit

/**
 * WordUsageRepository is injected here under the parameter name userUsageRepository.
 * SyncWordUsageUseCase, the bound type, is a dependency of updateWordUsageUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.syncWordUsageUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "userUsageRepository:com.almefen.flow.core.domain.audio.repository.WordUsageRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.sync.Synchronizable",
        "com.almefen.flow.core.domain.audio.usecase.SyncWordUsageUseCase",
    ],
)
/**
 * syncWordUsageUseCase also binds Synchronizable, but only this single marker is named for it. The
 * _KSP_ComCyreRiaCoreDomainSyncSynchronizable name is already taken above, so Synchronizable
 * gets no second property.
 */
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseSyncWordUsageUseCase: Unit = Unit

/**
 * updateTranscriptionSessionUseCase binds UpdateTranscriptionStatsUseCase. It needs
 * TranscriptionStatsRepository directly and also through SyncTranscriptionStatsUseCase, whose
 * entry lists the same repository type, so the repository type is reached along two paths.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.updateTranscriptionSessionUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "statsRepository:com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository",
        "syncStatsUseCase:com.almefen.flow.core.domain.audio.usecase.SyncTranscriptionStatsUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.UpdateTranscriptionStatsUseCase",
    ],
)
/**
 * The marker is named for UpdateTranscriptionStatsUseCase; the value name
 * updateTranscriptionSessionUseCase does not appear in it.
 */
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseUpdateTranscriptionStatsUseCase: Unit = Unit

/**
 * uploadAudioFileUseCase is consumed by processAudioUseCase under the parameter name
 * uploadAudioFileUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.uploadAudioFileUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "audioFilesRepository:com.almefen.flow.core.domain.audio.repository.AudioFilesRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.UploadAudioFileUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseUploadAudioFileUseCase: Unit = Unit

/**
 * audioRecordingSession draws its three dependencies from the audio service and player packages.
 * The AudioRecordingSession it binds is the first dependency of streamTranscriptionManager.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.audioRecordingSession",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "recorder:com.almefen.flow.core.domain.audio.service.AudioRecorder",
        "fileWriter:com.almefen.flow.core.domain.audio.service.AudioFileWriter",
        "soundPlayer:com.almefen.flow.core.domain.audio.player.RecordingSoundPlayer",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.service.AudioRecordingSession",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioServiceAudioRecordingSession: Unit = Unit

/**
 * With eight dependencies, streamTranscriptionManager has the longest list in this file. It
 * requires the recording session, speech-to-text, the combine use case, CoroutineContextProvider
 * (bound in the domain tag by DefaultCoroutineContextProvider), user and local config, the
 * selected microphone and EventBus.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.streamTranscriptionManager",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "recordingSession:com.almefen.flow.core.domain.audio.service.AudioRecordingSession",
        "speechToTextRepository:com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository",
        "combineTranscriptionUseCase:com.almefen.flow.core.domain.audio.usecase.CombineTranscriptionUseCase",
        "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider",
        "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase",
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
        "getSelectedMicrophoneUseCase:com.almefen.flow.core.domain.audio.usecase.GetSelectedMicrophoneUseCase",
        "eventBus:com.almefen.flow.core.domain.events.EventBus",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.manager.StreamTranscriptionManager",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioManagerStreamTranscriptionManager: Unit = Unit

/**
 * audioPlayerManager pairs GetUserIdUseCase with AudioPlayerRepository and binds a type in the
 * audio manager package, alongside StreamTranscriptionManager.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.audioPlayerManager",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "audioPlayerRepository:com.almefen.flow.core.domain.audio.repository.AudioPlayerRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.manager.AudioPlayerManager",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioManagerAudioPlayerManager: Unit = Unit

/**
 * getWordUsageUseCase supplies the GetWordUsageUseCase that checkMonthlyQuotaUseCase requires.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.getWordUsageUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "wordUsageRepository:com.almefen.flow.core.domain.audio.repository.WordUsageRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.GetWordUsageUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseGetWordUsageUseCase: Unit = Unit

/**
 * observeWordUsageUseCase records the same two dependency types as getWordUsageUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.observeWordUsageUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "wordUsageRepository:com.almefen.flow.core.domain.audio.repository.WordUsageRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.ObserveWordUsageUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseObserveWordUsageUseCase: Unit = Unit

/**
 * updateWordUsageUseCase adds SyncWordUsageUseCase to the two dependencies shared by the other
 * word usage entries.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.audio.di.updateWordUsageUseCase",
    moduleTagId = "fke85j:ComCyreRiaCoreDomainAudioDiAudioDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "wordUsageRepository:com.almefen.flow.core.domain.audio.repository.WordUsageRepository",
        "syncWordUsageUseCase:com.almefen.flow.core.domain.audio.usecase.SyncWordUsageUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.audio.usecase.UpdateWordUsageUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAudioUsecaseUpdateWordUsageUseCase: Unit = Unit

/**
 * The auth module tag starts here. clearHistoryUseCase depends on UserRepository alone, with no
 * AuthRepository.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.clearHistoryUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.ClearHistoryUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesClearHistoryUseCase: Unit = Unit

/**
 * deleteAccountUseCase needs AuthRepository and EventBus. EventBus is bound by eventBus in the
 * domain tag, and that entry has no dependencies.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.deleteAccountUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
        "eventBus:com.almefen.flow.core.domain.events.EventBus",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.DeleteAccountUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesDeleteAccountUseCase: Unit = Unit

/**
 * getAuthStatusUseCase is one of eight auth entries whose only dependency is AuthRepository. The
 * other seven are loginByUrl, signUpWithEmail, signInWithEmail, verifyOTP, resendOTP,
 * resetPasswordRequest and updatePassword.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.getAuthStatusUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesGetAuthStatusUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.loginByUrlUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.LoginByUrlUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesLoginByUrlUseCase: Unit = Unit

/**
 * loginWithProviderUseCase needs AuthProviderResolver in addition to AuthRepository.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.loginWithProviderUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
        "authProviderResolver:com.almefen.flow.core.domain.auth.providers.AuthProviderResolver",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.LoginWithProviderUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesLoginWithProviderUseCase: Unit = Unit

/**
 * logoutUseCase records the same two types as deleteAccountUseCase but lists EventBus first.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.logoutUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "eventBus:com.almefen.flow.core.domain.events.EventBus",
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.LogoutUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesLogoutUseCase: Unit = Unit

/**
 * The value ensureUserExistUseCase lacks the s that the bound type EnsureUserExistsUseCase has.
 * postAuthSetupUseCase requests it by the bound type.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.ensureUserExistUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
        "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.EnsureUserExistsUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesEnsureUserExistsUseCase: Unit = Unit

/**
 * getUserUseCase and getUserIdUseCase record the same dependencies, AuthRepository and
 * UserRepository.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.getUserUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
        "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.GetUserUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesGetUserUseCase: Unit = Unit

/**
 * Many entries under the audio, config, domain, meeting, notes, referral and subscription tags
 * depend on the GetUserIdUseCase bound here. Among them is getLocalConfigUseCase, so the config
 * chain also leads back to these two repositories.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.getUserIdUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
        "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesGetUserIdUseCase: Unit = Unit

/**
 * postAuthSetupUseCase links four tags' worth of types: events, auth, referral and sync. Through
 * SyncUseCase it reaches the Synchronizable type that three definitions in this file bind.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.postAuthSetupUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "eventBus:com.almefen.flow.core.domain.events.EventBus",
        "ensureUserExistsUseCase:com.almefen.flow.core.domain.auth.usecases.EnsureUserExistsUseCase",
        "ensureUserHasReferralCodeUseCase:com.almefen.flow.core.domain.referral.usecases.EnsureUserHasReferralCodeUseCase",
        "syncUseCase:com.almefen.flow.core.domain.sync.SyncUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.PostAuthSetupUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesPostAuthSetupUseCase: Unit = Unit

/**
 * syncUserUseCase binds Synchronizable and SyncUserUseCase, but its single marker below is named
 * for SyncUserUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.syncUserUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
        "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.sync.Synchronizable",
        "com.almefen.flow.core.domain.auth.usecases.SyncUserUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesSyncUserUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.signUpWithEmailUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.SignUpWithEmailUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesSignUpWithEmailUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.signInWithEmailUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.SignInWithEmailUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesSignInWithEmailUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.verifyOTPUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.VerifyOTPUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesVerifyOTPUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.resendOTPUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.ResendOTPUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesResendOTPUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.resetPasswordRequestUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.ResetPasswordRequestUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesResetPasswordRequestUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.updatePasswordUseCase",
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.auth.usecases.UpdatePasswordUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainAuthUsecasesUpdatePasswordUseCase: Unit = Unit

/**
 * The config module tag starts here. getEnvConfigUseCase needs only ConfigRepository.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.config.di.getEnvConfigUseCase",
    moduleTagId = "ylc601:ComCyreRiaCoreDomainConfigDiConfigDomainModule",
    dependencies = [
        "configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.config.usecase.GetEnvConfigUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainConfigUsecaseGetEnvConfigUseCase: Unit = Unit

/**
 * getUserConfigUseCase needs GetUserUseCase and LanguageRepository. LanguageRepository is also the
 * sole dependency of getLanguagesUseCase, where the parameter is named languagesRepository.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.config.di.getUserConfigUseCase",
    moduleTagId = "ylc601:ComCyreRiaCoreDomainConfigDiConfigDomainModule",
    dependencies = [
        "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase",
        "languageRepository:com.almefen.flow.core.domain.language.repository.LanguageRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainConfigUsecaseGetUserConfigUseCase: Unit = Unit

/**
 * updateLocalConfigUseCase reads through GetLocalConfigUseCase, writes through ConfigRepository
 * and also needs EventBus.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.config.di.updateLocalConfigUseCase",
    moduleTagId = "ylc601:ComCyreRiaCoreDomainConfigDiConfigDomainModule",
    dependencies = [
        "configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository",
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
        "eventBus:com.almefen.flow.core.domain.events.EventBus",
    ],
    binds = [
        "com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainConfigUsecaseUpdateLocalConfigUseCase: Unit = Unit

/**
 * updateUserConfigUseCase needs GetUserUseCase directly and also through GetUserConfigUseCase,
 * whose entry lists the same type.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.config.di.updateUserConfigUseCase",
    moduleTagId = "ylc601:ComCyreRiaCoreDomainConfigDiConfigDomainModule",
    dependencies = [
        "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase",
        "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase",
        "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository",
        "eventBus:com.almefen.flow.core.domain.events.EventBus",
    ],
    binds = [
        "com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainConfigUsecaseUpdateUserConfigUseCase: Unit = Unit

/**
 * getLocalConfigUseCase comes last in its tag, yet entries earlier in this file already depend on
 * it. It combines ConfigRepository with GetUserIdUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.config.di.getLocalConfigUseCase",
    moduleTagId = "ylc601:ComCyreRiaCoreDomainConfigDiConfigDomainModule",
    dependencies = [
        "configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository",
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainConfigUsecaseGetLocalConfigUseCase: Unit = Unit

/**
 * syncUseCase belongs to the shared domain module tag. Its synchronizers parameter is typed
 * Synchronizable, which syncTranscriptionStatsUseCase, syncWordUsageUseCase and syncUserUseCase
 * bind.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.di.syncUseCase",
    moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
    dependencies = [
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
        "synchronizers:com.almefen.flow.core.domain.sync.Synchronizable",
    ],
    binds = [
        "com.almefen.flow.core.domain.sync.SyncUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainSyncSyncUseCase: Unit = Unit

/**
 * eventBus has no dependencies. deleteAccount, logout, postAuthSetup, updateLocalConfig,
 * updateUserConfig and streamTranscriptionManager all need EventBus.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.di.eventBus",
    moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
    binds = [
        "com.almefen.flow.core.domain.events.EventBus",
    ],
)
public val _KSP_ComCyreRiaCoreDomainEventsEventBus: Unit = Unit

/**
 * getThemeUseCase binds a type in the theme package and needs only GetLocalConfigUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.di.getThemeUseCase",
    moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
    dependencies = [
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.theme.GetThemeUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainThemeGetThemeUseCase: Unit = Unit

/**
 * saveThemeUseCase has the same dependency pair, ConfigRepository and GetLocalConfigUseCase, as
 * saveTriggerHotkeysUseCase in the settings tag.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.di.saveThemeUseCase",
    moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
    dependencies = [
        "configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository",
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.theme.SaveThemeUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainThemeSaveThemeUseCase: Unit = Unit

/**
 * Here value names a class, DefaultCoroutineContextProvider, not a function in a di package. It
 * binds the CoroutineContextProvider type and has no dependencies. streamTranscriptionManager and
 * AnalyticsBroker consume it.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.coroutines.DefaultCoroutineContextProvider",
    moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
    binds = [
        "com.almefen.flow.core.domain.coroutines.CoroutineContextProvider",
    ],
)
public val _KSP_ComCyreRiaCoreDomainCoroutinesCoroutineContextProvider: Unit = Unit

/**
 * The value here is the class AnalyticsBroker, which binds only Loggeable, so the marker is named
 * for Loggeable. Its four dependencies include AnalyticsTracker, under the parameter name
 * analyticsTrackers, and CrashTracker.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.analytics.AnalyticsBroker",
    moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "analyticsTrackers:com.almefen.flow.core.domain.analytics.AnalyticsTracker",
        "crashTracker:com.almefen.flow.core.domain.analytics.CrashTracker",
        "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider",
    ],
    binds = [
        "com.almefen.flow.core.domain.logging.Loggeable",
    ],
)
public val _KSP_ComCyreRiaCoreDomainLoggingLoggeable: Unit = Unit

/**
 * This is the only entry under the language module tag; it needs LanguageRepository.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.language.di.getLanguagesUseCase",
    moduleTagId = "y9qlal:ComCyreRiaCoreDomainLanguageDiLanguageDomainModule",
    dependencies = [
        "languagesRepository:com.almefen.flow.core.domain.language.repository.LanguageRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.language.usecase.GetLanguagesUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainLanguageUsecaseGetLanguagesUseCase: Unit = Unit

/**
 * The meeting module tag starts here. saveMeetingNoteUseCase needs GetUserUseCase, while
 * getMeetingNotesUseCase needs GetUserIdUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.saveMeetingNoteUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    dependencies = [
        "meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository",
        "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.meeting.usecases.SaveMeetingNoteUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainMeetingUsecasesSaveMeetingNoteUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.getMeetingNotesUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.meeting.usecases.GetMeetingNotesUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainMeetingUsecasesGetMeetingNotesUseCase: Unit = Unit

/**
 * deleteMeetingNoteUseCase needs only MeetingNotesRepository.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.deleteMeetingNoteUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    dependencies = [
        "meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.meeting.usecases.DeleteMeetingNoteUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainMeetingUsecasesDeleteMeetingNoteUseCase: Unit = Unit

/**
 * summarizeMeetingUseCase uses AITextRepository from the audio package, the same type that
 * enhanceTranscriptionUseCase needs.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.summarizeMeetingUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    dependencies = [
        "aiTextRepository:com.almefen.flow.core.domain.audio.repository.AITextRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.meeting.usecases.SummarizeMeetingUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainMeetingUsecasesSummarizeMeetingUseCase: Unit = Unit

/**
 * combineMeetingTranscriptionUseCase and prepareMeetingSummaryInputUseCase have no dependencies
 * array.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.combineMeetingTranscriptionUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    binds = [
        "com.almefen.flow.core.domain.meeting.usecases.CombineMeetingTranscriptionUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainMeetingUsecasesCombineMeetingTranscriptionUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.prepareMeetingSummaryInputUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    binds = [
        "com.almefen.flow.core.domain.meeting.usecases.PrepareMeetingSummaryInputUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainMeetingUsecasesPrepareMeetingSummaryInputUseCase: Unit = Unit

/**
 * checkMeetingRecordingLimitUseCase needs SubscriptionRepository from the subscription package,
 * MeetingNotesRepository and GetUserUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.checkMeetingRecordingLimitUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    dependencies = [
        "subscriptionRepository:com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository",
        "meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository",
        "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.meeting.usecases.CheckMeetingRecordingLimitUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainMeetingUsecasesCheckMeetingRecordingLimitUseCase: Unit = Unit

/**
 * The notes module tag starts here. deleteNoteUseCase and getNoteUseCase need only
 * NotesRepository, while getNotesUseCase also needs the user id.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.notes.di.deleteNoteUseCase",
    moduleTagId = "xbfkyh:ComCyreRiaCoreDomainNotesDiNotesDomainModule",
    dependencies = [
        "notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.notes.usecases.DeleteNoteUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainNotesUsecasesDeleteNoteUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.notes.di.getNotesUseCase",
    moduleTagId = "xbfkyh:ComCyreRiaCoreDomainNotesDiNotesDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.notes.usecases.GetNotesUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainNotesUsecasesGetNotesUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.notes.di.getNoteUseCase",
    moduleTagId = "xbfkyh:ComCyreRiaCoreDomainNotesDiNotesDomainModule",
    dependencies = [
        "notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.notes.usecases.GetNoteUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainNotesUsecasesGetNoteUseCase: Unit = Unit

/**
 * upsertQuickNoteUseCase binds SaveQuickNoteUseCase, and the marker below is named after that
 * bound type.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.notes.di.upsertQuickNoteUseCase",
    moduleTagId = "xbfkyh:ComCyreRiaCoreDomainNotesDiNotesDomainModule",
    dependencies = [
        "notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository",
        "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.notes.usecases.SaveQuickNoteUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainNotesUsecasesSaveQuickNoteUseCase: Unit = Unit

/**
 * This is the only personalization entry; the GetUserContextUseCase it binds is consumed by
 * generatePromptUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.personalization.di.getUserContextUseCase",
    moduleTagId = "q3vj9j:ComCyreRiaCoreDomainPersonalizationDiPersonalizationDomainModule",
    dependencies = [
        "personalizationRepository:com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainPersonalizationUsecaseGetUserContextUseCase: Unit = Unit

/**
 * The referral module tag starts here. Five of its seven entries need only ReferralRepository;
 * hasUsedReferralCode and ensureUserHasReferralCode also need the user id.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.getUserReferralCodeUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = [
        "referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.referral.usecases.GetUserReferralCodeUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainReferralUsecasesGetUserReferralCodeUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.validateReferralCodeUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = [
        "referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.referral.usecases.ValidateReferralCodeUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainReferralUsecasesValidateReferralCodeUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.applyReferralCodeUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = [
        "referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.referral.usecases.ApplyReferralCodeUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainReferralUsecasesApplyReferralCodeUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.getReferralHistoryUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = [
        "referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.referral.usecases.GetReferralHistoryUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainReferralUsecasesGetReferralHistoryUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.hasUsedReferralCodeUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.referral.usecases.HasUsedReferralCodeUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainReferralUsecasesHasUsedReferralCodeUseCase: Unit = Unit

/**
 * ensureUserHasReferralCodeUseCase needs GetUserIdUseCase, AuthRepository and ReferralRepository,
 * and it is consumed by postAuthSetupUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.ensureUserHasReferralCodeUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = [
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
        "referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.referral.usecases.EnsureUserHasReferralCodeUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainReferralUsecasesEnsureUserHasReferralCodeUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.recordSkipReferralUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = [
        "referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository",
    ],
    binds = [
        "com.almefen.flow.core.domain.referral.usecases.RecordSkipReferralUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainReferralUsecasesRecordSkipReferralUseCase: Unit = Unit

/**
 * The settings module tag starts here. saveTriggerHotkeysUseCase pairs ConfigRepository with
 * GetLocalConfigUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.settings.di.saveTriggerHotkeysUseCase",
    moduleTagId = "fi08f1:ComCyreRiaCoreDomainSettingsDiSettingsDomainModule",
    dependencies = [
        "configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository",
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.settings.SaveTriggerHotkeysUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainSettingsSaveTriggerHotkeysUseCase: Unit = Unit

/**
 * getTriggerHotkeysUseCase adds PlatformProvider to GetLocalConfigUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.settings.di.getTriggerHotkeysUseCase",
    moduleTagId = "fi08f1:ComCyreRiaCoreDomainSettingsDiSettingsDomainModule",
    dependencies = [
        "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase",
        "platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider",
    ],
    binds = [
        "com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainSettingsGetTriggerHotkeysUseCase: Unit = Unit

/**
 * validateTriggerHotkeysUseCase needs only TriggerKeyProvider and nothing from config.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.settings.di.validateTriggerHotkeysUseCase",
    moduleTagId = "fi08f1:ComCyreRiaCoreDomainSettingsDiSettingsDomainModule",
    dependencies = [
        "triggerKeyProvider:com.almefen.flow.core.domain.settings.TriggerKeyProvider",
    ],
    binds = [
        "com.almefen.flow.core.domain.settings.ValidateTriggerHotkeysUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainSettingsValidateTriggerHotkeysUseCase: Unit = Unit

/**
 * getCurrentSubscriptionUseCase and observeUserSubscriptionUseCase record identical dependencies.
 * SubscriptionRepository is also needed by checkMeetingRecordingLimitUseCase.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.subscription.di.getCurrentSubscriptionUseCase",
    moduleTagId = "e4fe7d:ComCyreRiaCoreDomainSubscriptionDiSubscriptionDomainModule",
    dependencies = [
        "subscriptionRepository:com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository",
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.subscription.usecase.GetCurrentSubscriptionUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainSubscriptionUsecaseGetCurrentSubscriptionUseCase: Unit = Unit

@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.domain.subscription.di.observeUserSubscriptionUseCase",
    moduleTagId = "e4fe7d:ComCyreRiaCoreDomainSubscriptionDiSubscriptionDomainModule",
    dependencies = [
        "subscriptionRepository:com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository",
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
    ],
    binds = [
        "com.almefen.flow.core.domain.subscription.usecase.ObserveUserSubscriptionUseCase",
    ],
)
public val _KSP_ComCyreRiaCoreDomainSubscriptionUsecaseObserveUserSubscriptionUseCase: Unit = Unit
