/*
 * Marker class registering GetThemeUseCase under the domain module tag with one dependency,
 * getLocalConfigUseCase, for Koin's definition checks.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.theme.GetThemeUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["getLocalConfigUseCase:com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase"])
public class _KSP_ComCyreRiaCoreDomainThemeGetThemeUseCase
