/*
 * Describes StandardTranscriptFlowHandler's definition under AppLifecycleManager's moduleTagId,
 * with nine constructor dependencies and two bound types.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Binding both TranscriptFlowHandler and Loggeable records that this one definition stands for
 * either type. The transcriptionModeSwitcher type string, including its _Q_ segment, is recorded
 * exactly as written, and only a definition whose type string is identical matches it.
 */
@MetaDefinition(value = "com.almefen.flow.core.presentation.features.root.coordinator.StandardTranscriptFlowHandler", moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule", dependencies = ["audioTranscriptionManager:com.almefen.flow.core.presentation.platform.audio.TranscriptionManager", "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase", "atMentionPasteHandler:com.almefen.flow.core.presentation.platform.input.AtMentionPasteHandler", "transcriptTracker:com.almefen.flow.core.presentation.features.root.analytics.TranscriptTracker", "errorReporter:com.almefen.flow.core.presentation.errors.ErrorReporter", "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher", "transcriptionModeSwitcher:com.almefen.flow.core.domain.mode.OperationModeSwitcher_Q_ComCyreRiaCorePresentationDiTranscriptionModeSwitcher", "errorHandlingFactory:com.almefen.flow.core.presentation.errors.ErrorHandlingFactory", "contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"], binds = ["com.almefen.flow.core.presentation.features.root.coordinator.TranscriptFlowHandler", "com.almefen.flow.core.domain.logging.Loggeable"])
class _KSP_ComCyreRiaCorePresentationFeaturesRootCoordinatorStandardTranscriptFlowHandler
