/*
 * Marker class for ResolveProviderUseCase, listing the domain module tag and its one dependency,
 * sttProviderRepository, so that binding can be checked by Koin.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.sttprovider.usecase.ResolveProviderUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["sttProviderRepository:com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository"])
public class _KSP_ComCyreRiaCoreDomainSttproviderUsecaseResolveProviderUseCase
