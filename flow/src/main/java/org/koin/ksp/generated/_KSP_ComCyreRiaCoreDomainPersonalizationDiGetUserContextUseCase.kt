/*
 * Records Koin metadata for GetUserContextUseCase in the personalization domain module. Its single
 * dependency is PersonalizationRepository, given under the parameter name
 * personalizationRepository, and it is bound to its own type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for personalization domain.
 *
 * Class: com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase
 * Function: getUserContextUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.personalization.di.getUserContextUseCase",
    moduleTagId = "q3vj9j:ComCyreRiaCoreDomainPersonalizationDiPersonalizationDomainModule",
    dependencies = arrayOf("personalizationRepository:com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository"),
    binds = arrayOf("com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase"),
)
/**
 * No members; the annotation supplies the value, module tag, dependency and binding.
 */
class _KSP_ComCyreRiaCoreDomainPersonalizationDiGetUserContextUseCase
