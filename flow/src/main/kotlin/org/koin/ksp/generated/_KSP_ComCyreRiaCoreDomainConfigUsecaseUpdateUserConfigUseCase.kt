/*
 * Records Koin metadata for the UpdateUserConfigUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule. It needs GetUserConfigUseCase, GetUserUseCase, UserRepository and
 * EventDispatcher, four dependencies in all, and binds no extra type.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["getUserConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase", "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase", "userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository", "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher"])
public class _KSP_ComCyreRiaCoreDomainConfigUsecaseUpdateUserConfigUseCase
