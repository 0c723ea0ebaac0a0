/*
 * Records Koin metadata for the GetUserConfigUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule and depends on GetUserUseCase and LanguageRepository.
 * UpdateUserConfigUseCase lists it as a dependency.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase", "languageRepository:com.almefen.flow.core.domain.language.repository.LanguageRepository"])
public class _KSP_ComCyreRiaCoreDomainConfigUsecaseGetUserConfigUseCase
