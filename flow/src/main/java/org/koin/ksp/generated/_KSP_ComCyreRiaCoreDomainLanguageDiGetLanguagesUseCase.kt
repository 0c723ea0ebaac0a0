/*
 * Declares getLanguagesUseCase in the language module, bound to GetLanguagesUseCase, needing a
 * LanguageRepository passed under the parameter name languagesRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.language.di.getLanguagesUseCase",
    binds = [ "com.almefen.flow.core.domain.language.usecase.GetLanguagesUseCase"],
    moduleTagId = "y9qlal:ComCyreRiaCoreDomainLanguageDiLanguageDomainModule",
    dependencies = [ "languagesRepository:com.almefen.flow.core.domain.language.repository.LanguageRepository"]
)
class _KSP_ComCyreRiaCoreDomainLanguageDiGetLanguagesUseCase()
