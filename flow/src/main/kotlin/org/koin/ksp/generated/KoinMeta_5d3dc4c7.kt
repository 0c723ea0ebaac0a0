/*
 * Records, for each bound type, which concrete class or provider member supplies that type in the
 * dependency graph, which module it belongs to, what other types it also binds, and which named
 * constructor inputs it needs. Each entry is a Unit-valued property whose getter just returns
 * Unit, so it stores nothing and all of its data lives in its MetaDefinition annotation. Entries
 * refer to one another only through fully qualified type strings. Each dependency string has the
 * form parameterName:fully.qualified.Type, and a type followed by _Q_ and a qualifier points at a
 * qualified entry, such as the two OperationModeSwitcher entries at the end.
 */
package org.koin.ksp.generated

/**
 * Metadata for [com.almefen.flow.core.presentation.platform.input.KeyboardTextDocumentProxy].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.coordinator.KeyboardRuntimeManager",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    binds = ["com.almefen.flow.core.presentation.platform.input.KeyboardTextDocumentProxy", "com.almefen.flow.core.domain.logging.Loggeable"],
    dependencies = ["transcriptCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator", "getAuthStatusUseCase:com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "updateLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase", "deeplinkLauncher:com.almefen.flow.core.domain.deeplinks.DeeplinkLauncher", "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher", "checkpointStore:com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore", "errorHandlingFactory:com.almefen.flow.core.presentation.errors.ErrorHandlingFactory", "contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"]
)
/**
 * KeyboardRuntimeManager is bound both as KeyboardTextDocumentProxy and as Loggeable, and the
 * property name follows the first bound type, not the implementing class. It lists nine
 * dependencies. The text before each colon is the constructor parameter name, so renaming a
 * parameter makes this entry differ from the class.
 */
public val `_KSP_ComCyreRiaCorePresentationPlatformInputKeyboardTextDocumentProxy`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.presentation.platform.observer.AppForegroundObserver].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.observer.DefaultAppForegroundObserver",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    binds = ["com.almefen.flow.core.presentation.platform.observer.AppForegroundObserver"]
)
/**
 * DefaultAppForegroundObserver has no dependencies field, so it lists no constructor inputs, and
 * it binds only AppForegroundObserver.
 */
public val `_KSP_ComCyreRiaCorePresentationPlatformObserverAppForegroundObserver`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.presentation.platform.audio.RecordingTriggerManager].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.audio.DefaultRecordingTriggerManager",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    binds = ["com.almefen.flow.core.presentation.platform.audio.RecordingTriggerManager"],
    dependencies = ["keyEventSourceFactory:com.almefen.flow.core.presentation.platform.keyboard.KeyEventSourceFactory", "operationModeSwitcher:com.almefen.flow.core.domain.mode.OperationModeSwitcher_Q_ComCyreRiaCorePresentationDiRecordingTriggerModeSwitcher", "errorHandlingFactory:com.almefen.flow.core.presentation.errors.ErrorHandlingFactory", "contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"]
)
/**
 * The operationModeSwitcher dependency names OperationModeSwitcher with a _Q_ suffix for
 * RecordingTriggerModeSwitcher. That string matches the property name of the qualified entry
 * further down, not an unqualified OperationModeSwitcher.
 */
public val `_KSP_ComCyreRiaCorePresentationPlatformAudioRecordingTriggerManager`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.presentation.platform.audio.TranscriptionManager].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.audio.DefaultTranscriptionManager",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    binds = ["com.almefen.flow.core.presentation.platform.audio.TranscriptionManager", "com.almefen.flow.core.presentation.platform.audio.TranscriptionEvents"],
    dependencies = ["streamTranscriptionManager:com.almefen.flow.core.domain.audio.manager.StreamTranscriptionManager", "enhanceTranscriptionUseCase:com.almefen.flow.core.domain.audio.usecase.EnhanceTranscriptionUseCase", "finalizeTranscriptionUseCase:com.almefen.flow.core.domain.audio.usecase.FinalizeTranscriptionUseCase", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"]
)
/**
 * DefaultTranscriptionManager binds two types, so it appears twice: here under
 * TranscriptionManager and again under TranscriptionEvents. Both annotations carry the same value,
 * binds and dependencies, and editing only one leaves the two entries disagreeing.
 */
