/*
 * Marker class for GetUserReferralCodeUseCase, listing the domain module tag and its one
 * dependency, referralRepository, so that binding can be checked by Koin.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.referral.usecases.GetUserReferralCodeUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository"])
public class _KSP_ComCyreRiaCoreDomainReferralUsecasesGetUserReferralCodeUseCase
