/*
 * Declares getUserConfigUseCase in the config module, bound to GetUserConfigUseCase; it draws on
 * GetUserUseCase from auth and LanguageRepository from the language package, so both must be
 * resolvable.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.config.di.getUserConfigUseCase",
    binds = [ "com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase"],
    moduleTagId = "ylc601:ComCyreRiaCoreDomainConfigDiConfigDomainModule",
    dependencies = [ "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase", "languageRepository:com.almefen.flow.core.domain.language.repository.LanguageRepository"]
)
class _KSP_ComCyreRiaCoreDomainConfigDiGetUserConfigUseCase()