public val `_KSP_ComCyreRiaCorePresentationPlatformAudioTranscriptionManager`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.presentation.platform.audio.TranscriptionEvents].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.audio.DefaultTranscriptionManager",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    binds = ["com.almefen.flow.core.presentation.platform.audio.TranscriptionManager", "com.almefen.flow.core.presentation.platform.audio.TranscriptionEvents"],
    dependencies = ["streamTranscriptionManager:com.almefen.flow.core.domain.audio.manager.StreamTranscriptionManager", "enhanceTranscriptionUseCase:com.almefen.flow.core.domain.audio.usecase.EnhanceTranscriptionUseCase", "finalizeTranscriptionUseCase:com.almefen.flow.core.domain.audio.usecase.FinalizeTranscriptionUseCase", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"]
)
/**
 * This second entry for the same class is keyed by its second bound type. OnboardingViewModel's
 * transcriptionEvents dependency asks for this type, while StandardTranscriptFlowHandler's
 * audioTranscriptionManager asks for TranscriptionManager.
 */
public val `_KSP_ComCyreRiaCorePresentationPlatformAudioTranscriptionEvents`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.presentation.features.meeting.MeetingTranscriptController].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.features.meeting.MeetingTranscriptFlowHandler",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    binds = ["com.almefen.flow.core.presentation.features.meeting.MeetingTranscriptController"],
    dependencies = ["transcriptionModeSwitcher:com.almefen.flow.core.domain.mode.OperationModeSwitcher_Q_ComCyreRiaCorePresentationDiTranscriptionModeSwitcher", "activeInputHandler:com.almefen.flow.core.presentation.platform.input.ActiveInputHandler", "errorHandlingFactory:com.almefen.flow.core.presentation.errors.ErrorHandlingFactory", "contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"]
)
/**
 * MeetingTranscriptFlowHandler asks for the switcher qualified by TranscriptionModeSwitcher, the
 * same one StandardTranscriptFlowHandler uses below. DefaultRecordingTriggerManager uses the other
 * qualifier.
 */
public val `_KSP_ComCyreRiaCorePresentationFeaturesMeetingMeetingTranscriptController`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.presentation.features.root.coordinator.TranscriptFlowHandler].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.features.root.coordinator.StandardTranscriptFlowHandler",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    binds = ["com.almefen.flow.core.presentation.features.root.coordinator.TranscriptFlowHandler", "com.almefen.flow.core.domain.logging.Loggeable"],
    dependencies = ["audioTranscriptionManager:com.almefen.flow.core.presentation.platform.audio.TranscriptionManager", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "atMentionPasteHandler:com.almefen.flow.core.presentation.platform.input.AtMentionPasteHandler", "activeInputHandler:com.almefen.flow.core.presentation.platform.input.ActiveInputHandler", "transcriptTracker:com.almefen.flow.core.presentation.features.root.analytics.TranscriptTracker", "errorReporter:com.almefen.flow.core.presentation.errors.ErrorReporter", "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher", "transcriptionModeSwitcher:com.almefen.flow.core.domain.mode.OperationModeSwitcher_Q_ComCyreRiaCorePresentationDiTranscriptionModeSwitcher", "errorHandlingFactory:com.almefen.flow.core.presentation.errors.ErrorHandlingFactory", "contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"]
)
/**
 * StandardTranscriptFlowHandler has ten dependencies, the longest list here.
 * audioTranscriptionManager points at the TranscriptionManager entry above, and errorReporter
 * points at the ErrorReporter entry that follows, so both are defined in this same list.
 */
public val `_KSP_ComCyreRiaCorePresentationFeaturesRootCoordinatorTranscriptFlowHandler`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.presentation.errors.ErrorReporter].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.errors.DefaultErrorReporter",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    binds = ["com.almefen.flow.core.presentation.errors.ErrorReporter", "com.almefen.flow.core.domain.logging.Loggeable"]
)
/**
 * DefaultErrorReporter takes no listed dependencies. Like KeyboardRuntimeManager and
 * StandardTranscriptFlowHandler, it also binds Loggeable.
 */
public val `_KSP_ComCyreRiaCorePresentationErrorsErrorReporter`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.presentation.platform.input.TranscriptionTextOutput].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.input.ActiveInputTranscriptionTextOutput",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    binds = ["com.almefen.flow.core.presentation.platform.input.TranscriptionTextOutput"],
    dependencies = ["activeInputHandler:com.almefen.flow.core.presentation.platform.input.ActiveInputHandler"]
)
/**
 * ActiveInputTranscriptionTextOutput needs a single input, activeInputHandler of type
 * ActiveInputHandler, which has no entry of its own in this list.
 */
public val `_KSP_ComCyreRiaCorePresentationPlatformInputTranscriptionTextOutput`: Unit get() = Unit

