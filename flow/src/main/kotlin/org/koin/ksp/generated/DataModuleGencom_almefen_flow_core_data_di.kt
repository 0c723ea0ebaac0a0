/*
 * Builds the shared data-layer Koin module. It pulls in the audio and database modules, then adds
 * DataModule's provider functions (database, Supabase client, HTTP engine, JSON and the like) as
 * singles, and the repositories and APIs as concrete classes bound to their interfaces. A consumer
 * asking for an interface type reaches the implementation through these bind calls, while a class
 * without bind is reachable only by its own type. As with the other modules, each read of the
 * property builds a new Module and a new DataModule instance.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.data.audio.di.AudioDataModule
import com.almefen.flow.core.data.database.di.DatabaseModule
import com.almefen.flow.core.data.di.DataModule
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds

/**
 * Written by hand in the form Koin's annotation processor gives (no KSP under Maven): DataModule's
 * provider functions and the annotated classes its component scan finds outside the platform module.
 */
public val com_almefen_flow_core_data_di_DataModule : Module get() = org.koin.dsl.module {
	// Including these means that loading DataModule's module also loads the audio and database
	// definitions, so the tests list only DomainModule, DataModule and PlatformDataModule.
	includes(AudioDataModule().module, DatabaseModule().module)
	val moduleInstance = DataModule()
	single { moduleInstance.appDatabase(get()) }
	single { moduleInstance.supabaseClient() }
	single { moduleInstance.httpClientEngine() }
	single { moduleInstance.deviceInfo() }
	single { moduleInstance.json() }
	single { moduleInstance.platformProvider() }
	factory { com.almefen.flow.core.data.analytics.repository.DefaultAnalyticsConfigRepository(get()) } bind com.almefen.flow.core.domain.analytics.repository.AnalyticsConfigRepository::class
	// A single, so every consumer of AuthEventHandler shares one handler instance.
	single { com.almefen.flow.core.data.auth.events.DefaultAuthEventHandler(get()) } bind com.almefen.flow.core.domain.auth.events.AuthEventHandler::class
	factory { com.almefen.flow.core.data.auth.network.api.DefaultUserApi(get()) } bind com.almefen.flow.core.data.auth.network.api.UserApi::class
	single { com.almefen.flow.core.data.auth.repositories.DefaultAuthRepository(get(),get()) } bind com.almefen.flow.core.domain.auth.repositories.AuthRepository::class
	factory { com.almefen.flow.core.data.auth.repositories.DefaultUserRepository(get(),get()) } bind com.almefen.flow.core.domain.auth.repositories.UserRepository::class
	factory { com.almefen.flow.core.data.config.DefaultConfigRepository(get(),get()) } bind com.almefen.flow.core.domain.config.repository.ConfigRepository::class
	factory { com.almefen.flow.core.data.language.network.DefaultLanguageApi(get()) } bind com.almefen.flow.core.data.language.network.LanguageApi::class
	// Bound to both its repository interface and Synchronizable. Because it is a factory, each
	// getAll<Synchronizable>() call builds a fresh instance of it.
	factory { com.almefen.flow.core.data.language.repository.DefaultLanguageRepository(get(),get()) } binds arrayOf(com.almefen.flow.core.domain.language.repository.LanguageRepository::class, com.almefen.flow.core.domain.sync.Synchronizable::class)
	factory { com.almefen.flow.core.data.meeting.network.api.SupabaseMeetingNotesApi(get()) } bind com.almefen.flow.core.data.meeting.network.api.MeetingNotesApi::class
	factory { com.almefen.flow.core.data.meeting.repositories.DefaultMeetingNotesRepository(get()) } bind com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository::class
	factory { com.almefen.flow.core.data.notes.network.api.SupabaseNotesApi(get()) } bind com.almefen.flow.core.data.notes.network.api.NotesApi::class
	factory { com.almefen.flow.core.data.notes.repositories.DefaultNotesRepository(get()) } bind com.almefen.flow.core.domain.notes.repositories.NotesRepository::class
	// Has no bind, so it resolves only as PersonalizationMapper itself; DataRulesTest builds it by
	// hand the same way, from the JSON instance.
	factory { com.almefen.flow.core.data.personalization.mapper.PersonalizationMapper(get()) }
	single { com.almefen.flow.core.data.personalization.repository.DefaultPersonalizationRepository(get(),get(),get()) } bind com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository::class
	factory { com.almefen.flow.core.data.referral.network.api.DefaultReferralApi(get()) } bind com.almefen.flow.core.data.referral.network.api.ReferralApi::class
	factory { com.almefen.flow.core.data.referral.repository.DefaultReferralRepository(get()) } bind com.almefen.flow.core.domain.referral.repositories.ReferralRepository::class
	factory { com.almefen.flow.core.data.sttprovider.network.DefaultSttProviderApi(get()) } bind com.almefen.flow.core.data.sttprovider.network.SttProviderApi::class
	factory { com.almefen.flow.core.data.sttprovider.repository.DefaultSttProviderRepository(get(),get()) } binds arrayOf(com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository::class, com.almefen.flow.core.domain.sync.Synchronizable::class)
	// PaymentApi and SubscriptionApi have no interface binding, so they are asked for by their
	// class. PaymentApi is kept as one instance, while SubscriptionApi is rebuilt on each get.
	single { com.almefen.flow.core.data.subscription.network.api.PaymentApi(get(),get()) }
	factory { com.almefen.flow.core.data.subscription.network.api.SubscriptionApi(get()) }
	factory { com.almefen.flow.core.data.subscription.repositories.DefaultPaymentRepository(get()) } bind com.almefen.flow.core.domain.subscription.repository.PaymentRepository::class
	factory { com.almefen.flow.core.data.subscription.repositories.DefaultSubscriptionRepository(get()) } bind com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository::class
}
/**
 * Used as DataModule().module; it returns whatever the top-level getter builds, so every call
 * gives a new Module.
 */
public val DataModule.module : Module get() = com_almefen_flow_core_data_di_DataModule
