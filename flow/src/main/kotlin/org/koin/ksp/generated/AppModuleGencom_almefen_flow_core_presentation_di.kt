/*
 * Declares the presentation layer's Koin definitions in two modules. Each module is exposed both
 * as a top-level property and as an extension property on its module class. Every get() is
 * resolved by the type of its constructor parameter when the definition is first created. Each
 * needed type must therefore be declared in some loaded module, or creation fails at that moment
 * rather than at start-up. single keeps one instance per Koin container, factory builds one per
 * request, and viewModel ties one instance to its ViewModel owner. Each getter builds a new Module
 * on every read.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.domain.auth.providers.AuthProvider
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.presentation.coordinator.AppLifecycleManager
import com.almefen.flow.core.presentation.coordinator.KeyboardRuntimeManager
import com.almefen.flow.core.presentation.di.AppModule
import com.almefen.flow.core.presentation.di.PresentationProvidersModule
import com.almefen.flow.core.presentation.errors.DefaultErrorReporter
import com.almefen.flow.core.presentation.errors.ErrorHandlingFactory
import com.almefen.flow.core.presentation.errors.ErrorReporter
import com.almefen.flow.core.presentation.features.home.HomeViewModel
import com.almefen.flow.core.presentation.features.main.MainViewModel
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorViewModel
import com.almefen.flow.core.presentation.features.notes.meeting.MeetingRecorderViewModel
import com.almefen.flow.core.presentation.features.onboarding.OnboardingSectionsManager
import com.almefen.flow.core.presentation.features.onboarding.OnboardingViewModel
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryViewModel
import com.almefen.flow.core.presentation.features.referral.ReferralViewModel
import com.almefen.flow.core.presentation.features.root.RootViewModel
import com.almefen.flow.core.presentation.features.root.coordinator.AnalyticsCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.AuthCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.MessageCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.StandardTranscriptFlowHandler
import com.almefen.flow.core.presentation.features.root.coordinator.SyncCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.ThemeCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptCoordinator
import com.almefen.flow.core.presentation.features.root.coordinator.TranscriptFlowHandler
import com.almefen.flow.core.presentation.features.root.coordinator.WindowCoordinator
import com.almefen.flow.core.presentation.features.setting.SettingsViewModel
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingViewModel
import com.almefen.flow.core.presentation.features.setting.hotkeys.HotkeysViewModel
import com.almefen.flow.core.presentation.features.setting.language.LanguageViewModel
import com.almefen.flow.core.presentation.features.setting.microphone.MicrophoneViewModel
import com.almefen.flow.core.presentation.features.setting.pages.account.AccountViewModel
import com.almefen.flow.core.presentation.features.setting.pages.billing.PlansAndBillingViewModel
import com.almefen.flow.core.presentation.features.update.UpdateViewModel
import com.almefen.flow.core.presentation.navigation.DeeplinkManager
import com.almefen.flow.core.presentation.platform.audio.DefaultRecordingTriggerManager
import com.almefen.flow.core.presentation.platform.audio.DefaultTranscriptionManager
import com.almefen.flow.core.presentation.platform.audio.RecordingTriggerManager
import com.almefen.flow.core.presentation.platform.audio.TranscriptionEvents
import com.almefen.flow.core.presentation.platform.audio.TranscriptionManager
import com.almefen.flow.core.presentation.platform.input.ActiveInputTranscriptionTextOutput
import com.almefen.flow.core.presentation.platform.input.AtMentionPasteHandler
import com.almefen.flow.core.presentation.platform.input.KeyboardTextDocumentProxy
import com.almefen.flow.core.presentation.platform.input.TranscriptionTextOutput
import com.almefen.flow.core.presentation.platform.observer.AppForegroundObserver
import com.almefen.flow.core.presentation.platform.observer.DefaultAppForegroundObserver
import com.almefen.flow.core.presentation.platform.permission.PermissionOrchestrator
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The presentation AppModule (tag 4hbfeo) as its metadata lists it, plus the coordinators, view
 * models and helpers that the UI and AppLifecycleManager take and no metadata generates.
 */
