/*
 * Marker class whose annotation records IsFeatureSupportedUseCase, its domain module tag, and one
 * dependency, sttProviderRepository of type SttProviderRepository, for Koin to check.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.sttprovider.usecase.IsFeatureSupportedUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["sttProviderRepository:com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository"])
public class _KSP_ComCyreRiaCoreDomainSttproviderUsecaseIsFeatureSupportedUseCase
