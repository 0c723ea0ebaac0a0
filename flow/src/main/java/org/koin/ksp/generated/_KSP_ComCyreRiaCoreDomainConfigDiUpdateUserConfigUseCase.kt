/*
 * Declares updateUserConfigUseCase in the config module, bound to UpdateUserConfigUseCase. Its
 * four dependencies are GetUserConfigUseCase from config, GetUserUseCase and UserRepository from
 * auth, and the EventBus, making it the widest-reaching config definition shown.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.config.di.updateUserConfigUseCase",
    binds = [ "com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase"],
    moduleTagId = "ylc601:ComCyreRiaCoreDomainConfigDiConfigDomainModule",
    dependencies = [ "getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase", "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase", "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository", "eventBus:com.almefen.flow.core.domain.events.EventBus"]
)
class _KSP_ComCyreRiaCoreDomainConfigDiUpdateUserConfigUseCase()