public val com_almefen_flow_core_presentation_di_AppModule: Module get() =
    module {
        // All of AppLifecycleManager's dependencies are resolved by type. The get() calls simply
        // follow the constructor's parameters, so adding a parameter needs another get() here.
        single { AppLifecycleManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // bind adds KeyboardTextDocumentProxy as a second type for the same singleton, so code
        // asking for the proxy gets this very KeyboardRuntimeManager and shares its state.
        single { KeyboardRuntimeManager(get(), get(), get(), get(), get(), get(), get(), get(), get()) }.bind(KeyboardTextDocumentProxy::class)
        single { AuthCoordinator(get(), get(), get(), get(), get(), get(), get(), get<CoroutineContextProvider>()) }
        single { StandardTranscriptFlowHandler(get(), get(), get(), get(), get(), get(), get(), get(), get(), get<CoroutineContextProvider>()) }.bind(TranscriptFlowHandler::class)
        // binds registers both interfaces against one singleton, so the manager that
        // TranscriptionManager callers drive is the same object that TranscriptionEvents listeners
        // observe.
        single { DefaultTranscriptionManager(get(), get(), get(), get<CoroutineContextProvider>()) }.binds(arrayOf(TranscriptionManager::class, TranscriptionEvents::class))
        // factory gives each requester its own text output, unlike the singletons around it.
        factory { ActiveInputTranscriptionTextOutput(get()) }.bind(TranscriptionTextOutput::class)
        single { DefaultErrorReporter() }.bind(ErrorReporter::class)
        single { DefaultAppForegroundObserver() }.bind(AppForegroundObserver::class)
        single { DefaultRecordingTriggerManager(get(), get(), get<CoroutineContextProvider>()) }.bind(RecordingTriggerManager::class)
        factory { OnboardingSectionsManager(get(), get(), get(), get(), get()) }
        viewModel { OnboardingViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { ReferralViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }

        single { ErrorHandlingFactory(get()) }
        // These coordinators are singletons, so every view model and AppLifecycleManager that
        // takes one shares the same instance and its state.
        single { AnalyticsCoordinator(get(), get(), get<CoroutineContextProvider>()) }
        single { MessageCoordinator(get(), get<CoroutineContextProvider>()) }
        single { SyncCoordinator(get(), get(), get(), get<CoroutineContextProvider>()) }
        single { ThemeCoordinator(get(), get(), get<CoroutineContextProvider>()) }
        single { TranscriptCoordinator(get(), get(), get(), get(), get(), get<CoroutineContextProvider>()) }
        single { WindowCoordinator(get(), get<CoroutineContextProvider>()) }
        single { DeeplinkManager() }
        // PermissionOrchestrator and AtMentionPasteHandler are factories, so each consumer gets a
        // fresh one.
        factory { PermissionOrchestrator(get(), get()) }
        factory { AtMentionPasteHandler(get()) }

        // Each view model is created once per ViewModel owner and cleared with it, while the
        // singles it receives outlive it.
        viewModel { RootViewModel(get(), get(), get(), get(), get()) }
        viewModel { MainViewModel(get(), get(), get()) }
        viewModel { HomeViewModel(get(), get(), get(), get(), get()) }
        viewModel { SettingsViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { AiProcessingViewModel(get(), get(), get(), get(), get()) }
        viewModel { HotkeysViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { MicrophoneViewModel(get(), get(), get()) }
        viewModel { LanguageViewModel(get(), get(), get()) }
        viewModel { AccountViewModel(get(), get(), get(), get(), get()) }
        viewModel { PlansAndBillingViewModel(get()) }
        viewModel { QuickNoteEditorViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { MeetingRecorderViewModel(get(), get(), get(), get(), get()) }
        // params.get() takes the first value the caller passes with parametersOf when obtaining
        // this view model; without that value, creation fails. The second dependency still comes
        // from the container.
        viewModel { params -> PermissionRecoveryViewModel(params.get(), get()) }
        viewModel { UpdateViewModel(get(), get(), get<CoroutineContextProvider>()) }
    }

/**
 * Reading AppModule's module goes through the property above, so each read builds a fresh Module.
 */
public val AppModule.module: Module get() = com_almefen_flow_core_presentation_di_AppModule

/** PresentationProvidersModule (tag z040qv): the sign-in provider resolver over every AuthProvider. */
public val com_almefen_flow_core_presentation_di_PresentationProvidersModule: Module get() =
    module {
        // moduleInstance is made when this getter runs, not on first request, and the single's
        // lambda captures it. getAll collects an instance of every definition bound to
        // AuthProvider across the loaded modules when the resolver is first requested; if none are
        // declared, the resolver gets an empty list.
        val moduleInstance = PresentationProvidersModule()
        single { moduleInstance.authProviderResolver(getAll<AuthProvider>()) }
    }

public val PresentationProvidersModule.module: Module get() = com_almefen_flow_core_presentation_di_PresentationProvidersModule
