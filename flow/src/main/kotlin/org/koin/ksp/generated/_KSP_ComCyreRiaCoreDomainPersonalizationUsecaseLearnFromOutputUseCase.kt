/*
 * Records LearnFromOutputUseCase the same way: its module tag and a single dependency,
 * personalizationRepository, written as name, colon, fully qualified type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.personalization.usecase.LearnFromOutputUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["personalizationRepository:com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository"])
public class _KSP_ComCyreRiaCoreDomainPersonalizationUsecaseLearnFromOutputUseCase