/**
 * Metadata for [org.koin.core.component.KoinComponent].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.features.referral.ReferralViewModel",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    binds = ["org.koin.core.component.KoinComponent"],
    dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "getUserReferralCodeUseCase:com.almefen.flow.core.domain.referral.usecases.GetUserReferralCodeUseCase", "applyReferralCodeUseCase:com.almefen.flow.core.domain.referral.usecases.ApplyReferralCodeUseCase", "getReferralHistoryUseCase:com.almefen.flow.core.domain.referral.usecases.GetReferralHistoryUseCase", "hasUsedReferralCodeUseCase:com.almefen.flow.core.domain.referral.usecases.HasUsedReferralCodeUseCase", "recordSkipReferralUseCase:com.almefen.flow.core.domain.referral.usecases.RecordSkipReferralUseCase", "errorReporter:com.almefen.flow.core.presentation.errors.ErrorReporter", "errorHandlingFactory:com.almefen.flow.core.presentation.errors.ErrorHandlingFactory"]
)
/**
 * ReferralViewModel's only bound type is KoinComponent, so its entry and property name are keyed
 * by that library interface rather than by one of this program's types. It lists eight
 * dependencies, including ErrorReporter, which is defined above.
 */
public val `_KSP_OrgKoinCoreComponentKoinComponent`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.presentation.features.onboarding.OnboardingSectionsCallbacks].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.features.onboarding.OnboardingViewModel",
    moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule",
    binds = ["com.almefen.flow.core.presentation.features.onboarding.OnboardingSectionsCallbacks"],
    dependencies = ["updateLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase", "transcriptionEvents:com.almefen.flow.core.presentation.platform.audio.TranscriptionEvents", "hasUsedReferralCodeUseCase:com.almefen.flow.core.domain.referral.usecases.HasUsedReferralCodeUseCase", "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher", "transcriptCoordinator:com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator", "onboardingTracker:com.almefen.flow.core.presentation.features.onboarding.OnboardingTracker", "onboardingSectionsManager:com.almefen.flow.core.presentation.features.onboarding.OnboardingSectionsManager", "errorHandlingFactory:com.almefen.flow.core.presentation.errors.ErrorHandlingFactory"]
)
/**
 * OnboardingViewModel is bound as OnboardingSectionsCallbacks. It depends on TranscriptionEvents
 * and on TranscriptCoordinator, the latter also a dependency of KeyboardRuntimeManager.
 */
public val `_KSP_ComCyreRiaCorePresentationFeaturesOnboardingOnboardingSectionsCallbacks`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.domain.auth.providers.AuthProviderResolver].
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.di.authProviderResolver",
    moduleTagId = "z040qv:ComCyreRiaCorePresentationDiPresentationProvidersModule",
    binds = ["com.almefen.flow.core.domain.auth.providers.AuthProviderResolver"],
    dependencies = ["providers:com.almefen.flow.core.domain.auth.providers.AuthProvider"]
)
/**
 * The value here is a lowercase member of the di package, and the module tag names a different
 * module, PresentationProvidersModule, which also holds both mode switcher entries below. The
 * single dependency is the parameter providers of type AuthProvider.
 */
public val `_KSP_ComCyreRiaCoreDomainAuthProvidersAuthProviderResolver`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.domain.mode.OperationModeSwitcher] qualified by RecordingTriggerModeSwitcher.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.di.recordingTriggerModeSwitcher",
    moduleTagId = "z040qv:ComCyreRiaCorePresentationDiPresentationProvidersModule",
    binds = ["com.almefen.flow.core.domain.mode.OperationModeSwitcher"],
    qualifier = "com.almefen.flow.core.presentation.di.RecordingTriggerModeSwitcher"
)
/**
 * The qualifier field records RecordingTriggerModeSwitcher, and the property name joins the bound
 * type and the qualifier with _Q_. This exact name is what DefaultRecordingTriggerManager's
 * operationModeSwitcher dependency refers to. No dependencies are listed.
 */
public val `_KSP_ComCyreRiaCoreDomainModeOperationModeSwitcher_Q_ComCyreRiaCorePresentationDiRecordingTriggerModeSwitcher`: Unit get() = Unit

/**
 * Metadata for [com.almefen.flow.core.domain.mode.OperationModeSwitcher] qualified by TranscriptionModeSwitcher.
 */
@org.koin.meta.annotations.MetaDefinition(
    value = "com.almefen.flow.core.presentation.di.transcriptionModeSwitcher",
    moduleTagId = "z040qv:ComCyreRiaCorePresentationDiPresentationProvidersModule",
    binds = ["com.almefen.flow.core.domain.mode.OperationModeSwitcher"],
    qualifier = "com.almefen.flow.core.presentation.di.TranscriptionModeSwitcher"
)
/**
 * This entry has the same bound type as the one above and is told apart from it only by the
 * TranscriptionModeSwitcher qualifier. Both MeetingTranscriptFlowHandler and
 * StandardTranscriptFlowHandler refer to it through the _Q_ suffix in their
 * transcriptionModeSwitcher dependency.
 */
public val `_KSP_ComCyreRiaCoreDomainModeOperationModeSwitcher_Q_ComCyreRiaCorePresentationDiTranscriptionModeSwitcher`: Unit get() = Unit
