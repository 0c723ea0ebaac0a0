/*
 * Registers the config use cases with Koin so each one is built from its repositories, the event
 * bus and other use cases when it is requested. Some of these use cases depend on one another:
 * UpdateLocalConfigUseCase takes GetLocalConfigUseCase, and UpdateUserConfigUseCase takes
 * GetUserConfigUseCase, so each of these needs the other to be registered.
 */
package com.almefen.flow.core.domain.config.di

import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.config.usecase.GetEnvConfigUseCase
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase
import com.almefen.flow.core.domain.events.EventBus
import com.almefen.flow.core.domain.language.repository.LanguageRepository
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module

@Module
class ConfigDomainModule {
    @Factory
    fun getEnvConfigUseCase(configRepository: ConfigRepository) = GetEnvConfigUseCase(configRepository)

    @Factory
    fun getUserConfigUseCase(
        getUserUseCase: GetUserUseCase, languageRepository: LanguageRepository
    ) = GetUserConfigUseCase(getUserUseCase, languageRepository)

    @Factory
    fun updateLocalConfigUseCase(
        configRepository: ConfigRepository,
        getLocalConfigUseCase: GetLocalConfigUseCase,
        eventBus: EventBus,
    ) = UpdateLocalConfigUseCase(configRepository, getLocalConfigUseCase, eventBus)

    @Factory
    fun updateUserConfigUseCase(
        getUserConfigUseCase: GetUserConfigUseCase,
        getUserUseCase: GetUserUseCase,
        userRepository: UserRepository,
        eventBus: EventBus,
    ) = UpdateUserConfigUseCase(
        getUserConfigUseCase, getUserUseCase, userRepository, eventBus
    )

    /**
     * This is declared last but is injected into updateLocalConfigUseCase above. Koin resolves
     * dependencies by type when an instance is requested, so the order of these functions does not
     * matter.
     */
    @Factory
    fun getLocalConfigUseCase(
        configRepository: ConfigRepository, getUserIdUseCase: GetUserIdUseCase
    ) = GetLocalConfigUseCase(configRepository, getUserIdUseCase)
}
