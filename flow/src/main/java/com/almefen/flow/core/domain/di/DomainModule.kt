/*
 * Registers domain-layer objects with Koin through annotations: this module includes ten feature
 * modules, scans the domain package for annotated classes, and adds four definitions of its own.
 * Two definitions are singletons and two are factories. The sync use case receives every
 * registered Synchronizable, so adding a synchronizer only needs a registration. The theme use
 * cases are built from config dependencies resolved in the same graph.
 */
package com.almefen.flow.core.domain.di

import com.almefen.flow.core.domain.audio.di.AudioDomainModule
import com.almefen.flow.core.domain.auth.di.AuthDomainModule
import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.config.di.ConfigDomainModule
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.events.EventBus
import com.almefen.flow.core.domain.language.di.LanguageDomainModule
import com.almefen.flow.core.domain.meeting.di.MeetingDomainModule
import com.almefen.flow.core.domain.notes.di.NotesDomainModule
import com.almefen.flow.core.domain.personalization.di.PersonalizationDomainModule
import com.almefen.flow.core.domain.referral.di.ReferralDomainModule
import com.almefen.flow.core.domain.settings.di.SettingsDomainModule
import com.almefen.flow.core.domain.subscription.di.SubscriptionDomainModule
import com.almefen.flow.core.domain.sync.SyncUseCase
import com.almefen.flow.core.domain.sync.Synchronizable
import com.almefen.flow.core.domain.theme.GetThemeUseCase
import com.almefen.flow.core.domain.theme.SaveThemeUseCase
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

/**
 * Included modules add their definitions to the graph wherever this module is loaded, so they need
 * no separate loading.
 */
@Module(
    includes = [
        AuthDomainModule::class,
        AudioDomainModule::class,
        NotesDomainModule::class,
        MeetingDomainModule::class,
        ReferralDomainModule::class,
        SubscriptionDomainModule::class,
        SettingsDomainModule::class,
        LanguageDomainModule::class,
        ConfigDomainModule::class,
        PersonalizationDomainModule::class,
    ]
)
/**
 * Any class in this package annotated for Koin is registered without a factory method here.
 */
@ComponentScan("com.almefen.flow.core.domain")
class DomainModule {
    /**
     * A List parameter is filled with all Synchronizable definitions in the graph, empty if none
     * exist, and one SyncUseCase is shared app-wide.
     */
    @Single
    fun syncUseCase(
        authRepository: AuthRepository,
        synchronizers: List<Synchronizable>
    ) : SyncUseCase {
        return SyncUseCase(authRepository, synchronizers)
    }

    /**
     * A single instance is needed so that every class injecting EventBus posts to and listens on
     * the same object.
     */
    @Single
    fun eventBus(): EventBus {
        return EventBus()
    }

    /**
     * Factory scope gives a new use case for each injection, so no state carries over between
     * callers.
     */
    @Factory
    fun getThemeUseCase(getLocalConfigUseCase: GetLocalConfigUseCase): GetThemeUseCase {
        return GetThemeUseCase(getLocalConfigUseCase)
    }

    @Factory
    fun saveThemeUseCase(
        configRepository: ConfigRepository,
        getLocalConfigUseCase: GetLocalConfigUseCase,
    ): SaveThemeUseCase {
        return SaveThemeUseCase(configRepository, getLocalConfigUseCase)
    }
}
