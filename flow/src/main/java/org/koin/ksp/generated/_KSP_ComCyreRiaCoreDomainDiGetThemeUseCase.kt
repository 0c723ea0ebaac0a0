/*
 * Declares getThemeUseCase in the domain module, bound to GetThemeUseCase; its only dependency is
 * the config module's GetLocalConfigUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.di.getThemeUseCase",
    binds = [ "com.almefen.flow.core.domain.theme.GetThemeUseCase"],
    moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule",
    dependencies = [ "getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase"]
)
class _KSP_ComCyreRiaCoreDomainDiGetThemeUseCase()
