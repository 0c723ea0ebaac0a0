/*
 * Registers the domain layer's objects with Koin's dependency injection. The module built below
 * pulls in the audio domain definitions, then declares how to build each analytics broker, the
 * coroutine context provider and each use case from other definitions. Each get() asks the
 * container for one constructor argument by its declared type, and each getAll() asks for a list
 * of every definition bound to that type. Any requested type must be registered in some loaded
 * module, or the lookup fails when the object is first built. Definitions are resolved lazily, so
 * their order here does not matter.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.domain.di.DomainModule
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * The custom getter runs the module builder on every read, so reading it twice yields two distinct
 * Module objects, each holding its own set of definitions.
 */
public val com_almefen_flow_core_domain_di_DomainModule : Module get() = org.koin.dsl.module {
	// includes makes loading this module also load the audio domain definitions, which then
	// satisfy get() calls here like local ones. A new AudioDomainModule instance is made each time
	// the getter runs.
	includes(com.almefen.flow.core.domain.audio.di.AudioDomainModule().module)
		// single keeps one broker per Koin container, built on first request. bind adds Loggeable
		// as a second lookup type, so the same instance is returned for it and appears in any
		// getAll of Loggeable, as do the two other analytics singles below. The middle argument is
		// a list collected from every definition bound to that parameter's type when the broker is
		// first built. Definitions loaded later are not added to it.
		single<com.almefen.flow.core.domain.analytics.AnalyticsEventBroker> {
			com.almefen.flow.core.domain.analytics.AnalyticsEventBroker(get(),getAll(),get())
		}.bind(com.almefen.flow.core.domain.logging.Loggeable::class)
		// Takes no arguments, so building it cannot fail on a missing definition. As a single
		// bound to Loggeable, one dispatcher serves both lookup types.
		single<com.almefen.flow.core.domain.analytics.AnalyticsEventDispatcher> {
			com.almefen.flow.core.domain.analytics.AnalyticsEventDispatcher()
		}.bind(com.almefen.flow.core.domain.logging.Loggeable::class)
		single<com.almefen.flow.core.domain.analytics.CrashReportingBroker> {
			com.almefen.flow.core.domain.analytics.CrashReportingBroker(get(),get(),get())
		}.bind(com.almefen.flow.core.domain.logging.Loggeable::class)
		// factory builds a fresh use case on every request, so no instance is shared between
		// callers. The number of get() calls must match the constructor's parameter count, and
		// each parameter is filled by its type.
		factory<com.almefen.flow.core.domain.auth.usecases.ClearHistoryUseCase> {
			com.almefen.flow.core.domain.auth.usecases.ClearHistoryUseCase(get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.DeleteAccountUseCase> {
			com.almefen.flow.core.domain.auth.usecases.DeleteAccountUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.EnsureUserExistsUseCase> {
			com.almefen.flow.core.domain.auth.usecases.EnsureUserExistsUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase> {
			com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase(get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase> {
			com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase(get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.GetUserUseCase> {
			com.almefen.flow.core.domain.auth.usecases.GetUserUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.LoginByUrlUseCase> {
			com.almefen.flow.core.domain.auth.usecases.LoginByUrlUseCase(get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.LoginWithProviderUseCase> {
			com.almefen.flow.core.domain.auth.usecases.LoginWithProviderUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.LogoutUseCase> {
			com.almefen.flow.core.domain.auth.usecases.LogoutUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.PostAuthSetupUseCase> {
			// The four get() calls fill the four parameters in order. If two parameters share a
			// type, both receive objects from the same definition.
			com.almefen.flow.core.domain.auth.usecases.PostAuthSetupUseCase(get(),get(),get(),get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.ResendOTPUseCase> {
			com.almefen.flow.core.domain.auth.usecases.ResendOTPUseCase(get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.ResetPasswordRequestUseCase> {
			com.almefen.flow.core.domain.auth.usecases.ResetPasswordRequestUseCase(get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.SignInWithEmailUseCase> {
			com.almefen.flow.core.domain.auth.usecases.SignInWithEmailUseCase(get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.SignUpWithEmailUseCase> {
			com.almefen.flow.core.domain.auth.usecases.SignUpWithEmailUseCase(get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.SyncUserUseCase> {
			// Although it is bound to Synchronizable, this stays a factory, so each direct request
			// or getAll of Synchronizable creates a new SyncUserUseCase.
			com.almefen.flow.core.domain.auth.usecases.SyncUserUseCase(get(),get())
		}.bind(com.almefen.flow.core.domain.sync.Synchronizable::class)
		factory<com.almefen.flow.core.domain.auth.usecases.UpdatePasswordUseCase> {
			com.almefen.flow.core.domain.auth.usecases.UpdatePasswordUseCase(get())
		}
		factory<com.almefen.flow.core.domain.auth.usecases.VerifyOTPUseCase> {
			com.almefen.flow.core.domain.auth.usecases.VerifyOTPUseCase(get())
		}
		factory<com.almefen.flow.core.domain.config.usecase.GetEnvConfigUseCase> {
			com.almefen.flow.core.domain.config.usecase.GetEnvConfigUseCase(get())
		}
		factory<com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase> {
			com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase> {
			com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase> {
			com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase(get(),get(),get())
		}
		factory<com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase> {
			com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase(get(),get(),get(),get())
		}
		// Registered under its concrete type with CoroutineContextProvider bound, so a constructor
		// asking for either type receives this same single instance.
		single<com.almefen.flow.core.domain.coroutines.DefaultCoroutineContextProvider> {
			com.almefen.flow.core.domain.coroutines.DefaultCoroutineContextProvider()
		}.bind(com.almefen.flow.core.domain.coroutines.CoroutineContextProvider::class)
		factory<com.almefen.flow.core.domain.language.usecase.GetLanguagesUseCase> {
			com.almefen.flow.core.domain.language.usecase.GetLanguagesUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.meeting.usecases.CheckMeetingRecordingLimitUseCase> {
			com.almefen.flow.core.domain.meeting.usecases.CheckMeetingRecordingLimitUseCase(get(),get(),get())
		}
		factory<com.almefen.flow.core.domain.meeting.usecases.CombineMeetingTranscriptionUseCase> {
			// With no constructor arguments this factory needs nothing from the container, yet it
			// still returns a new object on each request.
			com.almefen.flow.core.domain.meeting.usecases.CombineMeetingTranscriptionUseCase()
		}
		factory<com.almefen.flow.core.domain.meeting.usecases.DeleteMeetingNoteUseCase> {
			com.almefen.flow.core.domain.meeting.usecases.DeleteMeetingNoteUseCase(get())
		}
		factory<com.almefen.flow.core.domain.meeting.usecases.GetMeetingNotesUseCase> {
			com.almefen.flow.core.domain.meeting.usecases.GetMeetingNotesUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.meeting.usecases.PrepareMeetingSummaryInputUseCase> {
			com.almefen.flow.core.domain.meeting.usecases.PrepareMeetingSummaryInputUseCase()
		}
		factory<com.almefen.flow.core.domain.meeting.usecases.SaveMeetingNoteUseCase> {
			com.almefen.flow.core.domain.meeting.usecases.SaveMeetingNoteUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.meeting.usecases.SummarizeMeetingUseCase> {
			com.almefen.flow.core.domain.meeting.usecases.SummarizeMeetingUseCase(get())
		}
		factory<com.almefen.flow.core.domain.notes.usecases.DeleteNoteUseCase> {
			com.almefen.flow.core.domain.notes.usecases.DeleteNoteUseCase(get())
		}
		factory<com.almefen.flow.core.domain.notes.usecases.GetNoteUseCase> {
			com.almefen.flow.core.domain.notes.usecases.GetNoteUseCase(get())
		}
		factory<com.almefen.flow.core.domain.notes.usecases.GetNotesUseCase> {
			com.almefen.flow.core.domain.notes.usecases.GetNotesUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.notes.usecases.SaveQuickNoteUseCase> {
			com.almefen.flow.core.domain.notes.usecases.SaveQuickNoteUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase> {
			com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase(get())
		}
		factory<com.almefen.flow.core.domain.referral.usecases.ApplyReferralCodeUseCase> {
			com.almefen.flow.core.domain.referral.usecases.ApplyReferralCodeUseCase(get())
		}
		factory<com.almefen.flow.core.domain.referral.usecases.EnsureUserHasReferralCodeUseCase> {
			com.almefen.flow.core.domain.referral.usecases.EnsureUserHasReferralCodeUseCase(get(),get(),get())
		}
		factory<com.almefen.flow.core.domain.referral.usecases.GetReferralHistoryUseCase> {
			com.almefen.flow.core.domain.referral.usecases.GetReferralHistoryUseCase(get())
		}
		factory<com.almefen.flow.core.domain.referral.usecases.GetUserReferralCodeUseCase> {
			com.almefen.flow.core.domain.referral.usecases.GetUserReferralCodeUseCase(get())
		}
		factory<com.almefen.flow.core.domain.referral.usecases.HasUsedReferralCodeUseCase> {
			com.almefen.flow.core.domain.referral.usecases.HasUsedReferralCodeUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.referral.usecases.RecordSkipReferralUseCase> {
			com.almefen.flow.core.domain.referral.usecases.RecordSkipReferralUseCase(get())
		}
		factory<com.almefen.flow.core.domain.referral.usecases.ValidateReferralCodeUseCase> {
			com.almefen.flow.core.domain.referral.usecases.ValidateReferralCodeUseCase(get())
		}
		// The hotkey get, save and validate use cases are separate factories. Anything they share
		// has to come from the objects get() supplies them.
		factory<com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase> {
			com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.settings.SaveTriggerHotkeysUseCase> {
			com.almefen.flow.core.domain.settings.SaveTriggerHotkeysUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.settings.ValidateTriggerHotkeysUseCase> {
			com.almefen.flow.core.domain.settings.ValidateTriggerHotkeysUseCase(get())
		}
		factory<com.almefen.flow.core.domain.sttprovider.usecase.IsFeatureSupportedUseCase> {
			com.almefen.flow.core.domain.sttprovider.usecase.IsFeatureSupportedUseCase(get())
		}
		factory<com.almefen.flow.core.domain.sttprovider.usecase.ResolveProviderUseCase> {
			com.almefen.flow.core.domain.sttprovider.usecase.ResolveProviderUseCase(get())
		}
		factory<com.almefen.flow.core.domain.subscription.usecase.GetCurrentSubscriptionUseCase> {
			com.almefen.flow.core.domain.subscription.usecase.GetCurrentSubscriptionUseCase(get(),get())
		}
		factory<com.almefen.flow.core.domain.subscription.usecase.ObserveUserSubscriptionUseCase> {
			com.almefen.flow.core.domain.subscription.usecase.ObserveUserSubscriptionUseCase(get(),get())
		}
		// As a single, its getAll() list is resolved once, when the first request builds it. If
		// that list's element type is Synchronizable, the SyncUserUseCase factory contributes one
		// instance, which is then kept for the container's lifetime instead of being recreated.
		single<com.almefen.flow.core.domain.sync.SyncUseCase> {
			com.almefen.flow.core.domain.sync.SyncUseCase(get(),getAll())
		}
		factory<com.almefen.flow.core.domain.theme.GetThemeUseCase> {
			com.almefen.flow.core.domain.theme.GetThemeUseCase(get())
		}
		// GetThemeUseCase and SaveThemeUseCase are distinct factories with no shared instance, so
		// any theme state they agree on must live in their injected dependencies.
		factory<com.almefen.flow.core.domain.theme.SaveThemeUseCase> {
			com.almefen.flow.core.domain.theme.SaveThemeUseCase(get(),get())
		}
}
/**
 * Extension property that lets code write DomainModule().module. It reads the top-level property,
 * so each read also builds a new Module.
 */
public val DomainModule.module : Module get() = com_almefen_flow_core_domain_di_DomainModule
