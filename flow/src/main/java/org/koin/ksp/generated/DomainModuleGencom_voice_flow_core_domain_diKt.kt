/*
 * Builds the Koin module for the domain layer. It pulls in ten feature domain modules and
 * registers analytics, coroutine context, event bus, theme and sync definitions. Definitions
 * resolve their dependencies lazily from the container the first time they are requested. The
 * event bus, theme and sync definitions delegate construction to one shared DomainModule instance.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.domain.audio.di.AudioDomainModule
import com.almefen.flow.core.domain.auth.di.AuthDomainModule
import com.almefen.flow.core.domain.config.di.ConfigDomainModule
import com.almefen.flow.core.domain.di.DomainModule
import com.almefen.flow.core.domain.language.di.LanguageDomainModule
import com.almefen.flow.core.domain.meeting.di.MeetingDomainModule
import com.almefen.flow.core.domain.notes.di.NotesDomainModule
import com.almefen.flow.core.domain.personalization.di.PersonalizationDomainModule
import com.almefen.flow.core.domain.referral.di.ReferralDomainModule
import com.almefen.flow.core.domain.settings.di.SettingsDomainModule
import com.almefen.flow.core.domain.subscription.di.SubscriptionDomainModule
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Because this is a getter, each read builds a new Module and a new DomainModule; singletons are
 * still created once per container that loads it.
 */
public val com_almefen_flow_core_domain_di_DomainModule : Module get() = module {
    // Captured by the definition lambdas below, so every factory call reuses this one instance.
    val moduleInstance = DomainModule()
    // Definitions from these modules load together with this one, so the get calls below can
    // resolve types they register.
    includes(AudioDomainModule().module, AuthDomainModule().module,
            ConfigDomainModule().module, LanguageDomainModule().module,
            MeetingDomainModule().module, NotesDomainModule().module,
            PersonalizationDomainModule().module, ReferralDomainModule().module,
            SettingsDomainModule().module, SubscriptionDomainModule().module)
    single<com.almefen.flow.core.domain.analytics.AnalyticsBroker> {
        val guiuc : com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase = get<com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase>()
        // Collects every AnalyticsTracker definition in the container; yields an empty list if
        // none exist.
        val all : kotlin.collections.List<com.almefen.flow.core.domain.analytics.AnalyticsTracker> = getAll<com.almefen.flow.core.domain.analytics.AnalyticsTracker>()
        val tracker : com.almefen.flow.core.domain.analytics.CrashTracker = get<com.almefen.flow.core.domain.analytics.CrashTracker>()
        com.almefen.flow.core.domain.analytics.AnalyticsBroker(guiuc,all,tracker,get<com.almefen.flow.core.domain.coroutines.CoroutineContextProvider>())
    }.bind<com.almefen.flow.core.domain.logging.Loggeable>()
    single<com.almefen.flow.core.domain.analytics.AnalyticsEventDispatcher> {
        com.almefen.flow.core.domain.analytics.AnalyticsEventDispatcher()
    }

    single<com.almefen.flow.core.domain.coroutines.DefaultCoroutineContextProvider> {
        com.almefen.flow.core.domain.coroutines.DefaultCoroutineContextProvider()
    }.bind<com.almefen.flow.core.domain.coroutines.CoroutineContextProvider>()
    single<com.almefen.flow.core.domain.events.EventBus> {
        moduleInstance.eventBus()
    }.bind<com.almefen.flow.core.domain.events.EventBus>()
    // A factory, so each request builds a new use case.
    factory<com.almefen.flow.core.domain.theme.GetThemeUseCase> {
        moduleInstance.getThemeUseCase(get<com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase>())
    }.bind<com.almefen.flow.core.domain.theme.GetThemeUseCase>()
    factory<com.almefen.flow.core.domain.theme.SaveThemeUseCase> {
        val repository : com.almefen.flow.core.domain.config.repository.ConfigRepository = get<com.almefen.flow.core.domain.config.repository.ConfigRepository>()
        moduleInstance.saveThemeUseCase(repository,get<com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase>())
    }.bind<com.almefen.flow.core.domain.theme.SaveThemeUseCase>()
    single<com.almefen.flow.core.domain.sync.SyncUseCase> {
        val repository : com.almefen.flow.core.domain.auth.repositories.AuthRepository = get<com.almefen.flow.core.domain.auth.repositories.AuthRepository>()
        // The Synchronizable list is gathered once, when this singleton is first created.
        moduleInstance.syncUseCase(repository,getAll<com.almefen.flow.core.domain.sync.Synchronizable>())
    }.bind<com.almefen.flow.core.domain.sync.SyncUseCase>()
}

public val DomainModule.module : Module get() = com_almefen_flow_core_domain_di_DomainModule
