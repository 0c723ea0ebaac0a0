/*
 * Registers the config use cases with Koin so that each request builds a new use case: the factory
 * resolves its dependencies from the container and passes them to the matching ConfigDomainModule
 * method. The repositories, EventBus, GetUserIdUseCase and GetUserUseCase have to be supplied by
 * other loaded modules.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.config.di.ConfigDomainModule
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.config.usecase.GetEnvConfigUseCase
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase
import com.almefen.flow.core.domain.events.EventBus
import com.almefen.flow.core.domain.language.repository.LanguageRepository
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Because this is a getter, each read runs module again and yields a separate Module with its own
 * ConfigDomainModule.
 */
public val com_almefen_flow_core_domain_config_di_ConfigDomainModule: Module get() = module {
	// One shared module instance provides every factory below
	val moduleInstance = ConfigDomainModule()
	// factory builds a new object on every get call, and bind adds the same class that is already
	// the primary type.
	factory<GetEnvConfigUseCase> {
		val buff1 = get<ConfigRepository>()
		moduleInstance.getEnvConfigUseCase(buff1,)
	} bind(GetEnvConfigUseCase::class)
	factory<GetLocalConfigUseCase> {
		val buff1 = get<ConfigRepository>()
		val buff2 = get<GetUserIdUseCase>()
		moduleInstance.getLocalConfigUseCase(buff1,buff2,)
	} bind(GetLocalConfigUseCase::class)
	factory<GetUserConfigUseCase> {
		val buff1 = get<GetUserUseCase>()
		val buff2 = get<LanguageRepository>()
		moduleInstance.getUserConfigUseCase(buff1,buff2,)
	} bind(GetUserConfigUseCase::class)
	factory<UpdateLocalConfigUseCase> {
		val buff1 = get<ConfigRepository>()
		// This resolves through the GetLocalConfigUseCase factory above, so each
		// UpdateLocalConfigUseCase gets its own new copy.
		val buff2 = get<GetLocalConfigUseCase>()
		val buff3 = get<EventBus>()
		moduleInstance.updateLocalConfigUseCase(buff1,buff2,buff3,)
	} bind(UpdateLocalConfigUseCase::class)
	factory<UpdateUserConfigUseCase> {
		// Resolved through the GetUserConfigUseCase factory above, so it also gets a new instance
		// each time.
		val buff1 = get<GetUserConfigUseCase>()
		val buff2 = get<GetUserUseCase>()
		val buff3 = get<UserRepository>()
		val buff4 = get<EventBus>()
		moduleInstance.updateUserConfigUseCase(buff1,buff2,buff3,buff4,)
	} bind(UpdateUserConfigUseCase::class)
}

/**
 * The receiver is ignored, so any ConfigDomainModule gives the same result as reading the
 * top-level property.
 */
public val ConfigDomainModule.module: Module get() = com_almefen_flow_core_domain_config_di_ConfigDomainModule
