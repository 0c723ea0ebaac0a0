/*
 * Marker class recording GetUserContextUseCase as a domain module definition that needs one
 * dependency, personalizationRepository of type PersonalizationRepository, for Koin to check.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["personalizationRepository:com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository"])
public class _KSP_ComCyreRiaCoreDomainPersonalizationUsecaseGetUserContextUseCase
