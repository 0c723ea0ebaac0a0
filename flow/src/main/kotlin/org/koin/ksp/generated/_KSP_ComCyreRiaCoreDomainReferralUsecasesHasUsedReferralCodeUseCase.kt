/*
 * Marker class describing HasUsedReferralCodeUseCase in the domain module with two dependencies,
 * getUserIdUseCase and referralRepository, each written as name, colon, fully qualified type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.referral.usecases.HasUsedReferralCodeUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository"])
public class _KSP_ComCyreRiaCoreDomainReferralUsecasesHasUsedReferralCodeUseCase
